/*
 * Grid adapter for banner items laid out in a fixed number of columns. The constructor divides the
 * screen width, less the inter-column spacing and side paddings, into equal cell widths. getView
 * sizes each image from that width and the width:height ratio it was given. resetItems measures
 * all titles and picks one or two title lines for every cell, so the cells stay aligned.
 */
package cn.telvobex.feparks.function.personalhome.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseBannerBinding;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.TextWidthUtils;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FloorGridAdapter extends BaseListAdapter<BannerVO> {
    /**
     * The spacing goes between adjacent columns, and the paddings go at the two outer edges. All
     * of them are converted from dp to pixels once, when the class loads.
     */
    public static final int SPACING = DisplayUtil.dpToPx(8);
    public static final int EDGE_MARGIN = DisplayUtil.dpToPx(15);
    public static final int PADDING_START = DisplayUtil.dpToPx(10);
    public static final int PADDING_END = DisplayUtil.dpToPx(10);

    private int columns;
    private int itemWidth;
    private Context context;

    /**
     * Stays at 2 until a non-empty list passes through resetItems.
     */
    private int titleLines = 2;

    private int aspectWidth;
    private int aspectHeight;

    public FloorGridAdapter(Context context, int columns, int aspectWidth, int aspectHeight) {
        super(context);
        this.context = context;
        this.columns = columns;
        // Example: with a 1080 px screen, SPACING 24 px and 30 px paddings, 2 columns give (1080 -
        // 24 - 30 - 30) / 2 = 498 px. A columns value of 0 throws ArithmeticException here.
        this.itemWidth = (DisplayUtil.getScreenWidth() - (columns - 1) * SPACING - PADDING_START - PADDING_END) / columns;

        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
    }

    /**
     * Measures the widest title with 14 passed as the text size. One title wider than a cell makes
     * every cell use two lines; otherwise all cells use one.
     */
    private int calcTitleLines(List<String> lines) {
        int maxLineWidth = TextWidthUtils.measureMaxTextWidth(context, lines, 14);

        if (maxLineWidth > this.itemWidth) {
            return 2;
        }

        return 1;
    }

    @Override
    public View getView(int i, View recycledView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (recycledView == null) {
            viewHolder = new ViewHolder();
            viewHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.home_floor_grid_item, viewGroup, false);
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) recycledView.getTag();
        }

        // The cast requires the image view in home_floor_grid_item to sit directly inside a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.binding.imageView.getLayoutParams();
        params.width = this.itemWidth;
        // Integer arithmetic. A 498 px width with a 4:3 ratio gives 498 * 3 / 4 = 373 px. An
        // aspectWidth of 0 throws ArithmeticException.
        params.height = params.width * this.aspectHeight / this.aspectWidth;
        viewHolder.binding.imageView.setLayoutParams(params);

        // Visibility is set in both branches because a recycled view may still carry the state of
        // a previous item.
        if (StringUtils.isEmpty(dataSet.get(i).getTitle())) {
            viewHolder.binding.titleView.setVisibility(View.GONE);
        } else {
            viewHolder.binding.titleView.setVisibility(View.VISIBLE);
            viewHolder.binding.titleView.setLines(titleLines);
        }

        viewHolder.binding.setBanner(dataSet.get(i));
        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }


    @Override
    public void resetItems(List<BannerVO> dataSet) {
        super.resetItems(dataSet);

        // A null or empty list leaves titleLines unchanged from the previous data.
        if (dataSet == null || dataSet.size() == 0) {
            return;
        }

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < dataSet.size(); i++) {
            titles.add(dataSet.get(i).getTitle());
        }

        titleLines = calcTitleLines(titles);
    }

    public static class ViewHolder {
        public BaseBannerBinding binding;
    }
}
