/*
 * Wraps a ListView built in code inside the pull-to-refresh frame, with a tappable footer that
 * shows the page state. The loading flag covers both the pull refresh and page loads. hasMore
 * stops page requests after setNoMoreData until the next pull, and silentRefresh lets
 * showRefreshing show the header without calling onRefresh. The screen must call finishLoading
 * after each onRefresh or onLoadMore, or loading stays set and no further page is requested.
 */
package cn.telvobex.support.view.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.ptr.FEParksRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh ListView of the list screens: a pull asks the listener to refresh; reaching the
 * end (or tapping the footer) asks it for the next page until setNoMoreData.
 */
public class SwipeRefreshListView extends FEParksRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private final ListView listView;
    private final TextView footView;
    private OnRefreshListener listener;
    private boolean loading = false;
    private boolean hasMore = true;
    private boolean silentRefresh = false;

    public SwipeRefreshListView(Context context) {
        this(context, null);
    }

    public SwipeRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        footView = new TextView(context);
        footView.setPadding(0, 24, 0, 24);
        footView.setGravity(android.view.Gravity.CENTER);
        footView.setText(R.string.load_more);
        footView.setOnClickListener(v -> loadMore());
        // Added as not selectable, so the list's item click ignores it while its own click
        // listener still calls loadMore. It also counts in getCount, which the scroll check and
        // setNoMoreData rely on.
        listView.addFooterView(footView, null, false);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh started by showRefreshing only shows the header: the flag is cleared
                // once and the listener is not called.
                if (silentRefresh) {
                    silentRefresh = false;
                    return;
                }
                // A pull starts paging over, bringing back hasMore and the load-more footer text.
                hasMore = true;
                footView.setText(R.string.load_more);
                if (listener != null) {
                    loading = true;
                    listener.onRefresh();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulls start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Because the footer counts in getCount, this fires when scrolling stops with the
                // footer on screen; for example, 20 rows plus the footer give count 21, and last
                // visible position 20 triggers it.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    private void loadMore() {
        // Skips while a refresh or page load is in flight, after setNoMoreData, or with no
        // listener.
        if (loading || !hasMore || listener == null) {
            return;
        }
        loading = true;
        footView.setText(R.string.loading);
        listener.onLoadMore();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setAdapter(BaseListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Ends a refresh or a page load; a successful load lets scrolling ask for the next page.
     */
    public void finishLoading(boolean success) {
        loading = false;
        if (isRefreshing()) {
            // Collapses the pull header only if one is showing, so the same call ends both a
            // refresh and a page load.
            refreshComplete();
        }
        // After setNoMoreData the footer keeps its no-more text.
        if (hasMore) {
            footView.setText(success ? R.string.load_more : R.string.load_error);
        }
    }

    public void setNoMoreData() {
        hasMore = false;
        // More entries than header and footer views means rows exist: with one footer and no
        // header, count 1 shows no_data and count 5 shows no_more.
        footView.setText(listView.getCount() > listView.getHeaderViewsCount() + listView.getFooterViewsCount() ? R.string.no_more : R.string.no_data);
    }

    /**
     * Shows the refresh header for a reload that the screen sends itself.
     */
    public void showRefreshing() {
        silentRefresh = true;
        autoRefresh();
    }
}
