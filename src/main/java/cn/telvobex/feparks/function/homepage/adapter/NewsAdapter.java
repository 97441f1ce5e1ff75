/*
 * Feeds a ListView of news items with two row types: position 0 is a title row and every other
 * position is a news row. getView inflates the matching data-binding layout when no view is
 * recycled and keeps the binding in a NewsViewHolder tagged on the view. On every call it rebinds
 * the item, hides the divider on the final row, and styles a one-character type badge with a
 * colour pair from ColorPicker.
 */
package cn.telvobex.feparks.function.homepage.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NewsItemBinding2;
import cn.telvobex.feparks.databinding.NewsTitleItemBinding;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.utils.ColorPicker;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class NewsAdapter extends BaseListAdapter<NewsVO> {

    private Context context;

    public NewsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only position 0 gets type 0. For four items the types are 0, 1, 1, 1, and getView switches
     * on these same two values.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }

        return 1;
    }

    /**
     * Reporting two types makes the ListView recycle title rows and news rows separately. A
     * convertView therefore always carries a holder whose binding for this row type was set.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder;
        // Each new holder fills only the binding for its own row type; the other binding stays
        // null.
        if (convertView == null) {
            holder = new NewsViewHolder();
            switch (getItemViewType(position)) {
                case 0:
                    holder.titleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.home_news_list_title_item, parent, false);

                    convertView = holder.titleBinding.getRoot();
                    convertView.setTag(holder);
                    break;
                case 1:
                    holder.itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.home_news_list_item, parent, false);
                    // The divider is set here and again at bind time. Only the bind-time setting
                    // reaches recycled views, whose position may differ from the one they were
                    // created for.
                    if (position == getCount() - 1) {
                        holder.itemBinding.divider.setVisibility(View.INVISIBLE);
                    } else {
                        holder.itemBinding.divider.setVisibility(View.VISIBLE);
                    }
                    convertView = holder.itemBinding.getRoot();
                    convertView.setTag(holder);
                    break;
            }
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }

        switch (getItemViewType(position)) {
            case 0:

                // dataSet comes from BaseListAdapter. The title row binds item 0 as a NewsVO, the
                // same type the news rows use.
                holder.titleBinding.setVo(dataSet.get(position));

                holder.titleBinding.executePendingBindings();
                break;
            case 1:

                holder.itemBinding.setVo(dataSet.get(position));
                if (position == getCount() - 1) {
                    holder.itemBinding.divider.setVisibility(View.INVISIBLE);
                } else {
                    holder.itemBinding.divider.setVisibility(View.VISIBLE);
                }

                // The badge shows the first character of typename, so "Notice" shows "N". An empty
                // name clears the text, so a recycled row does not keep the previous letter.
                if (StringUtils.isNotEmpty(dataSet.get(position).getTypename())) {
                    holder.itemBinding.typeText.setText(dataSet.get(position).getTypename().substring(0, 1));
                } else {
                    holder.itemBinding.typeText.setText("");
                }
                // A colour pair is fetched on every bind. first is applied as the text colour and
                // second as a drawable resource id for the badge background.
                Pair<Integer, Integer> pair = ColorPicker.getColorPair();
                holder.itemBinding.typeText.setTextColor(pair.first);
                holder.itemBinding.typeText.setBackgroundDrawable(context.getResources().getDrawable(pair.second));

                holder.itemBinding.executePendingBindings();
                break;
        }


        return convertView;
    }

    /**
     * Plain holder stored with setTag; one of its two fields is filled, matching the row type.
     */
    public static class NewsViewHolder {
        public NewsItemBinding2 itemBinding;
        public NewsTitleItemBinding titleBinding;
    }
}
