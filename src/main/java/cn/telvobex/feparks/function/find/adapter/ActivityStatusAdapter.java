/*
 * Plain list adapter that shows activities in the same row layout as the paged list and also
 * paints each row's status. Items flagged by isHistorys get the history tag background and icon;
 * the rest get the ongoing ones. getView reuses rows through a holder stored as the tag on each
 * row's root view.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityItemBinding3;
import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class ActivityStatusAdapter extends BaseListAdapter<ActivityVO> {

    public ActivityStatusAdapter(Context context) {
        super(context);
    }

    /**
     * Icon drawable for mImageView: true selects the history icon, false the ongoing one.
     */
    private int getHistoryIconRes(boolean isHistory) {
        return isHistory ? R.drawable.activity_history_icon : R.drawable.activity_being_icon;
    }

    private void applyBackground(View view, int id) {
        view.setBackgroundResource(id);
    }

    /**
     * Background drawable for mTagLayout, chosen by the same history flag as the icon.
     */
    private int getStatusBackgroundRes(boolean isHistory) {
        return isHistory ? R.drawable.activity_history : R.drawable.activity_being;
    }

    public static class ActivityStatusHolder {
        public ActivityItemBinding3 binding;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ActivityStatusHolder holder;
        // On first use of a slot the row is inflated and its holder stored as the root's tag;
        // recycled views read the holder back and skip the inflate.
        if (view == null) {
            holder = new ActivityStatusHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            holder.binding = DataBindingUtil.inflate(inflater, R.layout.act_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (ActivityStatusHolder) view.getTag();
        }
        // dataSet is the item list inherited from BaseListAdapter.
        ActivityVO bean = dataSet.get(position);
        boolean enrolled = TextUtils.equals(bean.getIsEnroll(), "1");
        if (enrolled) {
            holder.binding.mIconImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.mIconImage.setVisibility(View.GONE);
        }
        holder.binding.setActivity(bean);
        holder.binding.executePendingBindings();
        // Only the first row shows the divider.
        holder.binding.mDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Both status views follow isHistorys, so the tag and icon always agree.
        applyBackground(holder.binding.mTagLayout, getStatusBackgroundRes(bean.isHistorys()));
        applyBackground(holder.binding.mImageView, getHistoryIconRes(bean.isHistorys()));
        return holder.binding.getRoot();
    }
}
