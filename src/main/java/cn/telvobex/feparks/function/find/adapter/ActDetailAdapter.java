/*
 * Lists comments under a header that shows an activity's poster, enrollment state and web content.
 * createHeaderView inflates the header and adds a WebView built on the application context;
 * bindActivityDetail then loads the content URL and fills the poster and enrollment views. When a
 * page finishes, injected script hands the body text to JsInteration, which keeps its first 100
 * characters for getContentText, and the action listener is told that loading ended, on error as
 * well. Comment rows are bound with tags, position-based styling and click routing to the two
 * listener interfaces. releaseWebView detaches and destroys the WebView.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityDetailBaseBinding;
import cn.telvobex.feparks.databinding.CommentItemBinding2;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ActDetailAdapter extends LoadMoreAdapter<CommentVO> {

    /**
     * One listener shared by all rows. It reads back the CommentVO each row stores as the tag on
     * its headerLayout.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentVO bean = (CommentVO) v.getTag();
            if (commentClickListener != null) commentClickListener.onCommentClicked(bean);
        }
    };
    private ActivityDetailBaseBinding headerBinding;
    private ActDetailListener actionListener;
    private CommentClickListener commentClickListener;
    private Context context;
    /**
     * Created in createHeaderView and set to null by releaseWebView, so bindActivityDetail needs
     * the header to exist and must not run after release.
     */
    private WebView webView;
    /**
     * Set from the JavaScript bridge, which runs off the main thread. Holds at most 100 characters
     * and stays null until a page has finished.
     */
    private String contentText;

    public ActDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Passes the comment at position to the action listener, if one is set.
     */
    private void onActionClicked(int position, View v) {
        if (actionListener != null) actionListener.onCommentAction(getItems().get(position));
    }

    private void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript must be enabled for the onPageFinished call into local_obj to reach
        // JsInteration.
        settings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsInteration(), "local_obj"); //添加js交互接口类
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, mixed content is blocked by default; compatibility mode lets the
            // page load some insecure resources such as images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);  // 是否解析后显示图片
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Passes the body's innerText to JsInteration.showSource, then signals that the
                // content has loaded.
                view.loadUrl("javascript:window.local_obj.showSource(document.getElementsByTagName('body')[0].innerText);");
                if (actionListener != null) actionListener.onContentLoaded();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // An error also counts as loaded, so a waiting screen is released whether or not
                // the page succeeds.
                if (actionListener != null) actionListener.onContentLoaded();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps link navigation inside this WebView instead of handing the URL to another
                // app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Styles a comment row by its position. The first row shows the reply and footer sections, the
     * last row gets a rounded-bottom background and middle rows a plain white one; rootView is
     * hidden on every row.
     */
    private void updateItemDividers(CommentViewHolder holder, int position) {
        holder.binding.rootView.setVisibility(View.GONE);
        // A lone comment gets both the first-row sections and the rounded bottom. For example, one
        // item at position 0 takes this branch rather than the position == 0 one.
        if (getItems().size() == 1 && position == 0) {
            holder.binding.replyLayout.setVisibility(View.VISIBLE);
            holder.binding.contentLayout.setBackgroundResource(R.drawable.my_comments_rounded_bottom_bg);
            holder.binding.footerLayout.setVisibility(View.VISIBLE);
            return;
        } else if (position == 0) {
            holder.binding.footerLayout.setVisibility(View.VISIBLE);
            holder.binding.replyLayout.setVisibility(View.VISIBLE);
        } else if (position == getItems().size() - 1) {
            holder.binding.replyLayout.setVisibility(View.GONE);
            holder.binding.contentLayout.setBackgroundResource(R.drawable.my_comments_rounded_bottom_bg);
            return;
        } else {
            holder.binding.replyLayout.setVisibility(View.GONE);
        }
        // Reached only by first and middle rows; the last row returns early to keep its rounded
        // background.
        holder.binding.contentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CommentItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.service_provider_comment_item, parent, false);
        CommentViewHolder holder = new CommentViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.act_detail_header, parent, false);

        // Added in code under headerLayout, full width with wrap-content height.
        webView = new WebView(this.context.getApplicationContext());
        setupWebView(webView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        headerBinding.headerLayout.addView(webView, layoutParams);

        ClickListenerWrapper.attach(headerBinding.actionButton, new View[0]);
        return headerBinding.getRoot();
    }

    /**
     * Call this when the header is no longer needed. Afterwards webView is null, and
     * bindActivityDetail must not be called.
     */
    public void releaseWebView() {
        headerBinding.headerLayout.removeView(webView);
        webView.destroy();
        webView = null;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
        CommentViewHolder holder = (CommentViewHolder) itemViewHolder;
        // itemClickListener reads this tag back to find which comment was tapped.
        holder.binding.headerLayout.setTag(getItem(position));
        holder.binding.headerLayout.setOnClickListener(itemClickListener);
        CommentVO comment = getItems().get(position);
        holder.binding.setComment(comment);
        updateItemDividers(holder, position);
        // Overrides the footer visibility that updateItemDividers set, so only position 0 shows
        // the footer.
        holder.binding.footerLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // position is captured at bind time and used to look up the comment when the icon is
        // tapped.
        holder.binding.iconImage.setOnClickListener(v -> onActionClicked(position, v));
        holder.binding.executePendingBindings();
    }

    public void setCommentClickListener(CommentClickListener listener) {
        commentClickListener = listener;
    }

    public void setFootListener(ActDetailListener listener) {
        this.actionListener = listener;
    }

    public void bindActivityDetail(ActivityDetailResponse detail) {
        webView.loadUrl(detail.getContentUrl());

        headerBinding.setActivityDetail(detail);
        headerBinding.frame.setAlpha(1);
        ImageLoader.displayRoundCornerImage(headerBinding.image, detail.getActivePosterUrl());
        ImageLoader.displayLoadingImage(headerBinding.leftImage, detail.getActivePosterUrl());
        // An isEnroll value of exactly "1" shows rightImage and picks the entered icon. Any other
        // value, null included, hides it and picks the other icon.
        headerBinding.rightImage.setVisibility(TextUtils.equals(detail.getIsEnroll(), "1") ? View.VISIBLE : View.GONE);
        headerBinding.icon.setImageResource(TextUtils.equals("1", detail.getIsEnroll()) ? R.drawable.activity_entry : R.drawable.activity_no_entry);
    }

    public String getContentText() {
        return contentText;
    }

    /**
     * onContentLoaded fires after the page finishes or fails; onCommentAction fires when a row's
     * icon is tapped.
     */
    public interface ActDetailListener {

        void onContentLoaded();  //内容加载完毕

        void onCommentAction(CommentVO bean);
    }

    public interface CommentClickListener {
        void onCommentClicked(CommentVO commentVO);
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        private CommentItemBinding2 binding;

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class JsInteration {

        @JavascriptInterface
        public void showSource(String html) {
            try {
                // Keeps at most 100 characters: a 250-character body becomes its first 100, and a
                // 40-character body is kept whole. A null body throws, and the exception is only
                // logged.
                int index = html.length() < 100 ? html.length() : 100;
                contentText = html.substring(0, index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
