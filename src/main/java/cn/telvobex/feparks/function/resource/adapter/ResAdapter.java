/*
 * Binds each resource as a card holding a horizontal list of its orders. Each order list is drawn
 * by a ResOrderAdapter made on every bind, with this adapter as its listener. A card tap goes to
 * OnResClickListener.onResClick. An order tap goes through onOrderClick to onResClickAt along with
 * the order's position. After each bind, the inner list jumps to the resource's scrollPosition
 * unless it is -1.
 */
package cn.telvobex.feparks.function.resource.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResItemBinding;
import cn.telvobex.feparks.model.vo.ResVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.SpaceItemDecoration;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ResAdapter extends LoadMoreAdapter<ResVO> implements ResOrderAdapter.OnOrderClickListener {

    private OnResClickListener listener;
    private Context context;

    public ResAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ResItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_list_item, parent, false);

        ResViewHolder holder = new ResViewHolder(binding.getRoot());
        holder.binding = binding;

        // The layout manager and spacing decoration are set once per holder, not per bind, because
        // each addItemDecoration call adds another 10 dp gap on top of those already there.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.binding.orderRecycler.setLayoutManager(manager);
        holder.binding.orderRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dpToPx(10)));

        return holder;
    }

    @Override public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResViewHolder holder = (ResViewHolder) viewHolder;
        ResVO vo = getItems().get(position);

        holder.binding.cardView.setTag(vo);
        holder.binding.cardView.setOnClickListener(clickListener);

        // The 16 and 16 are the left and right padding in dp that ResOrderAdapter subtracts from
        // the screen width when it sizes order cells.
        ResOrderAdapter adapter = new ResOrderAdapter(context, vo, vo.getOfficetime(), 16, 16);
        adapter.setListener(this);
        holder.binding.orderRecycler.setAdapter(adapter);
        // -1 means no target; any other value moves the horizontal order list to that index.
        if (vo.getScrollPosition() != -1) {
            holder.binding.orderRecycler.scrollToPosition(vo.getScrollPosition());
        }
        holder.binding.setRes(getItems().get(position));
        holder.binding.executePendingBindings();
    }


    public void setListener(OnResClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the ResVO back from the card's tag and reads listener when the click happens.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            ResVO res = (ResVO) v.getTag();

            if (listener != null) {
                listener.onResClick(res);
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (listener != null) {
                listener.onResClickAt((ResVO) adapterView.getTag(), position);
            }
        }
    };
    /**
     * Forwards the resource and order index from ResOrderAdapter to the same listener that handles
     * card taps.
     */
    @Override public void onOrderClick(ResVO res, int position) {
        if(listener != null) {
            listener.onResClickAt(res, position);
        }
    }

    public static class ResViewHolder extends RecyclerView.ViewHolder {
        public ResItemBinding binding;

        public ResViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnResClickListener {
        void onResClick(ResVO res);

        void onResClickAt(ResVO res, int position);
    }
}
