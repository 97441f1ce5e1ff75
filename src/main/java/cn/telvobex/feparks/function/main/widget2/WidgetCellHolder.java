/*
 * Shows one WidgetCell widget as a grid of entry cells inside a RecyclerView. bind drops some
 * entries, requires the widget params, then rebuilds the grid with a GridLayoutManager sized to
 * the column count, one SubscriptItemDecoration, and a WidgetCellAdapter whose cell height comes
 * from computeHeight.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseCellViewBinding;
import cn.telvobex.feparks.function.main.adapter.WidgetCellAdapter;
import cn.telvobex.feparks.function.main.base.WidgetCell;
import cn.telvobex.feparks.function.main.base.WidgetCellItem;
import cn.telvobex.feparks.function.main.base.WidgetCellParams;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ParkHelper;
import cn.telvobex.support.view.recyclerview.SubscriptItemDecoration;

import java.util.List;
import java.util.Objects;

public final class WidgetCellHolder extends WidgetHolder<WidgetCell, BaseCellViewBinding> {

    /**
     * The only Factory instance, since Factory's constructor is private.
     */
    public static final Factory FACTORY = new Factory();

    private WidgetCellHolder(View view) {
        super(view);
    }

    /**
     * The pixel height is a 32dp base, plus the font size read as dp, plus the extra from
     * dpForSize. For font size "14" and size "middle" this is dpToPx(32) + dpToPx(14) +
     * scaleToScreen(32).
     */
    private int computeHeight(WidgetCellParams params) {
        int height = DisplayUtil.dpToPx(32) + DisplayUtil.dpToPx(StyleUtils.parseIntOrZero(params.getFontSize()));
        WidgetCellParams.Size size = params.getSize();
        height += dpForSize(size != null ? size.getValue() : null);
        return height;
    }

    /**
     * "middle" gives 32, "large" gives 44, and null or any other name keeps 24. The result is
     * scaled with StyleUtils.scaleToScreen. TextUtils.equals accepts null, so a missing size needs
     * no check.
     */
    private int dpForSize(String sizeName) {
        int size = 24;
        if (TextUtils.equals("middle", sizeName)) {
            size = 32;
        } else if (TextUtils.equals("large", sizeName)) {
            size = 44;
        }
        return StyleUtils.scaleToScreen(size);
    }

    @Override
    public void bind(WidgetCell item, int cellWidth) {

        //满足条件时移除这三个应用入口
        if (ParkHelper.isBeforeCutoff() && item != null) {
            List<WidgetCellItem> list = item.getItems();
            if (list != null) {
                // The loop runs backwards so that removing index i does not shift the entries
                // still to be visited.
                for (int i = list.size() - 1; i >= 0; i--) {
                    String title = list.get(i).getTitle();
                    if (Objects.equals(title, "智能门锁") || Objects.equals(title, "人脸录入") || Objects.equals(title, "水电预充")) {
                        list.remove(i);
                    }
                }
            }
        }

        WidgetCellParams params = null;
        if (item != null) {
            params = item.getParams();
        }
        // A null item or missing params throws here, so no grid is built without a column count.
        // Past this point item is also known to be non-null.
        if (params == null) {
            throw new NullPointerException();
        }

        //先移除已有的ItemDecoration，避免重复添加
        if (this.getBinding().cellView.getItemDecorationCount() > 0) {
            int itemDecorationCount = this.getBinding().cellView.getItemDecorationCount();
            for (int i = 0; i < itemDecorationCount; i++) {
                this.getBinding().cellView.removeItemDecorationAt(i);
            }
        }

        // A new layout manager on every bind lets a reused holder take another widget's column
        // count.
        this.getBinding().cellView.setLayoutManager(new GridLayoutManager(this.getContext(), params.getColumn()));
        // The decoration is added only when none is present, so spacing does not stack. It uses
        // the column count and a 6dp gap.
        if (this.getBinding().cellView.getItemDecorationCount() == 0) {
            this.getBinding().cellView.addItemDecoration(new SubscriptItemDecoration(params.getColumn(), DisplayUtil.dpToPx(6)));
        }
        this.getBinding().cellView.setAdapter(new WidgetCellAdapter(computeHeight(params), params, item.getItems(), this.getListener()));
    }

    public final static class Factory {

        private Factory() {
        }

        public final WidgetCellHolder create(ViewGroup parent) {
            return new WidgetCellHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_cell_holder_layout));
        }
    }
}
