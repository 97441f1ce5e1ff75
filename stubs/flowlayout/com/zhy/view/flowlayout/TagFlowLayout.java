package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for FlowLayout's TagFlowLayout (not served): a flow layout that shows one view per
 * adapter item and reports a tap on a tag with its position.
 */
public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = getTagView(adapter, i);
            final int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tag);
        }
    }

    private <T> View getTagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
