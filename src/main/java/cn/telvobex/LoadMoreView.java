/*
 * Footer view for a list that inflates load_more_view into itself and switches between a loading
 * state with a visible spinner and a failed state that shows a retry message.
 */
package cn.telvobex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * 加载更多视图
 */

public class LoadMoreView extends FrameLayout {

    private ProgressBar progressBar;
    private TextView tipView;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor chains here. Inflating with attachToRoot set to true makes this
     * FrameLayout the parent, so the findViewById calls below find the inflated children.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.load_more_view, this, true);

        progressBar = (ProgressBar) findViewById(R.id.load_more_progress);
        tipView = (TextView) findViewById(R.id.load_more_tip);
    }

    public void showLoading(){
        tipView.setText("加载中...");
        progressBar.setVisibility(VISIBLE);
    }

    public void showLoadFailed(){
        tipView.setText("加载失败，请重试");
        progressBar.setVisibility(GONE);
    }

}
