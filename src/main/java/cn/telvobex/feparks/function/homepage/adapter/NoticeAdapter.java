/*
 * Binds each NoticeVO to a row by converting it with transform2NewsVO, so the row layout only
 * works with news values. Each binding is kept in its row's tag, so recycled rows are rebound
 * without inflating again.
 */
package cn.telvobex.feparks.function.homepage.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NoticeListItemBinding;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

/**
 * The home page's notice rows: each notice shown as a news row (title, time, unread dot) in the
 * notice_list_item layout.
 */
public class NoticeAdapter extends BaseListAdapter<NoticeVO> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeListItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.notice_list_item, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            // The cast expects every recycled row to carry a NoticeListItemBinding tag, which
            // holds for rows inflated above.
            binding = (NoticeListItemBinding) convertView.getTag();
        }
        // Converted again on every bind rather than cached in the adapter.
        binding.setNews(dataSet.get(position).transform2NewsVO());
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
