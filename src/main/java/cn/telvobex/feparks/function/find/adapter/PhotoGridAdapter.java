/*
 * Shows a grid of local photo paths plus an optional add tile, which is marked by the literal
 * string "R.drawable.addimagebtn" in the path list. The adapter starts no activity and changes no
 * list itself. Every tap posts a ViewState event on the EventBus, and a subscriber reacts to it.
 * Add taps are flagged as enabled, photo taps carry an intent for PhotoPagerActivity, and delete
 * taps are flagged as checked; all three carry the tapped position as the request code.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.event.ViewState;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPagerActivity;

/**图片的gridView
 *
 */
public class PhotoGridAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * The constructor replaces this with the caller's list, so the grid shows that same list
     * object and the caller's later changes appear after a notify.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private LayoutInflater inflater;
    private boolean deleteMode = false;
    private boolean enabled = true;

    public PhotoGridAdapter(Context context, ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView photoView;
        private TextView deleteButton;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            deleteButton = (TextView) itemView.findViewById(R.id.del);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.phone_item_check, parent, false);
        return new PhotoViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoViewHolder) holder,position) ;
    }


    public void bindPhoto(PhotoViewHolder holder, final int position){
        // The marker string is compared literally. The add tile shows the add icon and has no
        // delete button.
        if("R.drawable.addimagebtn".equals(photoPaths.get(position))){
            holder.photoView.setImageResource(R.drawable.addimagebtn);
            holder.deleteButton.setVisibility(View.GONE);
            holder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewState viewState = new ViewState();
                    viewState.setRequestCode(position);
                    viewState.setView(v);
                    viewState.setEnabled(true);//表示允许图片拾取
                    de.greenrobot.event.EventBus.getDefault().post(viewState);

                }
            });
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            // Paths are treated as local files and turned into file URIs for Glide.
            Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
            Glide.with(context).load(uri).centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.ic_photo_black_48dp)
                    .error( R.drawable.ic_broken_image_black_48dp )
                    .into(holder.photoView);

            holder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewState viewState = new ViewState();
                    viewState.setRequestCode(position);
                    viewState.setView(v);
                    Intent intent = new Intent(context, PhotoPagerActivity.class);
                    intent.putExtra("current_item", position);
                    // The whole path list is passed so the pager can swipe through every photo,
                    // starting at the tapped index.
                    intent.putExtra("photos", photoPaths);
                    intent.putExtra("show_delete", true);
                    viewState.setIntent(intent);
                    de.greenrobot.event.EventBus.getDefault().post(viewState);

                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewState viewState = new ViewState();
                    viewState.setView(v);
                    // The checked flag tells the subscriber this event is a delete request for the
                    // photo at the request-code position.
                    viewState.setChecked(true);//表示点击了删除图片的按钮  点下后应该删除图片
                    viewState.setRequestCode(position);
                    de.greenrobot.event.EventBus.getDefault().post(viewState);
                }
            });
        }
    }


    public void setDeleteMode(boolean model){
        deleteMode = model;
    }

    public boolean isDeleteMode(){
        return deleteMode;
    }

    @Override
    public int getItemCount() {
        // When the first entry is the add marker, the whole list is cleared and the count reported
        // is zero.
        if(photoPaths.size()!=0 && "R.drawable.addimagebtn".equals(photoPaths.get(0))){
            photoPaths.clear();
        }
        return photoPaths.size();
    }
}
