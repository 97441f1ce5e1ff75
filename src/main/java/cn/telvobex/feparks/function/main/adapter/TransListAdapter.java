/*
 * Adapts a list of TransList entries to an AdapterView. Each entry shows as a single image and is
 * registered with the view tracker under a page id and name set beforehand. Views are reused
 * through a ViewHolder stored in the view's tag, and item ids are just positions.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.base.TransList;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.viewtracker.utils.TrackerUtils;

import java.util.List;

public class TransListAdapter extends BaseAdapter {
    private List<TransList> transLists;
    private Context context;
    private String trackerPageId;
    private String trackerPageName;

    public TransListAdapter(Context context, List<TransList> transLists) {
        this.context = context;
        // The list is kept by reference, so getCount and getView read it live.
        this.transLists = transLists;
    }

    public TransList getTransList(int i) {
        return transLists.get(i);
    }

    public void setTrackerPageId(String trackerPageId) {
        this.trackerPageId = trackerPageId;
    }

    public void setTrackerPageName(String trackerPageName) {
        this.trackerPageName = trackerPageName;
    }

    @Override
    public int getCount() {
        return transLists.size();
    }

    @Override
    public Object getItem(int position) {
        return getTransList(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout root's width and height attributes are not
            // turned into layout params here.
            convertView = LayoutInflater.from(context).inflate(R.layout.more_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TransList transList = getTransList(position);

        // The tracking label is the title when it is present, otherwise the background image
        // string. Page id and name are null unless their setters ran first.
        TrackerUtils.INSTANCE.trackerView(holder.icon, trackerPageId, trackerPageName, getTransList(position).getBusinessType(), getTransList(position).getTags(),
                StringUtils.isEmpty(getTransList(position).getTitle()) ? getTransList(position).getBackgroundImage() : getTransList(position).getTitle());

        // The row shows the background image, resolved against the icon view, with a transparent
        // placeholder.
        ImageLoader.displayImage(holder.icon, StyleUtils.resolveUrl(holder.icon, transList.getBackgroundImage()), R.color.transparent);

        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
    }
}
