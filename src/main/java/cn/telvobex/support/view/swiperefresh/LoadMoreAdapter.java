/*
 * Base RecyclerView adapter that wraps a list of data items with one header row at position 0 and
 * one footer row at the last position, so the row count is always items.size() + 2. Subclasses
 * supply only the data rows through onCreateItemViewHolder and onBindItemViewHolder, which receive
 * positions already shifted down by one. The footer is a LoadMoreFootView whose look the hosting
 * refresh views drive through setFootState. appendItems can pass a newly appended TopicVO page to
 * insertFeedAds, which loads feed ads asynchronously, splices them into the same list and notifies
 * again.
 */
package cn.telvobex.support.view.swiperefresh;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.JsonUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter基类，封装了头尾，处理了实际业务逻辑
 */
public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Callback for footer state changes; the adapter only stores it and returns it through
     * setFootListener and getFootListener.
     */
    public interface FootStateListener {
        void onFootStateChanged(int newState);
    }

    /**
     * Holder for the footer row; keeps a typed reference to the LoadMoreFootView so callers can
     * change its state without casting itemView.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        LoadMoreFootView footView;

        FootViewHolder(LoadMoreFootView footView) {
            super(footView);
            this.footView = footView;
        }
    }

    /**
     * 重写这个方法，可以对头部进行展示都姿势
     */
    protected View createHeaderView(Context context, ViewGroup parent) {
        // Builds a placeholder header of zero width and one pixel height from the adapter's own
        // context, so the header row takes almost no space unless a subclass overrides this
        // method.
        View convertView = new View(this.context);
        convertView.setLayoutParams(new FrameLayout.LayoutParams(0, 1));
        return convertView;
    }

    protected Context context;
    /**
     * Backing list for the data rows, edited in place; the list given to the constructor or to
     * setItems is stored as is, not copied.
     */
    protected List<T> items;

    /**
     * Current header and footer holders, reused across onCreateViewHolder calls.
     */
    private HeaderViewHolder headerHolder;
    private FootViewHolder footHolder;

    /**
     * Set once a header holder has been handed out; refreshItem then adds one to the data index it
     * is given.
     */
    protected boolean hasHeader;

    public void setFootListener(FootStateListener footListener) {
        this.footListener = footListener;
    }

    private FootStateListener footListener;

    public LoadMoreAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * The footer view and holder are created here; onCreateViewHolder replaces them only while the
     * current footer is still attached, keeping its tap listener.
     */
    public LoadMoreAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        // Built up front so that getFootHolder and setFootState have a footer to act on before the
        // list first creates its rows.
        LoadMoreFootView footView = new LoadMoreFootView(context);
        this.footHolder = new FootViewHolder(footView);
    }

    /**
     * Installs layout on lv; for a GridLayoutManager the span lookup asks the adapter currently
     * attached to lv for each row's type, so an adapter must be set before the grid lays out rows.
     */
    public static void setupLayoutManager(RecyclerView lv,
                                          RecyclerView.LayoutManager layout) {
        lv.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layout;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = lv.getAdapter().getItemViewType(position);
                    // 头部(2)和尾部(1)占满整行
                    if (type == 2 || type == 1) {return manager.getSpanCount();}
                    return 1;
                }
            });
        }
    }

    private void bindFootHolder(FootViewHolder holder) {
    }

    public ViewDataBinding createBinding(int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }

    /**
     * Inserts at data index 0, which is list position 1 below the header; a null item is not
     * inserted, but the call is still logged and notified.
     */
    public void addTopItem(T item) {
        if (item != null) {
            items.add(0, item);
        }
        Log.i("NewTopic", "-->>>Topic-add:" + JsonUtils.toJson(item));

        notifyDataSetChanged();
    }

    public void replaceAll(List<T> list) {
        // With a null list the items are cleared and the change is notified here.
        items.clear();
        if (list != null) {
            // appendItems does the notifying and may also insert ads into the new page.
            appendItems(list);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header and one for the footer: with 3 items this returns 5, the
        // data sits at positions 1 to 3 and the footer at 4.
        return items.size() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row has nothing to bind. Data rows are shifted down by one so subclasses get
        // a data index, so list position 1 becomes item 0.
        if (holder instanceof HeaderViewHolder) {

        } else if (holder instanceof FootViewHolder) {
            bindFootHolder((FootViewHolder) holder);
        } else {
            onBindItemViewHolder(holder, position - 1);
        }
    }

    /**
     * Takes a raw data index; getDataItem takes a list position and subtracts the header row
     * instead.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    public void appendItems(List<T> dataList) {
        if (dataList != null) {
            items.addAll(dataList);
            // Ads are inserted only on this flag and when the first item is a TopicVO. That path
            // notifies the append at once and returns early; the ad callbacks notify again.
            if (PersonalHomePageActivity.xxlAdReady && items.size() > 0 && items.get(0) instanceof TopicVO) {
                notifyDataSetChanged();
                // dataList.size() tells insertFeedAds how many rows at the end of the list are the
                // new page.
                insertFeedAds((List<TopicVO>)this.items, dataList.size());
                return;
            }
        }
        notifyDataSetChanged();
    }


    protected T getDataItem(int position) {
        return items.get(position - 1);
    }

    /**
     * Swaps the backing list reference without notifying; the caller has to notify the change
     * itself.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void refreshItem(int pos) {
        // pos is a data index; once a header is in place, data index 2 is list position 3.
        notifyItemChanged(hasHeader ? pos + 1 : pos);
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is 2, so position 0 is the header and position 1 the
        // footer.
        if (position == 0) {
            // 头部
            return 2;
        } else if (position == getItemCount() - 1) {
            // 尾部
            return 1;
        } else {
            return 0;
        }
    }

    abstract public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    abstract public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // One header holder and one footer holder are shared; a new instance is made only
            // while the current one is still attached.
            if (headerHolder == null || headerHolder.itemView.getParent() != null) {headerHolder = new HeaderViewHolder(createHeaderView(context, parent));}
            hasHeader = true;
            return headerHolder;
        } else if (viewType == 1) {
            // A replacement footer copies the old footer's click listener, and later setFootState
            // and hideFoot calls act on the newest holder.
            if (footHolder.itemView.getParent() != null) {
                LoadMoreFootView footView = new LoadMoreFootView(context);
                footView.setOnFootClickListener(footHolder.footView.getOnFootClickListener());
                footHolder = new FootViewHolder(footView);
            }
            return footHolder;
        } else {
            return onCreateItemViewHolder(parent, viewType);
        }
    }

    public FootStateListener getFootListener() {
        return footListener;
    }

    /**
     * 头部ViewHolder
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public View headerView;

        HeaderViewHolder(View headerView) {
            super(headerView);
            this.headerView = headerView;
        }
    }

    void hideFoot() {
        footHolder.footView.hide();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Linear search using equals, returning the first match or -1 when nothing matches; removeItem
     * has already rejected a null obj.
     */
    private int indexOf(T obj) {
        int pos = -1;
        for (int i = 0; i < items.size(); i++) {
            if (obj.equals(items.get(i))) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    protected void removeItem(T obj) {
        if (obj == null) {return;}
        int i = indexOf(obj);
        if (i != -1) {
            items.remove(i);
            // 列表位置需要跳过头部
            i++;
            notifyItemRemoved(i);
            // Rows from the removed position onward are marked changed, so the positions they were
            // bound with are refreshed.
            notifyItemRangeChanged(i, getItemCount());
        }
    }


    FootViewHolder getFootHolder() {
        return footHolder;
    }

    /**
     * 0 加载中，-1 加载失败，1 隐藏内容，2 收缩，3 加载更多
     */
    public void setFootState(int footState) {
        // Any value other than the five listed leaves the footer as it is.
        if (footState == 0) {
            footHolder.footView.showLoading();
        } else if (footState == -1) {
            footHolder.footView.showError();
        } else if (footState == 1) {
            footHolder.footView.hideContent();
        } else if (footState == 2) {
            footHolder.footView.shrink();
        } else if (footState == 3) {
            footHolder.footView.showLoadMore();
        }
    }

    //*****************adSdk补充****************
    /**
     * 广告补充
     */
    private void insertFeedAds(List<TopicVO> list, int itemSize) {
        int  adWidth;
        // Ad width is the screen width less 8dp on each side.
        adWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(8+8);
        // Requests up to two feed ads for this scene and width; the result arrives later through
        // the listener below.
        KsScene scene = new KsScene.Builder(10955000015L)
                .width(adWidth)
                .adNum(2)// 请求信息流广告数量
                .build();

        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("FeedAd", "msg:"+msg);
                notifyDataSetChanged();
            }
            @Override
            public void onFeedAdLoad(List<KsFeedAd> listAd) {
                // An error, an empty result, or a list that now holds fewer items than were
                // appended only refreshes the rows without inserting ads.
                if (listAd == null || listAd.isEmpty()) {
                    notifyDataSetChanged();
                    return;
                }
                if (list.size() < itemSize) {
                    notifyDataSetChanged();
                    return;
                }

                // Ads go at random positions inside the range the new page took up. With 15 items
                // of which 5 are new, startPos is 10 and positions 10 to 14 are drawn, each at
                // most once.
                int startPos = list.size() - itemSize;
                Set<Integer> adSet = new HashSet<>();
                for (KsFeedAd ksFeedAd : listAd) {
                    // 新数据的位置已用完时停止插入，避免死循环
                    if (adSet.size() >= itemSize) {
                        break;
                    }
                    int pos;
                    do {
                        pos = (int) (Math.random() * itemSize) + startPos;
                    } while (adSet.contains(pos));
                    adSet.add(pos);
                    // Video ads play muted; the play config is attached before the ad is wrapped.
                    ksFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                            .videoSoundEnable(false) // 设置是否有声（此选项仅在视频播放类型的广告有效）
                            .videoAutoPlayType(3)
                            .dataFlowAutoStart(true)
                            .build());
                    // Each ad is carried in a new TopicVO holding only the ad, so it sits in the
                    // same typed list as the topics.
                    TopicVO topicVO = new TopicVO();
                    topicVO.setKsFeedAd(ksFeedAd);
                    list.add(pos, topicVO);
                }
                notifyDataSetChanged();
            }
        });
    }

}
