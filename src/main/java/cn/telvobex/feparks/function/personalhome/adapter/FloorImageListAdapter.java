/*
 * Adapter for floor rows, each shown as one image split into a grid of tappable areas. getView
 * takes the image ratio from the constructor and the rows and columns from the floor, then binds
 * the floor. It installs a click handler that maps a tapped area index to an entry of the floor's
 * od list. A tap opens that entry through ModuleNavigator and reports the first four area
 * positions as statistics events through StatService.
 */
package cn.telvobex.feparks.function.personalhome.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseFloorImageBinding;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.imageview.AspectRatioImageView;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import com.baidu.mobstat.StatService;

public class FloorImageListAdapter extends BaseListAdapter<FloorVO> {
    private Context context;
    private int widthRatio;
    private int heightRatio;

    public FloorImageListAdapter(Context context, int widthRatio, int heightRatio) {
        super(context);
        this.context = context;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    /**
     * Only area positions 0 to 3 have a fixed event id and label; other positions and null entries
     * send no event.
     */
    private void logPalaceClick(Context context, BannerVO vo, int pos) {
        if (vo == null) {
            return;
        }

        String id;
        String label;
        switch (pos) {
            case 0:
                id = "four_palaces_image01";
                label = "四宫格图片-01图";
                break;
            case 1:
                id = "four_palaces_image02";
                label = "四宫格图片-02图";
                break;
            case 2:
                id = "four_palaces_image03";
                label = "四宫格图片-03图";
                break;
            case 3:
                id = "four_palaces_image04";
                label = "四宫格图片-04图";
                break;
            default:
                return;
        }

        StatService.onEvent(context, id, label);
    }

    @Override
    public View getView(int i, View recycledView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (recycledView == null) {
            viewHolder = new ViewHolder();
            viewHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.home_floor_image_list_view_item, viewGroup, false);
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) recycledView.getTag();
        }

        final FloorVO floor = dataSet.get(i);

        viewHolder.binding.imageView.setWidthRatio(widthRatio);
        viewHolder.binding.imageView.setHeightRatio(heightRatio);

        // Column and row counts arrive as strings; missing or unparsable values fall back to a 1 x
        // 1 grid.
        viewHolder.binding.imageView.setColumnNum(StringUtils.parseIntOrDefault(floor.getColumns(), 1));
        viewHolder.binding.imageView.setRowNum(StringUtils.parseIntOrDefault(floor.getRows(), 1));

        viewHolder.binding.setFloor(dataSet.get(i));

        // A new listener is set on every bind so that a recycled view captures the floor it now
        // shows, not the one it showed before.
        viewHolder.binding.imageView.setOnImageAreaClick(new AspectRatioImageView.OnImageAreaClickListener() {
            @Override
            public void onAreaClick(int pos) {
                // When showTip is "1", the tap only shows the floor's message; no navigation or
                // statistics event follows.
                if ("1".equals(floor.getShowTip())) {
                    ToastUtils.show(floor.getMessage());
                    return;
                }

                // Guards against areas without a matching entry. With an od list of size 3,
                // tapping area 3 gives 3 > 2, so nothing happens.
                if (floor.getOdList() == null || pos > floor.getOdList().size() - 1) {
                    return;
                }

                // Navigation runs before the statistics event, and both use the adapter's context,
                // not the view's.
                ModuleNavigator.openBanner(FloorImageListAdapter.this.context, floor.getOdList().get(pos));
                logPalaceClick(FloorImageListAdapter.this.context, floor.getOdList().get(pos), pos);
            }
        });

        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }

    public static class ViewHolder {
        public BaseFloorImageBinding binding;
    }
}
