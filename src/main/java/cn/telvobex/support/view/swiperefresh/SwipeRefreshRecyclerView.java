/*
 * Pull-to-refresh container that hosts a RecyclerView inflated from a layout and drives paging
 * through a LoadMoreAdapter. A pull calls startRefresh, which re-arms loading and asks the
 * RefreshListener for fresh data. Scrolling near the end, a footer tap, or a delayed check that
 * finds the whole list on screen calls onLoading. The owner reports results through
 * updateFootState or setNoMoreData; the latter can also replace the footer with an empty-list hint
 * built from emptyImg and emptyTip, and updateFootState removes that hint again. setAdapter has to
 * come before any of these calls.
 */
package cn.telvobex.support.view.swiperefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.ptr.FEParksRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SwipeRefreshRecyclerView extends FEParksRefreshLayout implements LoadMoreFootView.OnFootClickListener {

    private RecyclerView listView;
    private LoadMoreAdapter adapter;
    private RefreshListener listener;
    /**
     * Armed flag for the scroll trigger; cleared when a page is requested and set again by
     * updateFootState, startRefresh or resetState.
     */
    private boolean canLoadMore = false;
    private int preloadCount = 3;
    /**
     * Set once a delayed check finds the list not fully on screen; further delayed checks are
     * skipped until startRefresh clears it.
     */
    private boolean loadDeferred = false;
    private boolean gridMode;
    private Context context;

    public SwipeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRefreshRecyclerView, 0, 0);
        // Attribute index 0 of the styleable selects a two-column grid instead of a vertical list.
        gridMode = a.getBoolean(0, false);
        a.recycle();
        initPtrHandler();
    }

    private void initPtrHandler() {
        initListView();
        setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                System.out.println("MainActivity.onRefreshBegin");
                startRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                System.out.println("MainActivity.checkCanDoRefresh");
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void initListView() {
        listView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.recycler_view, null);
        if (gridMode) {
            listView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        }
        listView.setItemAnimator(new DefaultItemAnimator());
        PtrFrameLayout.LayoutParams layoutparams = new PtrFrameLayout.LayoutParams(
            PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.MATCH_PARENT);
        addView(listView, layoutparams);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean a = isRefreshing();
                int lastVisibleItemIndex =
                    ((LinearLayoutManager) listView.getLayoutManager()).findLastVisibleItemPosition();
                int totalItemCount = listView.getLayoutManager().getItemCount();
                // Example: with 20 rows and preloadCount 3, a downward scroll that shows row 17 or
                // later requests one more page.
                if (!a && canLoadMore && lastVisibleItemIndex >= totalItemCount - preloadCount && dy > 0) {
                    canLoadMore = false;
                    if (listener != null) {
                        listener.onLoading();
                    }
                }
            }
        });
    }

    @Override
    public void onFootClick() {
        Log.d("dd", "dianji ");
        if (listener != null) {
            listener.onLoading();
        }
    }

    /**
     * * 更新foot的状态
     * * @param loadMore 是否可以继续加载更多
     */
    public void updateFootState(boolean loadMore) {
        // Any empty hint left by setNoMoreData is removed first, so the footer returns to its 40dp
        // strip before its new look is set.
        adapter.getFootHolder().footView.hideEmpty();
        if (loadMore) {
            // The delayed check fires 300 ms later on the main thread, after canLoadMore has been
            // updated below.
            delayedLoadMore();
        }
        // Ending a refresh sets canLoadMore from loadMore; outside a refresh, false leaves
        // canLoadMore unchanged and shows the error look.
        if (isRefreshing()) {
            refreshComplete();
            canLoadMore = loadMore;
            adapter.setFootState(loadMore ? 0 : -1);
        } else if (loadMore) {
            canLoadMore = true;
            adapter.setFootState(0);
        } else {
            adapter.setFootState(-1);
        }
    }

    /**
     * * 告知没有更多数据了，隐藏footView的内容
     */
    // The name some screens use for refreshComplete().
    public void stopRefresh() {
        refreshComplete();
    }

    public void setNoMoreData() {
        canLoadMore = false;
        adapter.setFootState(1);
        // A list left without rows (only its header and footer) shows the empty hint, if one is set.
        if (adapter.getItemCount() <= 2 && (emptyImg != 0 || emptyTip != null)) {
            adapter.getFootHolder().footView.showEmpty(emptyImg, emptyTip);
        }
    }

    /**
     * Picture resource and tip for the empty hint; 0 and null mean not set, and setNoMoreData then
     * shows no hint.
     */
    private int emptyImg;
    private String emptyTip;

    public void setEmptyImg(int emptyImg) {
        this.emptyImg = emptyImg;
    }

    public void setEmptyTip(String emptyTip) {
        this.emptyTip = emptyTip;
    }

    /**
     * 下拉刷新监听器
     */
    public interface RefreshListener {
        void onRefresh();

        void onLoading();
    }

    public void startRefresh() {
        // loadDeferred is reset only when a listener is present to do the reload.
        canLoadMore = true;
        adapter.hideFoot();
        if (listener != null) {
            listener.onRefresh();
            loadDeferred = false;
        }
    }

    /**
     * Makes the list loadable again from its first page, as after a pull to refresh.
     */
    public void resetState() {
        // Unlike startRefresh, this does not call the listener and does not clear loadDeferred.
        canLoadMore = true;
        adapter.hideFoot();
    }

    public RecyclerView getListView() {
        return listView;
    }

    public RefreshListener getListener() {
        return listener;
    }

    public void setAdapter(LoadMoreAdapter adapter) {
        this.adapter = adapter;
        // Registers this view as the footer's tap handler, so footer taps reach onFootClick.
        adapter.getFootHolder().footView.setOnFootClickListener(this);
        if (adapter.getItemCount() == 0) {
            adapter.hideFoot();
        }
        listView.setAdapter(adapter);
    }

    /**
     * 在切换 GridLayout 和 LinerLayout 时，可由外部设置
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        listView.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layout;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Row types come from the adapter attached to listView, so in a grid the
                    // header and footer fill the whole row.
                    int type = listView.getAdapter().getItemViewType(position);
                    // 头部(2)和尾部(1)占满整行
                    if (type == 2 || type == 1) {return ((GridLayoutManager) layout).getSpanCount();}
                    return 1;
                }
            });
        }
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    private void delayedLoadMore() {
        // 延迟检测：列表未占满一屏时直接加载更多
        if (loadDeferred) {return;}
        try {
            // One emission after 300 ms; errors from the timer or from checkLoadMore go to
            // ignoreError.
            Observable.timer(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> checkLoadMore(tick), SwipeRefreshRecyclerView::ignoreError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void ignoreError(Throwable throwable) throws Exception {}

    private void checkLoadMore(Long tick) throws Exception {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        // Loads at once only when every row, header to footer, is completely on screen; listener
        // is called without a null check here, so it must be set.
        if (canLoadMore
            && (layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
            && (layoutManager.findLastCompletelyVisibleItemPosition() == listView.getAdapter()
            .getItemCount() - 1)) {
            listener.onLoading();
        } else {
            loadDeferred = true;
        }
    }
}
