/*
 * Click handler for the topic detail floating button: it launches a page through
 * WidgetEventBuilder, passing the topic id and type read from the owning TopicDetailFragment at
 * the moment of the click.
 */
package cn.telvobex.feparks.function.topicv4.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;

/**
 * 悬浮按钮点击：携带话题 Id 与话题类型跳转。
 */
final class PostClickListener implements View.OnClickListener {
    final FloatingActionButton button;
    final TopicDetailFragment fragment;

    PostClickListener(FloatingActionButton floatingActionButton, TopicDetailFragment topicDetailFragment) {
        this.button = floatingActionButton;
        this.fragment = topicDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Id and type come from the fragment's static getters, so they hold whatever initFragment
        // stored, or empty strings if it has not run yet.
        new WidgetEventBuilder(this.button.getContext()).setItemCodeFromInt(Integer.valueOf(733)).putExtra("topicId", TopicDetailFragment.getTopicId(this.fragment))
                .putExtra("topicType", TopicDetailFragment.getTopicType(this.fragment)).putExtra("parentId", "").launch(); // a reply to the topic itself: no parent comment
    }
}
