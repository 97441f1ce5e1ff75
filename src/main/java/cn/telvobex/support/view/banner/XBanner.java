/*
 * Wraps a ViewPager whose adapter builds one centre-cropped ImageView per data item, hands each
 * new page to the caller's XBannerAdapter to fill, and sends a tap on it to the click listener.
 * setBannerData and loadImage both rebuild the pages. A Handler on the main looper turns one page
 * every three seconds, wrapping from the last page to the first, while auto play is on, the banner
 * is attached and there are at least two items.
 */
package cn.telvobex.support.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging banner of the home header: one image page per item (the caller loads each image through
 * its adapter), taps reported with the item, and automatic paging every few seconds when enabled.
 */
public class XBanner extends RelativeLayout {

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long AUTO_PLAY_DELAY = 3000L;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> data = new ArrayList<>();
    private OnItemClickListener clickListener;
    private XBannerAdapter imageAdapter;
    private boolean autoPlay;
    private String pageName;
    private String type;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && data.size() > 1) {
                // Paging wraps around: with 3 items, page 2 moves to (2+1)%3 = 0. The task reposts
                // itself until one run finds auto play off or fewer than two items, or until
                // restartAutoPlay or detaching removes it.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size(), true);
                handler.postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Model and position are captured for each page, so a tap reports the item that
                // page was built for.
                Object model = data.get(position);
                page.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(XBanner.this, model, v, position);
                    }
                });
                container.addView(page);
                // Without an image adapter the page stays blank; loadImage rebuilds the pages once
                // an adapter is set.
                if (imageAdapter != null) {
                    imageAdapter.loadBanner(XBanner.this, model, page, position);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, which
                // is how new data or a new image adapter reaches pages already on screen.
                return POSITION_NONE;
            }
        });
    }

    public void setBannerData(List<?> items) {
        data.clear();
        // A null list leaves the banner empty and stops auto play.
        if (items != null) {
            data.addAll(items);
        }
        pager.getAdapter().notifyDataSetChanged();
        restartAutoPlay();
    }

    public void setAutoPlayAble(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restartAutoPlay();
    }

    /**
     * Lets neighbouring pages show at the sides.
     */
    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        // Both the banner and the pager stop clipping, so pages drawn outside the pager's bounds
        // stay visible.
        setClipChildren(!clipChildrenMode);
        pager.setClipChildren(!clipChildrenMode);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void loadImage(XBannerAdapter adapter) {
        this.imageAdapter = adapter;
        pager.getAdapter().notifyDataSetChanged();
    }

    /**
     * The item index that a page position shows.
     */
    public int getBurPos(int position) {
        // Page positions equal item indices here, so the modulo only matters for larger positions:
        // 7 with 3 items gives 1, and empty data gives 0.
        return data.isEmpty() ? 0 : position % data.size();
    }

    private void restartAutoPlay() {
        // Removing the task first keeps at most one task pending, so repeated calls never speed up
        // the paging.
        handler.removeCallbacks(autoPlayTask);
        if (autoPlay && data.size() > 1) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the chain so a detached banner does not keep posting; attaching again restarts it.
        handler.removeCallbacks(autoPlayTask);
    }
}
