/*
 * Lists bookable resources in a pageable RecyclerView. Each row binds its ResourceVO through data
 * binding. Tapping the card or the book button opens the booking screen that matches the
 * resource's module id.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResourceBindingBase;
import cn.telvobex.feparks.function.resourcev5.ApartmentActivity;
import cn.telvobex.feparks.function.resourcev5.MeetingRoomActivity;
import cn.telvobex.feparks.function.resourcev5.VenuesActivity;
import cn.telvobex.feparks.model.vo.resourcev5.ResourceVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ResourceAdapter extends LoadMoreAdapter<ResourceVO> {
    private Context mContext;

    public ResourceAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        ResourceBindingBase binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        R.layout.res_v5_resource_item,
                        viewGroup,
                        false);
        ResourceViewHolder viewHolder = new ResourceViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ResourceViewHolder v =
                (ResourceViewHolder) viewHolder;
        v.binding.setResource(getItems().get(position));
        // Tapping the card replays a click on the book button, so both share one routing path.
        v.binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v.binding.bookButton.performClick();
            }
        });
        v.binding.bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up again by the position captured at bind time. Module id "1"
                // opens MeetingRoomActivity, "2" ApartmentActivity and "3" VenuesActivity, each
                // with the resource id. Anything else only shows a toast, and a null module id
                // throws NullPointerException in this string switch.
                switch (getItems().get(position).getModuleID()) {
                    case "1":
                        mContext.startActivity(MeetingRoomActivity.meetingRoomIntent(mContext, getItems().get(position).getId()));
                        break;
                    case "2":
                        mContext.startActivity(ApartmentActivity.newIntent(mContext, getItems().get(position).getId()));
                        break;
                    case "3":
                        mContext.startActivity(VenuesActivity.newIntent(mContext, getItems().get(position).getId()));
                        break;
                    default:
                        ToastUtils.show("");
                        break;
                }
            }
        });
        // Applies the bound ResourceVO now, so the row is filled before RecyclerView measures it.
        v.binding.executePendingBindings();
    }

    public static class ResourceViewHolder extends RecyclerView.ViewHolder {
        public ResourceBindingBase binding;

        public ResourceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
