/*
 * Two-tab header that inflates its content through data binding and switches the selected tab
 * either on click or through setType. Clicks go to Tab1ClickListener and Tab2ClickListener, which
 * reach this class's private listener, position and animations through its static accessors.
 * setType performs the same indicator and animation switch but does not notify the listener.
 * Selecting a tab grows its label from 18 to 22 with full opacity and the darker color while the
 * other label reverses, each over 300 milliseconds.
 */
package cn.telvobex.feparks.function.topicv4.widget;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicNewCommentTabBinding;
import cn.telvobex.feparks.function.topicv4.adapter.ReplyImageListener;
import cn.telvobex.feparks.function.topicv4.fragment.TopicHome;

public final class TopicNewCommentTabLayout extends LinearLayout {
    private TopicNewCommentTabBinding binding;
    /**
     * Receives tab changes from clicks only; when it is null, clicks just update the views.
     */
    private ReplyImageListener listener;
    /**
     * Sent to the listener with each tab change; stays -1 until setPosition is called.
     */
    private int position = -1;

    public final void setListener(ReplyImageListener replyImageListener) {
        this.listener = replyImageListener;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    private final void setAnimationDown(TextView textview) {
        // The three animators drive text size, alpha and text color, and the set plays them
        // together.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textview, "textSize", 18f, 22f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(textview, "alpha", 0.6f, 1.0f);
        ObjectAnimator color = ObjectAnimator.ofObject(textview, "textColor", new ArgbEvaluator(), Color.parseColor("#999999"), Color.parseColor("#333333"));
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scaleX).with(color).with(scaleY);
        animSet.setDuration(300);
        animSet.start();
    }

    private final void setAnimationUp(TextView textview) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textview, "textSize", 22f, 18f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(textview, "alpha", 1.0f, 0.6f);
        // Reverse of setAnimationDown: size 22 to 18, alpha 1 to 0.6, and the color from the
        // darker value back to the lighter one.
        ObjectAnimator color = ObjectAnimator.ofObject(textview, "textColor", new ArgbEvaluator(), Color.parseColor("#333333"), Color.parseColor("#999999"));
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scaleX).with(color).with(scaleY);
        animSet.setDuration(300);
        animSet.start();
    }

    /**
     * Any type other than the first tab's type selects the second tab, so an unknown value behaves
     * like the second tab.
     */
    public final void setType(int type) {
        int tab2Visibility = View.VISIBLE;
        View view;

        if (this.binding != null) {
            view = this.binding.tab1Indicator;
            if (view != null) {
                view.setVisibility((type == TopicHome.Companion.getTab1Type()) ? View.VISIBLE : View.GONE);
            }
        }
        if (this.binding != null) {
            view = this.binding.tab2Indicator;
            if (view != null) {
                if (type == TopicHome.Companion.getTab1Type()) {
                    tab2Visibility = View.GONE;
                }
                view.setVisibility(tab2Visibility);
            }
        }

        TextView tabZuiXin = (type == TopicHome.Companion.getTab1Type()) ? this.binding.tab1 : this.binding.tab2;
        setAnimationDown(tabZuiXin);


        TextView otherTab = (type == TopicHome.Companion.getTab1Type()) ? this.binding.tab2 : this.binding.tab1;
        setAnimationUp(otherTab);
    }

    public TopicNewCommentTabLayout(Context context, AttributeSet attributeSet, Integer integer) {
        super(context, attributeSet, integer == null ? 0 : (int) integer);
        LayoutInflater from = LayoutInflater.from(context);
        // Inflated without attaching, so the binding's root is added explicitly below, after both
        // click handlers are wired.
        this.binding = (TopicNewCommentTabBinding) DataBindingUtil.inflate(from, R.layout.topic_new_comment_tab_layout, (ViewGroup) this, false);
        if (this.binding != null) {
            LinearLayout linearLayout = this.binding.tab1Layout;
            if (linearLayout != null) {
                linearLayout.setOnClickListener(new Tab1ClickListener(this.binding, this));
            }
        }
        if (this.binding != null) {
            LinearLayout linearLayout = this.binding.tab2Layout;
            if (linearLayout != null) {
                linearLayout.setOnClickListener(new Tab2ClickListener(this.binding, this));
            }
        }
        // A failed inflation throws here instead of adding a null child.
        if (this.binding == null) {
            Intrinsics.throwNpe();
        }
        addView(this.binding.getRoot());
    }

    public TopicNewCommentTabLayout(Context context) {
        this(context, null, null, 6, null);
    }

    public TopicNewCommentTabLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, null, 4, null);
    }

    /**
     * Default-argument constructor: bit 2 of the mask replaces attributeSet with null and bit 4
     * replaces integer with 0. The one-argument constructor passes 6, clearing both; the
     * two-argument one passes 4, keeping its attributes and using a zero default style.
     */
    public TopicNewCommentTabLayout(Context context, AttributeSet attributeSet, Integer integer, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? (AttributeSet) null : attributeSet, (i & 4) != 0 ? Integer.valueOf(0) : integer);
    }

    // 供点击监听类访问私有成员
    public static final ReplyImageListener getListener(TopicNewCommentTabLayout layout) {
        return layout.listener;
    }

    public static final void animateDown(TopicNewCommentTabLayout layout, TextView textview) {
        layout.setAnimationDown(textview);
    }

    public static final int getPosition(TopicNewCommentTabLayout layout) {
        return layout.position;
    }

    public static final void animateUp(TopicNewCommentTabLayout layout, TextView textview) {
        layout.setAnimationUp(textview);
    }
}
