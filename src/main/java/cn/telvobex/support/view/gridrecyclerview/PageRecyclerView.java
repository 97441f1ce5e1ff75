/*
 * Lays its cells out with a horizontal GridLayoutManager whose span count is the row count, so
 * items fill columns from top to bottom and the grid grows sideways. The column count is used only
 * to work out how many pages the items fill. After every scroll, and whenever the adapter or
 * indicator is set, updateIndicator pushes the current position to the attached indicator.
 */
package cn.telvobex.support.view.gridrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.util.List;

/**
 * Horizontally scrolling grid of rows x columns cells (the app market floor), whose indicator (dots
 * or a slider) follows the scroll.
 */
public class PageRecyclerView extends RecyclerView {

    /**
     * Creates and binds the cells; the grid keeps the paging.
     */
    public interface PageAdapterCallbacks {
        ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(ViewHolder holder, int position);
    }

    private int spanRow = 1;
    private int spanColumn = 4;
    private View indicator;

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // spanRow is still 1 here; setPageSize replaces this layout manager with one that uses the
        // chosen rows.
        setLayoutManager(new GridLayoutManager(context, spanRow, HORIZONTAL, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateIndicator();
            }
        });
    }

    public void setPageSize(int rows, int columns) {
        // Values below 1 are stored as 1, which also keeps pageCount from dividing by zero.
        spanRow = Math.max(1, rows);
        spanColumn = Math.max(1, columns);
        setLayoutManager(new GridLayoutManager(getContext(), spanRow, HORIZONTAL, false));
    }

    public int getSpanColumn() {
        return spanColumn;
    }

    /**
     * A PageIndicator shows one dot a page; a SeekBar shows how far the grid is scrolled.
     */
    public void setIndicator(View indicator) {
        this.indicator = indicator;
        updateIndicator();
    }

    private int pageCount() {
        Adapter adapter = getAdapter();
        int perPage = spanRow * spanColumn;
        // Ceiling division: 9 items at 2 rows x 4 columns give (9+7)/8 = 2 pages, and no adapter
        // or no items give 0.
        return adapter == null ? 0 : (adapter.getItemCount() + perPage - 1) / perPage;
    }

    private void updateIndicator() {
        if (indicator instanceof PageIndicator) {
            PageIndicator dots = (PageIndicator) indicator;
            // The dots are rebuilt only when the page count changes, so scrolling only recolours
            // them.
            if (dots.getChildCount() != pageCount()) {
                dots.setPageCount(pageCount());
            }
            int width = Math.max(1, getWidth());
            // The selected page is the scroll offset over the view width, rounded: width 1080 and
            // offset 1700 give page 2.
            dots.setSelectedPage(Math.round(computeHorizontalScrollOffset() / (float) width));
        } else if (indicator instanceof SeekBar) {
            // range is how far the grid can scroll in all; progress is the percentage scrolled, so
            // offset 500 of range 2000 gives 25, and a grid that cannot scroll shows 0.
            int range = computeHorizontalScrollRange() - computeHorizontalScrollExtent();
            SeekBar bar = (SeekBar) indicator;
            bar.setMax(100);
            bar.setProgress(range <= 0 ? 0 : computeHorizontalScrollOffset() * 100 / range);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        updateIndicator();
    }

    /**
     * Adapter over the cells; every scroll mode pages sideways the same way.
     */
    public class PageAdapter extends Adapter<ViewHolder> {
        private final List<?> items;
        private final PageAdapterCallbacks callbacks;

        /**
         * As an inner class this adapter needs an enclosing grid and is created as grid.new
         * PageAdapter(...). Cell creation and binding go straight to the callbacks, and the item
         * count is 0 when items is null.
         */
        public PageAdapter(List<?> items, PageAdapterCallbacks callbacks, int scrollMode) {
            this.items = items;
            this.callbacks = callbacks;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return callbacks.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            callbacks.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }
}
