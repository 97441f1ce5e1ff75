/*
 * Shows the topic home's sections in a RecyclerView. Each TopicInfo's topic type selects a view
 * type, and onCreateViewHolder turns that type into a choiceness or subjects holder.
 * onBindViewHolder then hands the holder the item, its position and the reply image listener.
 * Types that match neither section fall back to an empty placeholder row.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.function.topicv4.base.TopicInfo;
import cn.telvobex.feparks.function.topicv4.fragment.TopicHome;
import cn.telvobex.feparks.function.topicv4.holder.ChoicenessViewHolder;
import cn.telvobex.feparks.function.topicv4.holder.SubjectsViewHolder;
import cn.telvobex.feparks.function.topicv4.holder.TopicViewHolder;

import java.util.List;

public final class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TopicInfo> topics;
    private ReplyImageListener mListener;
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return topics != null ? topics.size() : 0;
    }

    @Override public int getItemViewType(int position) {
        int topicType = topics.get(position).getTopicType();
        if (topicType == TopicHome.TopicHomeType.getChoicenessType()) {
            return TopicHome.TopicHomeType.getChoicenessType();
        } else if (topicType == TopicHome.TopicHomeType.getSubjectsType()) {
            return TopicHome.TopicHomeType.getSubjectsType();
        } else {
            // Any other topic type gets the base class's default view type, which
            // onCreateViewHolder maps to the placeholder.
            return super.getItemViewType(position);
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows have nothing to bind. Every other holder is cast to TopicViewHolder, so
        // both section holders must extend it.
        if (holder instanceof EmptyViewHolder) return;
        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        viewHolder.bind(topics.get(position),position,mListener);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TopicHome.TopicHomeType.getChoicenessType()){
            return ChoicenessViewHolder.creator.create(parent);
        }else if (viewType == TopicHome.TopicHomeType.getSubjectsType()){
            return SubjectsViewHolder.creator.create(parent);
        }else {
            // A bare View with no content, so an unknown type shows nothing.
            return new EmptyViewHolder(new View(parent.getContext()));
        }
    }

    public TopicAdapter(List<TopicInfo> topics,ReplyImageListener l) {
        this.topics = topics;
        this.mListener = l;
    }

    private static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View v) {
            super(v);
        }
    }
}
