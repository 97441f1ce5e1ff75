/*
 * Binds news items into a ListView-style adapter. Each row is inflated once through data binding
 * and its holder is kept in the root view's tag, so recycled rows reuse that holder. The bound
 * news object and the container padding are reset on every call, because a recycled view still
 * carries the previous item's state.
 */
package cn.telvobex.feparks.function.news.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NewsItemBinding4;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class NewsListAdapter extends BaseListAdapter<NewsVO> {

    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItemHolder holder;
        // A null convertView means no row is free for reuse, so a new binding is inflated without
        // attaching it, leaving the list to add it.
        if (convertView == null) {
            holder = new NewsItemHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.news_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (NewsItemHolder) convertView.getTag();
        }
        holder.binding.setNews(dataSet.get(position));
        // Read items get a larger top padding than unread ones
        if (StringUtils.isEqualNonEmpty(dataSet.get(position).getIsRead(), "1")){
            holder.binding.container.setPadding(DisplayUtil.dpToPx(12),DisplayUtil.dpToPx(12),DisplayUtil.dpToPx(12),DisplayUtil.dpToPx(12));
        }else {
            holder.binding.container.setPadding(DisplayUtil.dpToPx(12),DisplayUtil.dpToPx(4),DisplayUtil.dpToPx(12),DisplayUtil.dpToPx(12));
        }
        // Flushes the binding now, so the row shows this item's values before it is returned
        // instead of on a later frame.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class NewsItemHolder {
        public NewsItemBinding4 binding;
    }
}
