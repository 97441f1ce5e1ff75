/*
 * Click handler for the second tab of the comment tab header, mirroring the first tab's handler.
 * It shows the second tab's indicator and hides the first's. Through the layout's static accessors
 * it enlarges and darkens the second tab label and shrinks and fades the first. It then reports
 * the second tab's type and the layout's stored position to the listener, if one is set.
 */
package cn.telvobex.feparks.function.topicv4.widget;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.databinding.TopicNewCommentTabBinding;
import cn.telvobex.feparks.function.topicv4.adapter.ReplyImageListener;
import cn.telvobex.feparks.function.topicv4.fragment.TopicHome;

final class Tab2ClickListener implements android.view.View.OnClickListener {
    /**
     * These are the binding and layout that registered this handler, so the views it changes
     * belong to that header.
     */
    final TopicNewCommentTabBinding binding;
    final TopicNewCommentTabLayout layout;

    public final void onClick(View v) {
        View view = this.binding.tab2Indicator;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        view = this.binding.tab1Indicator;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        TopicNewCommentTabLayout topicnewcommenttablayout = this.layout;
        TextView textview = this.binding.tab2;
        Intrinsics.checkExpressionValueIsNotNull(textview, "tab2");
        // The selected label animates to the larger, opaque state and the other label to the
        // smaller, faded one.
        TopicNewCommentTabLayout.animateDown(topicnewcommenttablayout, textview);
        topicnewcommenttablayout = this.layout;
        textview = this.binding.tab1;
        Intrinsics.checkExpressionValueIsNotNull(textview, "tab1");
        TopicNewCommentTabLayout.animateUp(topicnewcommenttablayout, textview);
        ReplyImageListener replyimagelistener = TopicNewCommentTabLayout.getListener(this.layout);
        if (replyimagelistener != null) {
            // The position is whatever setPosition last stored, or -1 if it was never set.
            replyimagelistener.onTabChanged(TopicHome.Companion.getTab2Type(), TopicNewCommentTabLayout.getPosition(this.layout));
        }
    }

    Tab2ClickListener(TopicNewCommentTabBinding topicnewcommentbinding, TopicNewCommentTabLayout topicnewcommenttablayout) {
        this.binding = topicnewcommentbinding;
        this.layout = topicnewcommenttablayout;
    }
}
