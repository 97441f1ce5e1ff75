/*
 * A ViewGroup that creates one child per adapter item, then sizes and places each child from a
 * TransList entry at the same index. onMeasure gives each child a percentage of the space left
 * after the gaps between items. onLayout walks the children in order, filling rows in portrait
 * mode or columns otherwise, and starts a new row or column when an entry's cut-list count is
 * reached. Both passes skip all children unless cutLists and the child count are the same size, so
 * setData, which supplies both, is the main entry point. Adapter changes rebuild the children
 * through AdapterObserver.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.base.TransList;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.utils.StringUtils;

import java.util.List;

public class MoreMoreLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLoadListener {
        void onItemLoaded(int position);
    }

    private BaseAdapter adapter;
    private AdapterObserver adapterObserver;
    private OnItemClickListener itemClickListener;
    private OnItemLoadListener loadListener;
    private boolean isLoaded = false;
    private List<TransList> cutLists;
    private int maxColumns = 3;
    private int startIndex = 0;
    private int maxRows = 3;
    private int verticalSpacing;
    private int horizontalSpacing;
    private int itemHeight = 292;
    private int[] defaultSizes = {100, 100, 20, 30, 50};
    /**
     * Computed once when the class loads, and used when the styled attributes give no spacing.
     */
    private static final int DEFAULT_VERTICAL_SPACING = StyleUtils.parseScaledSize("4");
    private static final int DEFAULT_HORIZONTAL_SPACING = StyleUtils.parseScaledSize("4");

    public MoreMoreLayout(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public MoreMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public MoreMoreLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    /**
     * Rebuilds every child from the adapter. A null or empty adapter returns before
     * removeAllViews, so any children already present are kept. getView gets no convertView, so
     * each item view is created anew. Each position is captured in a final local for its click
     * handler. The load listener hears about each position before its view is added.
     */
    private void populateItems() {
        if (adapter == null || adapter.getCount() == 0) return;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View view = adapter.getView(i, null, null);
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }

                }
            });

            if (loadListener != null) {
                loadListener.onItemLoaded(i);
            }

            addView(view);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Reads spacing from the TagCloudLayout styleable. The TypedArray is recycled in finally
        // even if reading fails.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagCloudLayout);
        try {
            // attribute index 2: vertical spacing, index 3: horizontal spacing
            verticalSpacing = ta.getDimensionPixelSize(2, DEFAULT_VERTICAL_SPACING);
            horizontalSpacing = ta.getDimensionPixelSize(3, DEFAULT_HORIZONTAL_SPACING);
        } finally {ta.recycle();}
    }


    /**
     * Registers an observer on the adapter, stores the layout entries and builds the children at
     * once. cutLists must hold one entry per adapter item, in the same order, for measure and
     * layout to run.
     */
    public void setData(BaseAdapter adapter, List<TransList> cutLists) {
        this.adapter = adapter;
        adapterObserver = new AdapterObserver();
        this.adapter.registerDataSetObserver(adapterObserver);
        this.cutLists = cutLists;
        populateItems();
    }

    /**
     * Lays out the children from the cutList information
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each guard leaves the children unplaced. A size mismatch, for example after the adapter
        // grows without a new list, skips layout entirely.
        if (cutLists == null) return;
        int count = getChildCount();
        if (count == 0) return;
        if (cutLists.size() != count) return;

        // The first entry decides the orientation for every child.
        boolean bIsPortrait = cutLists.get(0).isPortrait();

        if (bIsPortrait) {
            int left = 0;
            int top = 0;
            int columnCount = 0;
            for (int i = 0; i < cutLists.size(); i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                int right = left + width;
                int bottom = top + height;
                child.layout(left, top, right, bottom);
                // A row ends when the entry has at most one item or the row already holds
                // cutListNum - 1 earlier children. Example with cutListNum values 2, 2, 1: child 0
                // starts a row at left 0; child 1 goes to its right and closes the row because
                // columnCount is 1; child 2, with a count of 1, takes a row alone. The next row
                // starts below the current child's bottom.
                if (cutLists.get(i).getCutListNum() <= 1 || cutLists.get(i).getCutListNum() - 1 <= columnCount) {
                    top = bottom + verticalSpacing;
                    left = 0;
                    columnCount = 0;
                } else {
                    left = right + horizontalSpacing;
                    columnCount++;
                }
            }
        } else {

            int left = 0;
            int top = 0;
            int columnCount = 0;
            for (int i = 0; i < cutLists.size(); i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                int right = left + width;
                int bottom = top + height;
                child.layout(left, top, right, bottom);
                // The same rule turned sideways. A full column sends the next child back to top 0,
                // one horizontal gap right of the current child; otherwise the next child stacks
                // below.
                if (cutLists.get(i).getCutListNum() <= 1 || cutLists.get(i).getCutListNum() - 1 <= columnCount) {
                    top = 0;
                    left = right + horizontalSpacing;
                    columnCount = 0;
                } else {
                    top = bottom + verticalSpacing;
                    columnCount++;
                }
            }
        }
    }

    /**
     * percentage measurement
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each guard measures this view from a desired size of 0. resolveSize turns that into the
        // spec size only for an exact spec, and into 0 otherwise. The children are left
        // unmeasured.
        if (cutLists == null) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }

        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }

        if (cutLists.size() != count) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        // With a desired size of 0, a wrap-content width resolves to 0. The height comes only from
        // the first entry's height string and ignores heightMeasureSpec.
        int width = resolveSize(0, widthMeasureSpec);
        int height = StyleUtils.parseScaledSize(cutLists.get(0).getHeight());

        boolean bIsPortrait = cutLists.get(0).isPortrait();
        int widthUse = width;
        int heightUse = height;

        if (bIsPortrait) {
            // vertical spacing included
            if (cutLists.get(0).getCutItemNum() > 1) {
                // Subtracts one vertical gap per gap between rows, so the percentages share only
                // the space left after spacing.
                heightUse = heightUse - (cutLists.get(0).getCutItemNum() - 1) * verticalSpacing;
            }

            for (int i = 0; i < cutLists.size(); i++) {
                View child = getChildAt(i);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                // Percent strings are parsed and divided by 100, then truncated to whole pixels.
                // For example, heightUse 300 with "50" gives 150.
                int childHeightMeasureSpec = (int) (heightUse * StringUtils.parseFloat(cutLists.get(i).getCutListHeight()) / 100);
                if (cutLists.get(i).getCutListNum() > 1) {
                    widthUse = width - (cutLists.get(i).getCutListNum() - 1) * horizontalSpacing;
                } else {
                    widthUse = width;
                }
                String cutItemWidth;
                // A row with several items sizes each child by the per-item width; a single-item
                // row uses the whole-row width.
                if (cutLists.get(i).getCutListNum() > 1) {
                    cutItemWidth = cutLists.get(i).getCutItemWidth();
                } else {
                    cutItemWidth = cutLists.get(i).getCutListWidth();
                }
                // Example: width 1080, horizontalSpacing 12 and cutListNum 3 leave widthUse 1056,
                // and a cutItemWidth of "33.3" gives 351 pixels.
                int childWidthMeasureSpec = (int) (widthUse * StringUtils.parseFloat(cutItemWidth) / 100);
                // A non-negative size passed as childDimension makes getChildMeasureSpec return an
                // EXACTLY spec of that size. Each child therefore gets exactly the computed
                // pixels, whatever the parent's mode.
                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, childWidthMeasureSpec),
                        getChildMeasureSpec(heightMeasureSpec, 0, childHeightMeasureSpec));
            }
        } else {
            // Mirrors the portrait pass. Gaps between columns come off the width, each child's
            // width is its cutListWidth share, and its height is a per-item or whole-column share
            // of the height.
            if (cutLists.get(0).getCutItemNum() > 1) {
                widthUse = width - (cutLists.get(0).getCutItemNum() - 1) * horizontalSpacing;
            }

            for (int i = 0; i < cutLists.size(); i++) {
                View child = getChildAt(i);
                ViewGroup.LayoutParams lp = child.getLayoutParams();

                int childWidthMeasureSpec = (int) (widthUse * StringUtils.parseFloat(cutLists.get(i).getCutListWidth()) / 100);
                if (cutLists.get(i).getCutListNum() > 1) {
                    heightUse = height - (cutLists.get(i).getCutListNum() - 1) * horizontalSpacing;
                } else {
                    heightUse = height;
                }
                String cutItemHeight;
                if (cutLists.get(i).getCutListNum() > 1) {
                    cutItemHeight = cutLists.get(i).getCutItemHeight();
                } else {
                    cutItemHeight = cutLists.get(i).getCutListHeight();
                }
                int childHeightMeasureSpec = (int) (heightUse * StringUtils.parseFloat(cutItemHeight) / 100);
                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, childWidthMeasureSpec),
                        getChildMeasureSpec(heightMeasureSpec, 0, childHeightMeasureSpec));
            }
        }
        // Reports the computed width and the entry's height as the final size, without resolving
        // them against the specs.
        setMeasuredDimension(width, height);
    }


    /**
     * Only the first adapter is accepted; later calls are ignored. This path sets no cutLists, so
     * without setData the children are built but never measured or laid out.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter == null) {
            this.adapter = adapter;

            if (adapterObserver == null) {
                adapterObserver = new AdapterObserver();
                this.adapter.registerDataSetObserver(adapterObserver);
            }
            populateItems();
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class AdapterObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // Any dataset change rebuilds all children from scratch. cutLists is not updated here.
            populateItems();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }

    }

    public void setmLoadListener(OnItemLoadListener loadListener) {
        this.loadListener = loadListener;
    }

}
