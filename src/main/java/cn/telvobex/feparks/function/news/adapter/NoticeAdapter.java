/*
 * Builds each row from a data-bound layout and reuses the binding kept in the row's tag, so a
 * recycled view only gets the NewsVO at its position set.
 */
package cn.telvobex.feparks.function.news.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NoticeListItemBinding;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

/**
 * Rows of the notice lists (NoticeListActivity, NewsListFragment for non-news types): title, time and
 * an unread dot that goes once the item is read.
 */
public class NoticeAdapter extends BaseListAdapter<NewsVO> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeListItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.notice_list_item, parent, false);
            // Stored so that a later convertView gives back its binding without inflating again.
            binding.getRoot().setTag(binding);
        } else {
            binding = (NoticeListItemBinding) convertView.getTag();
        }
        binding.setNews(dataSet.get(position));
        // Applies the new item at once, before the row is returned and measured, rather than on
        // the next frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
