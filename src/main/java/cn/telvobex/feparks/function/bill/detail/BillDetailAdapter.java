/*
 * Drives a load-more list of bill entries that sits below a single header view holding a bill-type
 * list, a month spinner, an action button and the month's totals. createHeaderView builds the
 * header binding and type adapter, and setData writes into both, so the header must be created
 * before setData is called. Item rows are data-bound from BillDetailInfoVO, and each row's
 * container carries its item as a tag. The spinner and click listeners come from the caller and
 * are wired only into the header.
 */
package cn.telvobex.feparks.function.bill.detail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillHeaderBinding;
import cn.telvobex.feparks.databinding.BillItemBaseBinding;
import cn.telvobex.feparks.model.vo.BillDetailCountVO;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class BillDetailAdapter extends LoadMoreAdapter<BillDetailInfoVO> {

    private final Context mContext;
    /**
     * Both this and headerAdapter stay null until createHeaderView runs; setData relies on both.
     */
    private BillHeaderBinding headerBinding;
    private BillTypeAdapter headerAdapter;
    AdapterView.OnItemSelectedListener spinnerListener;
    View.OnClickListener clickListener;

    public BillDetailAdapter(Context context, AdapterView.OnItemSelectedListener spinnerListener, View.OnClickListener clickListener) {
        super(context);
        this.mContext = context;
        this.spinnerListener = spinnerListener;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so the RecyclerView attaches it; the binding is kept on
        // the holder so binding a row needs no view lookups.
        BillItemBaseBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.bill_list_item_v4, viewGroup, false);
        BillItemViewHolder viewHolder = new BillItemViewHolder(itemViewBinding.getRoot());
        viewHolder.binding = itemViewBinding;
        return viewHolder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup viewGroup) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bill_list_item_header_v4, viewGroup, false);
        // Uses the constructor's context rather than the one passed to this method.
        headerAdapter = new BillTypeAdapter(mContext);
        headerBinding.billTypeList.setAdapter(headerAdapter);

        // Month choices for the last 12 months
        List<String> list = DateUtils.getRecentMonths(12);
        // Spinner entries are the strings returned by getRecentMonths(12), so the caller's
        // listener receives a position within that list.
        BillSpinnerAdapter spinnerAdapter = new BillSpinnerAdapter(context, android.R.layout.simple_spinner_dropdown_item, list);
        headerBinding.monthSpinner.setAdapter(spinnerAdapter);
        headerBinding.monthSpinner.setOnItemSelectedListener(spinnerListener);
        headerBinding.actionButton.setOnClickListener(clickListener);

        return headerBinding.getRoot();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BillItemViewHolder billItemViewHolder = (BillItemViewHolder) viewHolder;
        // The item is stored as the container's tag so a click handler on the row can read back
        // the bound entry.
        billItemViewHolder.binding.container.setTag(getItem(i));
        // The fee name is the key into BillTypeAdapter's static icon map, and the result is bound
        // as the row's status.
        int typeRaw = BillTypeAdapter.typeIconMap.get(getItem(i).getFyname());
        billItemViewHolder.binding.setStatus(typeRaw);
        billItemViewHolder.binding.setBillDetailInfo(getItem(i));
        // Applies the bindings immediately instead of on the next frame, so a recycled row does
        // not briefly show the previous item.
        billItemViewHolder.binding.executePendingBindings();
    }

    /**
     * Each amount falls back to "0.00" when empty; for example, an empty money value shows "本月应缴
     * ¥0.00". The arrears section is shown only when hasArrears is true.
     */
    public void setData(List<BillDetailInfoVO> typeInfoList, BillDetailCountVO countVO, boolean hasArrears) {
        headerAdapter.resetItems(typeInfoList);
        headerBinding.yjxjText.setText("¥" + (StringUtils.isEmpty(countVO.getYjxj()) ? "0.00" : countVO.getYjxj()));
        headerBinding.monthPayableText.setText("本月应缴   ¥" + (StringUtils.isEmpty(countVO.getMoney()) ? "0.00" : countVO.getMoney()));
        headerBinding.overdueText.setText("往月欠收  ¥" + (!StringUtils.isEmpty(countVO.getWyqs()) ? countVO.getWyqs():"0.00"));
        headerBinding.arrearsLayout.setVisibility(hasArrears ? View.VISIBLE : View.GONE);
    }

    public static class BillItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateItemViewHolder right after the holder is built.
         */
        private BillItemBaseBinding binding;

        public BillItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class BillSpinnerAdapter extends ArrayAdapter<String> {

        public BillSpinnerAdapter(Context context, int resource, List<String> list) {
            // A text view id of 0 makes ArrayAdapter treat the whole resource view as the
            // TextView, which the cast in getView relies on.
            super(context, resource, 0, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = (TextView) super.getView(position, convertView, parent);
            // Size 14 is in sp, the default unit of setTextSize; the padding below is 20dp on each
            // side.
            text.setTextSize(14);
            text.setPadding(DisplayUtil.dpToPxInt(20), 0, DisplayUtil.dpToPxInt(20), 0);
            text.setTextColor(getContext().getResources().getColor(R.color.primary_text));
            return text;
        }
    }
}
