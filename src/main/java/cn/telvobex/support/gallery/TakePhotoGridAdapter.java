/*
 * Holds the chosen photo paths and draws them as square cells, followed by one add cell until
 * maxCount is reached. addPhotos and setMaxCount keep the list within maxCount. The add cell asks
 * the handler for only the free slots.
 */
package cn.telvobex.support.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feparks.R;

/**
 * Cells of the photo grid: the chosen pictures, then an "add" cell while fewer than the maximum
 * are chosen; the add cell asks the handler for the remaining number, a tap on a picture removes it.
 */
public class TakePhotoGridAdapter extends BaseAdapter {
    private final Context context;
    private final int cellSize;
    private final TakePhotoHandler handler;
    private final List<String> photos = new ArrayList<>();
    private int maxCount;

    public TakePhotoGridAdapter(Context context, int cellSize, int maxCount, TakePhotoHandler handler) {
        this.context = context;
        this.cellSize = cellSize;
        this.maxCount = maxCount;
        this.handler = handler;
    }

    public void addPhotos(List<String> paths) {
        for (String path : paths) {
            // Paths beyond the limit are dropped, e.g. with maxCount 9 and 7 chosen, only the
            // first 2 of 5 new paths are kept.
            if (photos.size() < maxCount) {
                photos.add(path);
            }
        }
        notifyDataSetChanged();
    }

    public List<String> getPhotos() {
        // Returns a copy, so callers cannot change the grid's own list.
        return new ArrayList<>(photos);
    }

    public void clear() {
        photos.clear();
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Lowering the limit trims from the end, which keeps the earliest choices.
        while (photos.size() > maxCount) {
            photos.remove(photos.size() - 1);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // There is one extra slot for the add cell while the grid is not full: 3 photos with
        // maxCount 9 give 4 cells, and 9 photos give 9.
        return photos.size() < maxCount ? photos.size() + 1 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item behind it and yields null.
        return position < photos.size() ? photos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = new ImageView(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position < photos.size()) {
            Glide.with(context).load(new File(photos.get(position))).into(cell);
            cell.setOnClickListener(v -> {
                // position is captured when the cell is built. Removing a photo shifts the later
                // ones, and notifyDataSetChanged rebuilds the cells so each listener gets its new
                // index.
                photos.remove(position);
                notifyDataSetChanged();
            });
        } else {
            cell.setImageResource(R.drawable.add_photo_status);
            // Asks for only the remaining slots, e.g. 9 − 6 = 3.
            cell.setOnClickListener(v -> handler.pickPhotos(maxCount - photos.size()));
        }
        return cell;
    }
}
