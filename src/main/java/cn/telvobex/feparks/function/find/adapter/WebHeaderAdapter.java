/*
 * Lists comments under a header built in code: a vertical LinearLayout holding a full-width
 * WebView and a 1dp divider line. loadContent points the WebView at an activity's content URL.
 * Each row binds one CommentVO and passes taps on its header to the listener set through
 * bindFootHolder.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CommentItemBinding2;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class WebHeaderAdapter extends LoadMoreAdapter<CommentVO> {

    /**
     * Shared by every row. It reads the CommentVO stored as the tag on the tapped headerLayout and
     * does nothing while no listener is set.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentVO bean = (CommentVO) v.getTag();
            if (listener != null) {
                listener.onItemClicked(bean);
            }
        }
    };
    private OnItemClickListener listener;
    /**
     * Assigned when the header is created, so loadContent needs createHeaderView to have run
     * first.
     */
    WebView webView;
    private Context context;

    public WebHeaderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClicked(CommentVO commentVO);
    }

    public static class WebHeaderViewHolder extends RecyclerView.ViewHolder {

        private CommentItemBinding2 binding;

        public WebHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CommentItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.service_provider_comment_item, parent, false);
        WebHeaderViewHolder holder = new WebHeaderViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The header root gets RelativeLayout params, full width and wrapping its content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // No WebSettings are changed here, so the page loads with the WebView defaults, JavaScript
        // off among them.
        webView = new WebView(this.context.getApplicationContext());
        webView.setLayoutParams(params);
        layout.addView(webView);

        //底部线条
        View v = new View(context);
        // The divider is 1dp high, converted to pixels for the current screen.
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(1)));
        v.setBackgroundResource(R.color.divider_color);
        layout.addView(v);
        return layout;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        WebHeaderViewHolder itemViewHolder = (WebHeaderViewHolder) holder;
        // itemClickListener reads this tag back to identify the tapped comment.
        itemViewHolder.binding.headerLayout.setTag(getItem(position));
        itemViewHolder.binding.headerLayout.setOnClickListener(itemClickListener);
        CommentVO comment = getItems().get(position);
        itemViewHolder.binding.setComment(comment);
        itemViewHolder.binding.executePendingBindings();
    }

    /**
     * Stores the listener for row taps; passing null makes row taps do nothing.
     */
    public void bindFootHolder(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the detail's content URL into the header WebView; the header must already exist.
     */
    public void loadContent(ActivityDetailResponse detail) {
        webView.loadUrl(detail.getContentUrl());
    }
}
