/*
 * Wraps a banner carousel in a vertical LinearLayout and fills it from one of three sources: a
 * service header, a widget slide or a floor of banner items. Each bind method hides the whole view
 * when its source has no items. Otherwise it sizes the banner, sets its timer and data, and routes
 * item clicks either to a WidgetEventListener or to ModuleNavigator, which also reports to Baidu
 * StatService. Attributes are read in the constructor before the layout is inflated. Page name,
 * module type and the blur listener take effect only on binds made after they are set.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HomeFloorBannerBinding;
import cn.telvobex.feparks.function.main.adapter.WidgetEventListener;
import cn.telvobex.feparks.function.main.base.WidgetServiceHeader;
import cn.telvobex.feparks.function.main.base.WidgetSlide;
import cn.telvobex.feparks.function.main.base.WidgetSlideItem;
import cn.telvobex.feparks.function.main.widget2.StringCallback;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.viewtracker.FEDataCommit;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告轮播
 */

public class FloorBannerView extends LinearLayout {
    private static final String TAG = FloorBannerView.class.getSimpleName();

    private HomeFloorBannerBinding binding;
    private Context context;
    private StringCallback loadAndBlurImageListener;
    private String pageName;
    private String moduleType;
    /**
     * Set from layout attributes or setmBulge; when true, bindSlide pads the slide list for the
     * bulge effect.
     */
    private boolean bulge = false;
    private int spacing = 25;
    private int cornerRadius = 10;

    /**
     * Padded copy of the slide items last given to the banner; onSlideItemClick indexes into it,
     * so clicks stay aligned with what the banner shows.
     */
    private List<WidgetSlideItem> slideItems;

    public FloorBannerView(Context context) {
        this(context, null);
    }

    public FloorBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * context must be assigned before readAttributes, which reads the field, and attributes are
     * read before initView inflates the layout.
     */
    public FloorBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initView(context);
    }

    public void startTimer() {
        binding.banner.start();
    }

    public void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, then added with full width and wrapped height.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_floor_banner_view, this, false);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);

        // On KitKat and later the banner container gets a top margin equal to the status bar
        // height.
        if (SystemUtils.isKitKatOrLater()) {
            RelativeLayout.LayoutParams bannerContainerParams = (RelativeLayout.LayoutParams) binding.bannerContainer.getLayoutParams();
            bannerContainerParams.topMargin = DisplayUtil.getStatusBarHeight();
            binding.bannerContainer.setLayoutParams(bannerContainerParams);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // Values are read by raw index into the BannerView styleable, and each field keeps its
        // default when the attribute is missing; the float read is truncated to int for
        // cornerRadius.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        bulge = ta.getBoolean(2, bulge);
        spacing = ta.getInteger(3, spacing);
        cornerRadius = (int) ta.getFloat(3 + 1 + 1 + 5, cornerRadius);
        Log.e("TAG", "mBulge" + bulge);
        ta.recycle();
    }

    public void bindHeader(WidgetServiceHeader headerItem, WidgetEventListener outEventListener) {
        // An empty header list hides the whole view and leaves the banner untouched.
        if (CollectionUtils.isEmpty(headerItem.getItems())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.banner.getLayoutParams();
        // Height is the style's height in dp converted to pixels, or wrap content when there are
        // no styles.
        params.height = (headerItem.getStyles() != null) ? DisplayUtil.dpToPxInt(headerItem.getStyles().getHeightL()) : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.banner.setLayoutParams(params);

        binding.banner.hideTitle();
        // The delay is multiplied by 1000 before reaching initTimer, so 3 becomes 3000.
        binding.banner.initTimer(headerItem.getParams().getDelay() * 1000);
        binding.banner.setDataList2(headerItem.getItems(), pageName, moduleType);
        // Clicks are matched by index to the header's own items.
        binding.banner.setOnItemViewClickListener((index, vo, view) -> onHeaderItemClick(headerItem, outEventListener, index, vo, view));
        // A blur listener set after this call is not applied until the next bind.
        if (loadAndBlurImageListener != null) {
            binding.banner.setListener(loadAndBlurImageListener);
        }
    }

    public void bindSlide(WidgetSlide slideItem, WidgetEventListener outEventListener) {
        if (CollectionUtils.isEmpty(slideItem.getItems())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.banner.getLayoutParams();
        // Without styles, the height falls back to StyleUtils.parseScaledSize of "140".
        params.height = (slideItem.getStyles() != null) ? DisplayUtil.dpToPxInt(slideItem.getStyles().getHeightL()) : StyleUtils.parseScaledSize("140");
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.banner.setLayoutParams(params);

        binding.banner.hideTitle();
        binding.banner.initTimer(slideItem.getParams().getDelay() * 1000);
        binding.banner.setInner(slideItem.getParams().getInner());
        binding.banner.setWidgetSlide(slideItem);
        // A fresh copy is built on each bind, so padding never changes the caller's list.
        slideItems = new ArrayList<>();
        if (slideItem.getItems() != null && slideItem.getItems().size() > 0) {
            for (int i = 0; i < slideItem.getItems().size(); i++) {
                slideItems.add(slideItem.getItems().get(i));
            }
            if (bulge) {
                Log.e("TAG", "setmBulge " + bulge);
                binding.banner.setmBulge(bulge);
                //此处为适应凸起效果
                if (slideItems.size() > 1) {
                    // With bulge and more than one item, the last item is put in front, and the
                    // original first item, now at index 1, is added at the end. For example, [A,
                    // B, C] becomes [C, A, B, C, A].
                    slideItems.add(0, slideItems.get(slideItems.size() - 1));
                    slideItems.add(slideItems.get(1));
                }
            }
        }
        binding.banner.setDataList2(slideItems, pageName, moduleType);
        // Click indexes refer to the padded list, which is the list the banner was given.
        binding.banner.setOnItemViewClickListener((index, vo, view) -> onSlideItemClick(outEventListener, index, vo, view));
        if (loadAndBlurImageListener != null) {
            binding.banner.setListener(loadAndBlurImageListener);
        }
    }

    public void bindFloor(FloorVO floorItem, int containerWidth) {
        if (floorItem.getOdList() == null || floorItem.getOdList().size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.banner.getLayoutParams();
        // Height comes from DisplayUtil.computeHeight with the floor's width and height and the
        // container width; width falls back to 1000 and height to 400 when they do not parse.
        params.height = DisplayUtil.computeHeight(
                StringUtils.parseIntOrDefault(floorItem.getWidth(), 1000),
                StringUtils.parseIntOrDefault(floorItem.getHeight(), 400),
                containerWidth
        );
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.banner.setLayoutParams(params);

        binding.banner.hideTitle();
        // The floor variant calls initTimer with no delay argument.
        binding.banner.initTimer();
        // Each item's imgPath is copied into imgurl before the list is handed to the banner.
        fillImageUrls(floorItem.getOdList());
        binding.banner.setDataList(floorItem.getOdList());
        binding.banner.setOnItemViewClickListener((index, vo, view) -> onBannerClick(index, vo, view));
    }

    public void release() {
    }

    private void fillImageUrls(List<BannerVO> data) {
        if (data == null || data.size() == 0) {
            return;
        }

        for (BannerVO bannerVO : data) {
            bannerVO.setImgurl(bannerVO.getImgPath());
        }
    }

    public void stopTimer() {
        binding.banner.stop();
    }

    private static void onHeaderItemClick(WidgetServiceHeader headerItem, WidgetEventListener outEventListener,
                                          int i, BannerVO vo, View v) {
        // The index is checked against the header's item count and the item is checked for null
        // before its event is forwarded; a null listener drops the click.
        if (headerItem.getItems().size() > i && headerItem.getItems().get(i) != null) {
            if (outEventListener != null)
                outEventListener.onWidgetEvent(headerItem.getItems().get(i).getEvent());
        }
    }

    private void onSlideItemClick(WidgetEventListener outEventListener,
                                  int i, BannerVO vo, View v) {
        // Nothing happens unless the index fits the padded list, the item is present and a
        // listener exists. Then the event goes out, and a click record is committed through
        // FEDataCommit with the banner item's title, type, tags, page and module.
        if (slideItems.size() > i && slideItems.get(i) != null && outEventListener != null) {
            outEventListener.onWidgetEvent(slideItems.get(i).getEvent());

            new FEDataCommit.Builder().setTitle(vo.getTitle())
                    .setBusiness_Type(vo.getBusinessType())
                    .setTags(vo.getTags())
                    .setPageName(vo.getPageName())
                    .setModuleType(vo.getModuleType())
                    .create().commitClickEvent();
        }
    }

    private void onBannerClick(int index, BannerVO vo, View v) {
        ModuleNavigator.openBanner(context, vo);
        // Navigation happens first, then statistics.
        reportBannerStat(context, vo, index);
    }

    private void reportBannerStat(Context context, BannerVO vo, int index) {
        if (vo != null) {
            String index_id = "";
            String index_name = "";
            // Only known source types and positions map to an event id: source "50" covers indexes
            // 0 to 3 and "70" covers 0 and 1. Example: source "70" at index 2 leaves index_id
            // empty, so no event is sent.
            if (TextUtils.equals("50", vo.getSourceType())) { //顶部banner
                switch (index) {
                    case 0:
                        index_id = "26908B_ORLTTzCVkJ";
                        index_name = "顶部banner1";
                        break;
                    case 1:
                        index_id = "26908B_loxqElnyUK";
                        index_name = "顶部banner2";
                        break;
                    case 2:
                        index_id = "26908B_hpgTa40uqY";
                        index_name = "顶部banner3";
                        break;
                    case 3:
                        index_id = "26908B_ZvAFh9WQMg";
                        index_name = "顶部banner4";
                        break;
                }
            } else if (TextUtils.equals("70", vo.getSourceType())) { //中部banner
                switch (index) {
                    case 0:
                        index_id = "26908B_37SFKNIMGb";
                        index_name = "中部banner1";
                        break;
                    case 1:
                        index_id = "26908B_JZNpaRvLeT";
                        index_name = "中部banner2";
                        break;
                }
            }

            if (!TextUtils.isEmpty(index_id)) {
                StatService.onEvent(context, index_id, index_name);
            }
        }
    }

    /**
     * Only bindHeader and bindSlide apply this listener to the banner, and only on binds made
     * after this call.
     */
    public void setLoadAndBlurImageListener(StringCallback listener) {
        this.loadAndBlurImageListener = listener;
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * bindHeader and bindSlide pass the page name and module type to the banner, so set them
     * before binding.
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * Overrides the attribute value and affects only later bindSlide calls.
     */
    public void setmBulge(boolean bulge) {
        this.bulge = bulge;
    }
}
