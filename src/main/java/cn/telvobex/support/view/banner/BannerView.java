/*
 * A RelativeLayout that shows a list of images in a ViewPager, with a row of dot indicators and a
 * title line under it, and can advance pages on a timer. The setDataList variants turn their input
 * into BannerVO entries, build a new adapter of ImageViews and reset the view to page 0.
 * onPageSelected keeps selectItem and the dots in step with the pager. Auto-scroll is a loop:
 * start() posts the runnable, the runnable schedules a message on mHandler, and each handled
 * message advances the page and posts the runnable again, until stop() clears the handler. In
 * bulge mode the first and last pages get no dots, and settling on either jumps without animation
 * to the page next to the opposite end.
 */
package cn.telvobex.support.view.banner;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.base.WidgetSlide;
import cn.telvobex.feparks.function.main.base.WidgetSlideItem;
import cn.telvobex.feparks.function.main.widget2.StringCallback;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.viewtracker.FEDataCommit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图View
 */
public class BannerView extends RelativeLayout {
    private static final String TAG = BannerView.class.getSimpleName();
    private Context context;
    private View view;
    private ViewPager viewpager;
    private LinearLayout index_layout;
    private TextView content_text;
    /**
     * Shared by the adapter, the dots, the click listeners and the timer handler. setDataList
     * replaces it with the caller's list object itself, so later changes to that list are seen
     * here.
     */
    private List<BannerVO> datalist = new ArrayList<>();
    private LinearLayout bottom_layout;
    /**
     * Index of the page taken as current. onPageSelected sets it, and the timer handler advances
     * it before moving the pager.
     */
    private int selectItem = 0;
    /**
     * Starts out empty so the pager has an adapter before any data arrives.
     */
    private ViewpagerAdapter adapter = new ViewpagerAdapter(null);
    /**
     * Read by refreshData when images are loaded, so setInner must run before setDataList to
     * affect image loading.
     */
    private boolean isInner;

    /**
     * Auto-scroll period in milliseconds. start() does nothing when it is 0 or less.
     */
    private long STOP_TIME = 10000L;
    private StringCallback listener;
    /**
     * Carries the timer messages. stop() clears everything queued on it, which ends the
     * auto-scroll loop.
     */
    private final MyHandler mHandler = new MyHandler(this);

    private WidgetSlide widgetSlide;
    private boolean mBulge = false;
    /**
     * Margin in dp on each side of the pager in bulge mode, so neighbouring pages show at the
     * edges.
     */
    private int mBulgeDistance = 25;
    /**
     * Passed straight to setPageMargin, so it is in pixels, not dp.
     */
    private int mPictureSpacing = 10;

    public BannerView(Context context) {
        this(context, null);
    }

    private OnItemViewClickListener itemClickListener;

    /**
     * The layout is inflated without attaching it and then added with MATCH_PARENT on both axes.
     * initView runs first, so the pager is ready before the view is laid out.
     */
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_banner, this, false);
        initView();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Rebuilds every dot on each call. Each dot is 12x4 dp with a 2 dp gap before all but the
     * first. The dot at position gets the checked drawable, and that item's title goes into
     * content_text. Example: with 3 items and position 1, dot 1 is checked and the title of item 1
     * is shown. With a single item no dots are added and the title is left as it was.
     */
    private void initIndex(int position) {
        index_layout.removeAllViews();
        if (datalist.size() == 1)
            return;
        for (int i = 0; i < datalist.size(); i++) {
            View v = new View(context);
            if (i == position) {
                content_text.setText("".equals(datalist.get(i).getTitle()) ? "" : datalist.get(i).getTitle());
                v.setBackgroundDrawable(DrawableUtil.getThemeDrawable(context.getTheme(), R.attr.banner_icon_check));
            } else {
                v.setBackgroundDrawable(DrawableUtil.getThemeDrawable(context.getTheme(), R.attr.banner_icon_uncheck));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(12), DisplayUtil.dpToPx(4));
            if (i > 0) {
                layoutParams.leftMargin = DisplayUtil.dpToPx(2);
            }
            // In bulge mode the edge pages are jumped over, so their dots are kept out of view.
            if (mBulge && (i == 0 || i == datalist.size() - 1))
                v.setVisibility(GONE);
            index_layout.addView(v, layoutParams);
        }
    }

    private void initView() {
        viewpager = (ViewPager) view.findViewById(R.id.banner_pager);
        bottom_layout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        index_layout = (LinearLayout) view.findViewById(R.id.index_layout);
        content_text = (TextView) view.findViewById(R.id.content_text);
        bottom_layout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        // The adapter is set before the listener, so the listener does not see the initial
        // population.
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame and reports the image URL of selectItem. During a
                // drag that is still the page being left, because onPageSelected has not yet run.
                if (listener != null)
                    listener.onCallback(datalist.get(selectItem).getImgurl());
            }

            @Override
            public void onPageSelected(int position) {
                // The dots are drawn from position directly, so updating selectItem after this
                // call changes nothing for them.
                initIndex(position);
                selectItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Runs on each scroll-state change in bulge mode. Example with 5 items: settling
                // on 4 jumps to 1, and settling on 0 jumps to 3. The jump itself triggers
                // onPageSelected, which then updates selectItem.
                if (mBulge) {
                    if (datalist.size() > 1) {
                        if (selectItem == 0) {
                            viewpager.setCurrentItem(datalist.size() - 2, false);
                        } else if (selectItem == datalist.size() - 1) {
                            viewpager.setCurrentItem(1, false);
                        } else {
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * 底部背景设为透明
     * 隐藏底部文字
     */
    public void hideTitle() {
        bottom_layout.setBackgroundColor(Color.TRANSPARENT);
        content_text.setVisibility(GONE);
    }

    /**
     * Restarts auto-scroll with the current period, which is 10 s unless a period was set before.
     */
    public void initTimer() {
        initTimer(STOP_TIME);
    }

    /**
     * Each call posts the runnable again, so repeated calls without stop() run more than one
     * advance loop at once.
     */
    public void initTimer(long stopTime) {
        // Values below 1 leave auto-scroll off.
        STOP_TIME = stopTime;
        start();
    }

    /**
     * A null list keeps the current data, but the adapter is still rebuilt and the view reset to
     * page 0.
     */
    public void setDataList(List<BannerVO> list) {
        if (list != null)
            datalist = list;

        // A new adapter, rather than refreshData, makes the pager start again at position 0 and
        // recreates every ImageView.
        adapter = new ViewpagerAdapter(datalist);
        viewpager.setAdapter(adapter);
        selectItem = 0;
        initIndex(0);
    }

    /**
     * Each entry carries only its image URL, so titles are null and nothing is reported for
     * business type or tags.
     */
    public void setDataList(String[] imgs) {
        List<BannerVO> list = new ArrayList<>();
        for (String img : imgs) {
            BannerVO vo = new BannerVO();
            vo.setImgurl(img);
            list.add(vo);
        }
        setDataList(list);
    }

    /**
     * Every entry gets the same page and module name. The timer's exposure report reads those
     * names together with the item's business type and tags.
     */
    public void setDataList2(List<WidgetSlideItem> list, String pageName, String moduleName) {
        List<BannerVO> datalist = new ArrayList<>();
        for (WidgetSlideItem item : list) {
            BannerVO vo = new BannerVO();
            String image = item.getImage();
            image = StyleUtils.buildFullUrl(image);
            vo.setImgurl(image);
            vo.setBusinessType(item.getBusinessType());
            vo.setTags(item.getTags());
            vo.setPageName(pageName);
            vo.setModuleType(moduleName);
            vo.setTitle(item.getTitle());
            datalist.add(vo);
        }
        setDataList(datalist);
    }

    /**
     * When false, the pager is placed above the bottom bar. When true, the bar overlaps the pager,
     * but an ABOVE rule added by an earlier false call is not removed.
     */
    public void setInner(boolean isInner) {
        this.isInner = isInner;
        LayoutParams layoutParams = (LayoutParams) viewpager.getLayoutParams();
        if (!isInner) {
            layoutParams.addRule(ABOVE, bottom_layout.getId());
        }
        viewpager.setLayoutParams(layoutParams);
    }

    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    /**
     * Handles the timer message: it moves the pager one step and then re-posts the runnable to
     * schedule the next step.
     */
    private class MyHandler extends Handler {
        private final WeakReference<BannerView> mBannerView;

        MyHandler(BannerView bannerView) {
            mBannerView = new WeakReference<>(bannerView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BannerView bannerView = mBannerView.get();
            if (bannerView != null) {
                // With an empty list nothing is re-posted, so the loop ends and start() must be
                // called again once data exists.
                if (bannerView.datalist.size() > 0) {
                    if (mBulge) {
                        // In bulge mode the index is raised before the wrap check. Example with 5
                        // items: 3 becomes 4, which is the last index, so the pager jumps to page
                        // 1 without animation, and onPageSelected then sets selectItem to 1.
                        bannerView.selectItem = bannerView.selectItem + 1;

                        if (bannerView.datalist.size() > 1) {
                            if (bannerView.selectItem == 0) {
                                bannerView.viewpager.setCurrentItem(bannerView.datalist.size() - 2, false);
                            } else if (bannerView.selectItem == bannerView.datalist.size() - 1 || bannerView.selectItem > bannerView.datalist.size() - 1) {
                                bannerView.viewpager.setCurrentItem(1, false);
                            } else {
                                bannerView.viewpager.setCurrentItem(bannerView.selectItem);
                            }
                        } else {
                            bannerView.viewpager.setCurrentItem(bannerView.selectItem);
                        }

                    } else {
                        // On the last page, setting the adapter again returns to page 0 at once
                        // instead of scrolling back across every page. Example with 3 items: 0 → 1
                        // → 2 → 0.
                        if (bannerView.selectItem > bannerView.datalist.size() - 2) {
                            bannerView.selectItem = 0;
                            bannerView.viewpager.setAdapter(bannerView.adapter);
                            bannerView.initIndex(0);
                        } else {
                            bannerView.selectItem++;
                            bannerView.viewpager.setCurrentItem(bannerView.selectItem);
                        }

                        //无限滚动上报
                        new FEDataCommit.Builder()
                                .setTitle(datalist.get(bannerView.selectItem).getTitle())
                                .setExposureData(STOP_TIME)
                                .setBusiness_Type(datalist.get(bannerView.selectItem).getBusinessType())
                                .setTags(datalist.get(bannerView.selectItem).getTags())
                                .setPageName(datalist.get(bannerView.selectItem).getPageName())
                                .setModuleType(datalist.get(bannerView.selectItem).getModuleType())
                                .create()
                                .commitExposureEvent();
                    }
                    // Re-posting here is what keeps auto-scroll going. Without it the banner would
                    // advance only once.
                    mHandler.post(runnable);
                }
            }
        }
    }

    /**
     * Schedules the next message relative to the current whole second. Example: uptime 12345 ms
     * and a period of 10000 give a delay of 10000 − 345 = 9655, so the message is due at 22000.
     */
    private Runnable runnable = () -> {
        long uptimeMillis = SystemClock.uptimeMillis();
        long delay = uptimeMillis % 1000;
        delay = STOP_TIME - delay;
        mHandler.sendEmptyMessageAtTime(1, uptimeMillis + delay);
    };

    /**
     * Builds one ImageView per item up front. Pages add and remove these same views rather than
     * creating new ones.
     */
    private class ViewpagerAdapter extends PagerAdapter {
        private List<View> list;

        ViewpagerAdapter(List<BannerVO> dataList) {
            if (dataList == null)
                dataList = new ArrayList<>();
            refreshData(dataList);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so a plain identity check is enough.
            return view == o;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // PagerAdapter's ViewGroup overload forwards to this View overload, so the container
            // is always the pager.
            ViewGroup parent = (ViewGroup) container;
            parent.addView(list.get(position), 0);
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in list and is added again when the page returns.
            container.removeView(list.get(position));
        }

        /**
         * 该方法会刷新轮播图所有图片资源
         */
        void refreshData(List<BannerVO> datalist) {
            list = new ArrayList<>();

            for (int i = 0; i < datalist.size(); i++) {
                ImageView iv = new ImageView(context);

                // The index is fixed here, so a click reports the item at that index in datalist.
                iv.setOnClickListener(new ViewClickListener(i));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addTransitionName(iv);
                }

                // isInner and widgetSlide are read now, so their setters must run before
                // setDataList to take effect.
                if (isInner) {
                    if (widgetSlide != null && widgetSlide.getParams() != null) {
                        // A missing corner type or an unparsable radius falls back to 0. Example:
                        // "8" gives a radius of 8, while "8dp" gives 0.
                        int cornerType = 0;
                        if (widgetSlide.getParams().getCornerRadiusType() != null)
                            cornerType = widgetSlide.getParams().getCornerRadiusType().getValue();

                        int cornerRadius = 0;
                        try {
                            cornerRadius = Integer.parseInt(widgetSlide.getParams().getCornerRadius());
                        } catch (NumberFormatException ignored) {
                        }
                        ImageLoader.displayImageWithMode(iv, datalist.get(i).getImgurl(), R.drawable.image_round_defalut, cornerRadius, cornerType);
                    } else {
                        ImageLoader.displayImage(iv, datalist.get(i).getImgurl(), R.drawable.image_round_defalut, 0);
                    }
                } else {
                    ImageLoader.displayImage(iv, (Object) datalist.get(i).getImgurl(), R.drawable.banner_loading);
                }
                list.add(iv);
            }
            // Tells the pager the page count and views have changed.
            notifyDataSetChanged();
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private void addTransitionName(View view) {
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up datalist when clicked, so the stored index is resolved against the list current at
     * that time.
     */
    class ViewClickListener implements OnClickListener {

        private int viewID = 0;

        /**
         * 保存该视图在轮播中的位置
         */
        ViewClickListener(int viewID) {
            this.viewID = viewID;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null)
                itemClickListener.onItemClick(viewID, datalist.get(viewID), v);
        }
    }

    public interface OnItemViewClickListener {
        void onItemClick(int position, BannerVO object, View view);
    }

    public void setWidgetSlide(WidgetSlide widgetSlide) {
        this.widgetSlide = widgetSlide;
    }

    /**
     * Only enabling has an effect. Turning clipping off on the pager and its parent lets the side
     * pages draw into the 25 dp margins. An offscreen limit of 2 keeps those side pages created.
     * Passing false clears the flag but leaves the layout changes in place.
     */
    public void setmBulge(boolean isSelfAdaption) {
        this.mBulge = isSelfAdaption;

        if (mBulge) {
            RelativeLayout parent = (RelativeLayout) viewpager.getParent();
            viewpager.setClipChildren(false);
            parent.setClipChildren(false);

            viewpager.setOffscreenPageLimit(2);
            LayoutParams mViewPagerParams = (LayoutParams) viewpager.getLayoutParams();
            mViewPagerParams.setMargins(
                    DisplayUtil.dpToPx(mBulgeDistance),
                    0, DisplayUtil.dpToPx(mBulgeDistance), 0);
            viewpager.setLayoutParams(mViewPagerParams);

            viewpager.setPageMargin(mPictureSpacing);
        }
    }


    /**
     * Each call posts another runnable, adding a second advance loop if one is already running.
     */
    public void start() {
        // 如果不传定时, 默认不执行任何操作
        if (STOP_TIME <= 0L) {
            return;
        }
        mHandler.post(runnable);
    }

    public void stop() {
        // Removes both pending timer messages and the posted runnable, so no further step is
        // scheduled.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacks(runnable);
    }


}
