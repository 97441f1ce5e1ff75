/*
 * Declares the views and the FileInfo variable shared by gallery item layouts. The constructor
 * stores the mapped views in final fields. Subclasses implement setItem to store the entry and
 * schedule a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.gallery.FileAdapter.FileInfo;

public abstract class GalleryItemBaseBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public final ImageView ivDelete;
    public final ImageView ivPhoto;
    public final RelativeLayout rootLayout;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    /**
     * The current file entry, assigned in the subclass's setItem and read by its binding pass.
     */
    protected FileInfo item;

    protected GalleryItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
        RelativeLayout rootLayout, ImageView ivCover, TextView tvTitle, ImageView ivPhoto, ImageView ivDelete, TextView tvSubtitle) {
        // localFieldCount is how many observable fields the binding tracks; GalleryItemBinding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.ivPhoto = ivPhoto;
        this.ivDelete = ivDelete;
        this.tvSubtitle = tvSubtitle;
    }
    public abstract void setItem(FileInfo item);

}
