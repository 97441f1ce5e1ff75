/*
 * Binds enterprise resource items into a load-more list, each with an image sized to the screen
 * height and an info area that reports the tapped item. A single shared click listener gets the
 * item back from the view tag and forwards it to OnEnterpriseClickListener. When setShowMore(true)
 * has been called, a "more" label appears only on the last item, and tapping it calls
 * OnMoreListener.
 */
package cn.telvobex.feparks.function.resource.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.EnterpriseItemBaseBinding;
import cn.telvobex.feparks.model.vo.EnterpriseReourcesVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class EnterpriseResAdapter extends LoadMoreAdapter<EnterpriseReourcesVO> {
    private Context context;
    private OnEnterpriseClickListener listener;
    private OnMoreListener moreListener;
    /**
     * When true, the last bound item shows typeText; the flag is read on each bind.
     */
    private boolean showMore = false;

    public EnterpriseResAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        EnterpriseItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.business_res_list_item, parent, false);
        EnterpriseViewHolder holder = new EnterpriseViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }



    @SuppressWarnings("unchecked") @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EnterpriseViewHolder holder = (EnterpriseViewHolder) viewHolder;
        EnterpriseReourcesVO vo = getItems().get(position);
        // Replaces the image field with the part before the first comma, which changes the item
        // itself. For example, "a.jpg,b.jpg" becomes "a.jpg", and binding it again leaves "a.jpg"
        // unchanged.
        vo.setImg(vo.getImg().split(",")[0]);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenHeight());
        holder.binding.resImage.setLayoutParams(layoutParams);
        // The tag carries the item so the one shared itemClickListener can tell which item was
        // tapped.
        holder.binding.infoLayout.setTag(vo);
        holder.binding.infoLayout.setOnClickListener(itemClickListener);

        holder.binding.setResource(getItems().get(position));

        // Every other position hides the label, which also covers recycled holders that showed it
        // before.
        if(getItems().size() - 1 == position && showMore){
            holder.binding.typeText.setVisibility(View.VISIBLE);
        }else {
            holder.binding.typeText.setVisibility(View.GONE);
        }

        holder.binding.typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(moreListener != null){
                    moreListener.onMoreClick();
                }
            }
        });
        holder.binding.executePendingBindings();
    }

    public void setListener(OnEnterpriseClickListener listener) {
        this.listener = listener;
    }

    public void setMoreListener(OnMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * Reads listener when a click happens, so a listener set after binding still receives clicks.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (listener != null) {
                listener.onEnterpriseClick((EnterpriseReourcesVO) v.getTag());
            }
        }
    };

    public static class EnterpriseViewHolder extends RecyclerView.ViewHolder {
        public EnterpriseItemBaseBinding binding;

        public EnterpriseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnEnterpriseClickListener {
        void onEnterpriseClick(EnterpriseReourcesVO res);
    }

    /*
    * 查看更多监听
    */
    public interface OnMoreListener {

        void onMoreClick();

    }

}
