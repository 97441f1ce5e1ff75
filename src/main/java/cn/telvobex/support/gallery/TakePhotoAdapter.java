/*
 * RecyclerView adapter for a photo picker grid. It shows each chosen path as a rounded thumbnail
 * with a delete button and, while under the cap, one extra add tile at the end. Tapping the add
 * tile asks the TakePhotoHandler to pick as many photos as slots remain; addPhotos appends paths.
 * getPhotos returns only the non-empty paths.
 */
package cn.telvobex.support.gallery;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TakePhotoItemBinding;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TakePhotoAdapter extends RecyclerView.Adapter {
    private List<String> photos = new ArrayList<>();
    /**
     * Stays 0 until setMaxCount is called, and at 0 no add tile is shown.
     */
    private int maxCount;
    private TakePhotoHandler photoHandler;

    public TakePhotoAdapter(TakePhotoHandler photoHandler) {
        this.photoHandler = photoHandler;
    }

    private void removePhoto(int position) {
        photos.remove(position);
        // A full refresh rebinds every row, so the positions captured by the delete listeners
        // follow the shifted list.
        notifyDataSetChanged();
    }

    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        TakePhotoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.gallery_new_take_photo_item, parent, false);
        return new PhotoViewHolder(binding.getRoot());
    }

    public List<String> getPhotos() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            String path = photos.get(i);
            if (StringUtils.isNotEmpty(path))
                result.add(path);
        }

        return result;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void bindHolder(PhotoViewHolder holder, int position) {
        // Asks only for the remaining slots, e.g. a cap of 6 with 2 photos requests 4.
        holder.binding.ivPhoto.setOnClickListener(view -> photoHandler.pickPhotos(maxCount - photos.size()));
        holder.binding.ivDelete.setOnClickListener(view -> removePhoto(position));

        // The position one past the last photo is the add tile. It alone is clickable for picking,
        // and its delete button is hidden.
        if (position == photos.size()) {
            holder.binding.ivPhoto.setClickable(true);
            holder.binding.ivDelete.setVisibility(View.GONE);
            ImageLoader.displayRoundImage(holder.binding.ivPhoto, R.drawable.add_photo_status);

        } else {
            String path = photos.get(position);
            holder.binding.ivDelete.setVisibility(View.VISIBLE);
            ImageLoader.displayRoundImage(holder.binding.ivPhoto, path);
            holder.binding.ivPhoto.setClickable(false);
        }
    }

    /**
     * A null or empty list is ignored. Paths are appended without checking the cap.
     */
    public void addPhotos(List<String> photos) {
        if (null == photos || photos.size() == 0)
            return;

        for (String path : photos) {
            this.photos.add(path);
        }

        notifyDataSetChanged();
    }

    public void clearPhotos() {
        photos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A cap of 6 with 3 photos gives 4 items, the last being the add tile. With 6 photos there
        // are 6 items and no tile.
        return photos.size() < maxCount ? photos.size() + 1 : photos.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift after a removal.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        TakePhotoItemBinding binding;

        PhotoViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
