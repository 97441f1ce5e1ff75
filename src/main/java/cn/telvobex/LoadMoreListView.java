/*
 * A ListView that acts as its own scroll listener and adds a footer row when it is built. When
 * scrolling comes to rest with the last row on screen, it sets a loading flag, shows the footer's
 * loading state and calls the listener. The flag blocks further calls until resetLoading or
 * finishLoadMore clears it.
 */
package cn.telvobex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * lastVisibleItem is one past the last visible position. Both counts include the footer row.
     */
    private int lastVisibleItem, totalItemCount;
    private boolean loading = false;

    private LoadMoreView footerView;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Any later setOnScrollListener call on this view replaces this listener, which stops
        // load-more from working.
        setOnScrollListener(this);
        footerView = new LoadMoreView(getContext());
        addFooterView(footerView);
    }

    public void resetLoading() {
        loading = false;
    }

    public void finishLoadMore() {
        loading = false;
        // Also switches the footer to its failed display, unlike resetLoading, which leaves the
        // footer as it is.
        footerView.showLoadFailed();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With first visible 5 and 6 visible rows this gives 11, which equals a total of 11 once
        // the footer is on screen.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checking only on SCROLL_STATE_IDLE fires once per stop at the bottom rather than on
        // every scroll frame.
        if (lastVisibleItem == totalItemCount && scrollState == SCROLL_STATE_IDLE) {
            if (loadMoreListener != null && !loading) {
                loading = true;
                footerView.showLoading();
                loadMoreListener.onLoadMore();
            }
        }
    }

    private OnLoadMoreListener loadMoreListener;

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
