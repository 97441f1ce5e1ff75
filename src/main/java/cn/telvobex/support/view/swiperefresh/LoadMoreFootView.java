/*
 * Footer row for the load-more list: a centred horizontal strip, 40dp high, holding an
 * indeterminate progress bar and a status text. Its public state methods switch it between
 * loading, load-more, error, content-hidden, shrunk and empty-hint looks by setting the child
 * visibilities. Where a tap should retry, they also set a click listener on the text that forwards
 * to the registered OnFootClickListener and flips the strip back to its loading look. A
 * forceHidden flag set by hide keeps the error look out of sight until showLoading or showLoadMore
 * clears it, and those same two methods undo the 1x1 size that shrink sets.
 */
package cn.telvobex.support.view.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DisplayUtil;

public class LoadMoreFootView extends LinearLayout {

    private ProgressBar progressBar;
    private TextView loadingText;
    private LoadMoreFootView.OnFootClickListener footClickListener;

    public LoadMoreFootView(Context context) {
        this(context, null);
    }

    public LoadMoreFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored before initView, which builds the child views from this context.
        this.context = context;
        initView();
    }

    private void initView() {
        // Full width and 40dp high; hideEmpty and restoreSize return the strip to this same
        // height.
        this.setLayoutParams(new AbsListView.LayoutParams(
            AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(40))
        );
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        LinearLayout.LayoutParams lp1 = new LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        );
        addView(progressBar, lp1);

        loadingText = new TextView(context);
        loadingText.setText(R.string.loading);
        loadingText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp2 = new LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        );
        addView(loadingText, lp2);
    }

    public void showError() {
        // After hide(), the error look is still prepared, but the strip stays gone.
        if (forceHidden) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        progressBar.setVisibility(GONE);
        loadingText.setVisibility(VISIBLE);
        loadingText.setText(R.string.load_error);
        // Tapping the error text asks the owner to retry and switches straight to the loading look
        // without waiting for the result.
        loadingText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footClickListener != null) {
                    footClickListener.onFootClick();
                }
                progressBar.setVisibility(VISIBLE);
                loadingText.setVisibility(VISIBLE);
                loadingText.setText(R.string.loading);
            }
        });
    }

    /**
     * Leaves the strip's own visibility, size and forceHidden flag unchanged, so the now empty row
     * still takes its height.
     */
    public void hideContent() {
        progressBar.setVisibility(GONE);
        loadingText.setVisibility(GONE);
        loadingText.setOnClickListener(null);
        setOnClickListener(null);
    }

    private TextView emptyText;

    /**
     * The empty-list hint (a picture above a tip) in place of the loading look; hideEmpty()
     * brings the footer back.
     */
    public void showEmpty(int imageRes, String tip) {
        // The hint text view is created on first use and is added after the progress bar and
        // status text.
        if (emptyText == null) {
            emptyText = new TextView(context);
            emptyText.setGravity(Gravity.CENTER);
            addView(emptyText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        emptyText.setText(tip);
        emptyText.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        loadingText.setVisibility(GONE);
        setVisibility(VISIBLE);
        // Height becomes wrap-content so that the picture and tip fit; hideEmpty sets it back to
        // 40dp.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public void hideEmpty() {
        // Does nothing unless the hint is showing, so it can be called on every state update
        // without causing a relayout.
        if (emptyText != null && emptyText.getVisibility() == VISIBLE) {
            emptyText.setVisibility(GONE);
            getLayoutParams().height = DisplayUtil.dpToPx(40);
            requestLayout();
        }
    }

    public void shrink() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Shrinks to 1x1 pixel. showLoading and showLoadMore restore the size.
        lp.height = 1;
        lp.width = 1;
        setLayoutParams(lp);
    }

    private void restoreSize() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Only a footer left at exactly 1x1 by shrink is resized; other sizes, such as the
        // wrap-content height set by showEmpty, are kept.
        if (lp != null && lp.height == 1 && lp.width == 1) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = DisplayUtil.dpToPx(40);
            setLayoutParams(lp);
        }
    }

    private boolean forceHidden = false;

    public void hide() {
        setVisibility(GONE);
        forceHidden = true;
    }

    public void showLoading() {
        restoreSize();
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        loadingText.setVisibility(VISIBLE);
        loadingText.setText(R.string.loading);
        loadingText.setOnClickListener(null);
        forceHidden = false;
    }

    public void showLoadMore() {
        restoreSize();
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        loadingText.setVisibility(VISIBLE);
        loadingText.setText(R.string.load_more);
        // Same retry tap as the error look: the owner is asked to load and the text changes to
        // loading straight away.
        loadingText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footClickListener != null) {
                    footClickListener.onFootClick();
                }
                progressBar.setVisibility(VISIBLE);
                loadingText.setVisibility(VISIBLE);
                loadingText.setText(R.string.loading);
            }
        });
        forceHidden = false;
    }

    public LoadMoreFootView.OnFootClickListener getOnFootClickListener() {
        return footClickListener;
    }

    public void setOnFootClickListener(LoadMoreFootView.OnFootClickListener footClickListener) {
        this.footClickListener = footClickListener;
    }

    public interface OnFootClickListener {
        void onFootClick();
    }



    private Context context;
}
