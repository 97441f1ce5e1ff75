/*
 * Fills a horizontally scrolling list row. bind sizes the RecyclerView from the widget's styles,
 * gives it a horizontal LinearLayoutManager and sets an XSlideAdapter over the widget's items with
 * the shared listener. This holder has no timer, so onResume and onPause only log.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FloorBaseBinding;
import cn.telvobex.feparks.function.main.adapter.XSlideAdapter;
import cn.telvobex.feparks.function.main.base.WidgetStyles;
import cn.telvobex.feparks.function.main.base.WidgetXSlide;

public final class XSlideWidgetHolder extends WidgetHolder<WidgetXSlide, FloorBaseBinding> {

    public static final Factory FACTORY = new Factory();

    private XSlideWidgetHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(WidgetXSlide widget, int holderPosition) {
        FloorBaseBinding binding = getBinding();
        RecyclerView recyclerView = binding.floorRecyclerView;
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // Height is overridden only by a non-zero heightL. Otherwise the params, changed in place,
        // keep their current height, which may come from an earlier bind of a reused holder.
        if (widget != null && widget.getStyles() != null && widget.getStyles().getHeightL() != 0) {
            WidgetStyles styles = widget != null ? widget.getStyles() : null;
            layoutParams.height = styles.getHeightL();
        }
        FloorBaseBinding binding2 = getBinding();
        RecyclerView recyclerView1 = binding2.floorRecyclerView;
        recyclerView1.setLayoutParams(layoutParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays all items out in a single row that scrolls sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        FloorBaseBinding binding3 = getBinding();
        RecyclerView recyclerView2 = binding3.floorRecyclerView;
        recyclerView2.setLayoutManager(layoutManager);
        FloorBaseBinding binding4 = getBinding();
        RecyclerView recyclerView3 = binding4.floorRecyclerView;
        // A new adapter on each bind means a reused holder shows only the current widget's items.
        recyclerView3.setAdapter(new XSlideAdapter(widget.getItems(), getListener()));
    }

    @Override
    public void onResume() {
        Log.i("widget", "-->>>>resume--->");
    }

    @Override
    public void onPause() {
        Log.i("widget", "-->>>>pause");
    }

    public static final class Factory {
        private Factory() {
        }

        public final XSlideWidgetHolder create(ViewGroup parent) {
            return new XSlideWidgetHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_x_slide_holder_layout));
        }
    }
}
