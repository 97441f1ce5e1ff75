/*
 * Keeps the rows in one List that getCount and getItem read, and every change method calls
 * notifyDataSetChanged so the ListView redraws.
 */
package cn.telvobex.support.view.swiperefresh;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter base of the list screens: holds the items (dataSet) that subclasses draw in
 * getView, and lets the screens replace, append, insert and remove them.
 */
public abstract class BaseListAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    protected List<T> dataSet = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    public BaseListAdapter(Context context, List<T> data) {
        this(context);
        if (data != null) {
            // The list handed in is kept, not copied: later edits through this adapter change the
            // caller's list, and that list must allow adds and removes for addItems, addItem and
            // removeItem.
            dataSet = data;
        }
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public T getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they shift whenever items are inserted or removed.
        return position;
    }

    public List<T> getDataSet() {
        return dataSet;
    }

    public void setDataSet(List<T> data) {
        dataSet = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void resetItems(List<T> items) {
        // A fresh list is used, so a list given earlier through the constructor or setDataSet is
        // left untouched; null items leaves the adapter empty.
        dataSet = new ArrayList<>();
        addItems(items);
    }

    public void addItems(List<T> items) {
        if (items != null) {
            dataSet.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        dataSet.add(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        dataSet.remove(position);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataSet.clear();
        notifyDataSetChanged();
    }
}
