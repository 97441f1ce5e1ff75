/*
 * Shows a sub-table as a set of columns, where each adapter item is one column drawn as a vertical
 * LinearLayout holding a header cell and one cell per data row. A single row index,
 * selectedPosition, is shared by all columns, so tapping a cell selects that row index and
 * highlights it in every column at once. Taps go through selectItem, which updates the index,
 * tells the optional OnSubTableItemClickListener about a new selection and redraws every column
 * with notifyDataSetChanged.
 */
package cn.telvobex.feparks.function.service.form.subtable;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormSubTableColumnDataVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class FormSubTableAdapter extends LoadMoreAdapter<FormSubTableColumnDataVO> {

    /**
     * Row index inside each column's data list, not an adapter position; -1 means no row is
     * selected.
     */
    private int selectedPosition = -1;
    private Context context;
    private OnSubTableItemClickListener itemClickListener;

    public static class SubTableViewHolder extends RecyclerView.ViewHolder {
        public SubTableViewHolder(View itemView) {
            super(itemView);
        }
    }

    public FormSubTableAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns an empty vertical container, because the cells are built from scratch on every bind
     * rather than kept in the holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        SubTableViewHolder viewHolder = new SubTableViewHolder(linearLayout);
        return viewHolder;
    }

    /**
     * Drops the selection without calling the listener and redraws every column so no cell stays
     * highlighted.
     */
    public void clearSelection(){
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the whole column for this position: a grey header with the column description, then
     * one single-line, end-ellipsized cell per entry of getDataList.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubTableViewHolder viewHolder = (SubTableViewHolder) holder;
        LinearLayout linearLayout = (LinearLayout) viewHolder.itemView;
        // Bound views are recycled, so old cells must be cleared or they would pile up under the
        // new ones.
        linearLayout.removeAllViews();
        FormSubTableColumnDataVO item = getItem(position);
        TextView columnTitleView = new TextView(context);
        columnTitleView.setText(item.getColumnDesc());
        columnTitleView.setTextSize(18);
        columnTitleView.setMinEms(6);
        columnTitleView.setBackgroundResource(R.color.white);
        columnTitleView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(8), 0, DisplayUtil.dip2px(8));
        columnTitleView.setTextColor(Color.parseColor("#C7C7CD"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(columnTitleView, params);
        if (item.getDataList() != null) {
            // The loop count comes from getDataList but each cell's text comes from
            // getDataDisplayList at the same index, so the display list needs at least as many
            // entries.
            for (int i = 0; i < item.getDataList().size(); i++) {
                TextView cellView = new TextView(context);
                cellView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), 0, DisplayUtil.dip2px(5));
                cellView.setMaxLines(1);
                // Cell width follows the header length with a floor: a 4-character header gives
                // max(7, 5) = 7 ems, a 10-character header gives 11 ems.
                cellView.setMaxEms(Math.max(7, item.getColumnDesc().length() + 1));
                cellView.setEllipsize(TextUtils.TruncateAt.END);
                cellView.setTextSize(18);
                cellView.setGravity(Gravity.LEFT);
                cellView.setTextColor(this.context.getResources().getColor(R.color.primary_text));
                cellView.setText(item.getDataDisplayList().get(i));
                // The same index is highlighted in every column, which is how one whole row shows
                // as selected.
                if(i == selectedPosition){
                    cellView.setBackgroundResource(R.color.holo_blue_bright);
                }
                // Copied into a final local so the click listener remembers this cell's row index.
                final int itemPosition = i;
                cellView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectItem(itemPosition);
                    }
                });
                linearLayout.addView(cellView, params);
            }
        }

    }

    /**
     * Toggles the selection: tapping the selected row again, or passing -1, clears it; any other
     * row becomes selected.
     */
    private void selectItem(int position) {
        if (selectedPosition == position || position == -1) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
            // The listener fires only when a row becomes selected, never when the selection is
            // cleared.
            if (this.itemClickListener != null) {
                itemClickListener.onSubTableItemClick(position);
            }
        }
        // Every column shows the shared index, so the whole adapter is redrawn rather than one
        // item.
        notifyDataSetChanged();
    }

    public void setOnSubTableItemClickListener(OnSubTableItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnSubTableItemClickListener {
        public void onSubTableItemClick(int clickPosition);
    }

    public boolean hasNoSelection() {
        return selectedPosition == -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
