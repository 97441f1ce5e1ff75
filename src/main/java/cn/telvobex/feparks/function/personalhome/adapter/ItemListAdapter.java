package cn.telvobex.feparks.function.personalhome.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

/**
 * Rows of a list floor (ListFloorView): one line per item name; the floor's title tells the click
 * handler which kind of list it is.
 */
public class ItemListAdapter extends BaseListAdapter<BannerVO> {

    private String title;

    public ItemListAdapter(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int pad = DisplayUtil.dpToPxInt(12);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setTextColor(0xFF212121);
        row.setText(getItem(position).getItemname());
        return row;
    }
}
