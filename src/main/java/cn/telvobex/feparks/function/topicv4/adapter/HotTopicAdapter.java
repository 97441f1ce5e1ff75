/*
 * Feeds a RecyclerView of ranked hot topics shown under a header, and the look of both depends on
 * mode. Mode 1 uses a banner background and built-in pictures for each rank. Mode 0 loads each
 * topic's image from its URL. Mode 2 does the same as mode 0 but removes the header image and
 * every rank label. The header binding is created in createHeaderView and reused later by
 * setHeaderData and setHeaderVisible. Row taps go to the listener registered through
 * setOnItemClickListener.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HotTopicHeaderBinding;
import cn.telvobex.feparks.databinding.TopicTabItemBaseBinding;
import cn.telvobex.feparks.model.vo.TopicMainListTabVO;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class HotTopicAdapter extends LoadMoreAdapter<TopicMainListTabVO> {
    /**
     * Holds the 1-based rank of the row bound most recently. It is overwritten on every bind, so
     * it only has meaning inside onBindItemViewHolder.
     */
    private int position = 0; //列表位置

    public interface OnTopicClickListener {
        void onTopicClick(TopicMainListTabVO topic);
    }


    private HotTopicHeaderBinding binding;
    private OnTopicClickListener listener;
    private Context context;
    /**
     * Chooses the header background and the row style. A value other than 0, 1 or 2 leaves the
     * header image at its layout default and styles rows as in mode 0.
     */
    private int mode;

    public HotTopicAdapter(Context context,int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
    }

    /**
     * Does nothing until a listener is registered, so taps made before setOnItemClickListener are
     * dropped.
     */
    private void dispatchClick(TopicMainListTabVO topic, View view) {
        if (listener != null) {
            listener.onTopicClick(topic);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same item layout through data binding. The binding is kept on the
        // holder, so binding a row needs no view lookups.
        TopicTabItemBaseBinding itemBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.point_hot_topic_goods_list_item, parent, false);
        HotTopicViewHolder viewHolder = new HotTopicViewHolder(itemBaseBinding.getRoot());
        viewHolder.binding = itemBaseBinding;
        return viewHolder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.point_hot_topic_list_header, parent, false);
        if(mode == 1){       //banner类型
            binding.headerImage.setBackgroundResource(R.drawable.banner_topic_new_hot_bg);
        }else if (mode == 0){
            binding.headerImage.setBackgroundResource(R.drawable.topic_new_hot_bg);
        }else if(mode == 2){
            binding.headerImage.setBackgroundResource(R.drawable.topic_new_hot_bg);
            // Mode 2 still sets the background but removes the image from the layout entirely.
            binding.headerImage.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int position) {
        HotTopicViewHolder myHolder = (HotTopicViewHolder) holder;
        TopicMainListTabVO topic = getItems().get(position);
        myHolder.binding.itemLayout.setOnClickListener(v -> dispatchClick(topic, v));
         // Rank is the position plus one, so the first item shows 1. Ranks above 3 hide the
         // number: position 3 gives rank 4 and no label.
         this.position = position + 1;
        myHolder.binding.rankText.setText(this.position + "");
        if (this.position > 3) {
            myHolder.binding.rankText.setVisibility(View.GONE);
        } else {
            myHolder.binding.rankText.setVisibility(View.VISIBLE);
        }
        myHolder.binding.nameText.setText(topic.getName()+"");
        if( mode == 1){ // banner类型
            // Banner mode picks a built-in picture by rank: ranks 1 to 3 each have their own, and
            // every later rank shares the fourth. The name is shown as #name#, and the rank and
            // extra view are hidden.
            if (this.position == 1) {
                myHolder.binding.topicImage.setBackgroundResource(R.drawable.pic_topic_hot_1);
            } else if (this.position == 2) {
                myHolder.binding.topicImage.setBackgroundResource(R.drawable.pic_topic_hot_2);
            } else if (this.position == 3) {
                myHolder.binding.topicImage.setBackgroundResource(R.drawable.pic_topic_hot_3);
            }else {
                myHolder.binding.topicImage.setBackgroundResource(R.drawable.pic_topic_hot_4);
            }
            myHolder.binding.nameText.setText("#"+topic.getName()+"#");
            myHolder.binding.rankText.setVisibility(View.GONE);
            myHolder.binding.extraView.setVisibility(View.GONE);
        }else {
            if(mode == 2){
                myHolder.binding.rankText.setVisibility(View.GONE);
            }
            // The other modes load the topic's own image URL. Mode 2 also hides the rank, even for
            // the top three.
            ImageLoader.displayImage(myHolder.binding.topicImage, (Object) topic.getImgUrl());
        }
        myHolder.binding.executePendingBindings();
        myHolder.binding.setItem(topic);
    }

    public void setOnItemClickListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    public void setHeaderData(HomePageBean homePageBean) {
        // binding is assigned only in createHeaderView, so this method and setHeaderVisible must
        // run after the header has been created.
        binding.setHomePageBean(homePageBean);
    }

    public void setHeaderVisible(boolean visible) {
        binding.headerContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static class HotTopicViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set right after construction in onCreateItemViewHolder and read in onBindItemViewHolder.
         */
        public TopicTabItemBaseBinding binding;
        public HotTopicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
