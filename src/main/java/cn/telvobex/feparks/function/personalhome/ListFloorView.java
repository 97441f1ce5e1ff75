/*
 * Shows a list floor. setFloorVO fills an ItemListAdapter with the floor's content list, shows the
 * title when title_is_show is "1", and shows a shadowed description link when both method and
 * title_desc are set. Tapping the description opens a banner built from method and title_desc_link
 * through ModuleNavigator. Tapping an item hands its BannerVO to the listener from
 * setOnFloorItemClickListener and logs a StatService event for two known titles.
 */
package cn.telvobex.feparks.function.personalhome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.personalhome.adapter.ItemListAdapter;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ShadowConfig;
import cn.telvobex.support.utils.ShadowDrawable;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.NoScrollListView;
import cn.telvobex.support.view.banner.BannerVO;

import com.baidu.mobstat.StatService;

public class ListFloorView extends LinearLayout {
    private Context context;
    private TextView titleText, descText;
    private NoScrollListView listView;
    /**
     * Optional; while it is null, item taps do nothing.
     */
    private FloorViews.BannerClickListener itemClickListener;

    public ListFloorView(Context context) {
        this(context, null);
    }

    public ListFloorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.home_floor_list_view, null);
        titleText = (TextView) view.findViewById(R.id.floor_title);
        descText = (TextView) view.findViewById(R.id.floor_title_desc);
        listView = (NoScrollListView) view.findViewById(R.id.floor_content);
        addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * method becomes the banner's source type and title_desc_link its source id; the View argument
     * is unused.
     */
    private void onDescClick(FloorVO floorVO, View view) {
        BannerVO vo = new BannerVO();
        vo.setSourceType(floorVO.getMethod());
        vo.setSourceId(floorVO.getTitle_desc_link());
        ModuleNavigator.openBanner(getContext(), vo);
    }

    public void setFloorVO(FloorVO floorVO) {
        // A fresh adapter on each call replaces any previous items.
        ItemListAdapter adapter = new ItemListAdapter(context);
        adapter.resetItems(floorVO.getOcList());
        // The title is kept in the adapter for the analytics check in the click handler.
        adapter.setTitle(floorVO.getTitle());
        listView.setAdapter(adapter);

        if ("1".equals(floorVO.getTitle_is_show())) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(floorVO.getTitle());
        } else {
            titleText.setVisibility(View.GONE);
        }
        // Both values are required, since the description link uses method as the banner's source
        // type.
        if (StringUtils.isNotEmpty(floorVO.getMethod()) && StringUtils.isNotEmpty(floorVO.getTitle_desc())) {
            descText.setVisibility(View.VISIBLE);
            descText.setText(floorVO.getTitle_desc());
            descText.setOnClickListener(v -> onDescClick(floorVO, v));
            // Translucent grey shadow with a 0.5 dp stroke and 3 dp corners behind the description
            // text.
            ShadowConfig shadowConfig = new ShadowConfig()
                    .setShadowColor(0x77BFBFBF)
                    .setStrokeWidth(DisplayUtil.dpToPx(0.5f))
                    .setCornerRadius(DisplayUtil.dpToPx(3))
                    .setFillColor(0x00001111);
            ShadowDrawable shadowDrawable = new ShadowDrawable(shadowConfig, 0, DisplayUtil.dpToPx(3), DisplayUtil.dpToPx(3));
            descText.setBackgroundDrawable(shadowDrawable);
            descText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);//关闭硬件
        } else {
            descText.setVisibility(View.GONE);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No listener means no navigation and no analytics event.
                if (itemClickListener != null) {
                    BannerVO bannerVO = (BannerVO) adapter.getItem(position);
                    itemClickListener.onBannerClick(bannerVO);
                    // The title 园区资讯 logs an event with that same id and label. 每日推荐 logs under
                    // its own id but with the label 园区资讯. Other titles log nothing.
                    if (TextUtils.equals(adapter.getTitle(), "园区资讯")) {
                        StatService.onEvent(context,"园区资讯","园区资讯");
                    } else if (TextUtils.equals(adapter.getTitle(), "每日推荐")) {
                        StatService.onEvent(context,"每日推荐","园区资讯");
                    }
                }
            }
        });
    }

    public void setOnFloorItemClickListener(FloorViews.BannerClickListener listener) {
        this.itemClickListener = listener;
    }
}
