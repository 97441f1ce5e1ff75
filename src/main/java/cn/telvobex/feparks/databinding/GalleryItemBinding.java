/*
 * Binds a FileInfo entry to a gallery cell. Name and size become the title and subtitle, FileUtils
 * picks an icon from the name, and an image is loaded from the path. Whether the path is empty
 * decides which of two image views is shown. The constructor maps six slots, clears tags and
 * requests the first pass. setItem stores the entry and raises a dirty bit, and executeBindings
 * consumes the bits under the lock and writes every view when the 0x6 mask matches.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.gallery.FileAdapter.FileInfo;
import cn.telvobex.support.utils.FileUtils;

public class GalleryItemBinding extends GalleryItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        // Only the delete button is located by id, into slot 5.
        sViewsWithIds.put(R.id.del_btn, 5);
    }

    public GalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots cover indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears binding tags on the five tagged views; slot 5 was found by id and has none.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.ivPhoto.setTag(null);
        this.ivDelete.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-rebind bit because 0x2 is taken by the item; both fall in
                // the 0x6 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(FileInfo item) {
        this.item = item;
        synchronized(this) {
            // Example: after setItem alone, 0x2 & 0x6 = 0x2, so the next pass rebinds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps bits set during the pass for a following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ivPhotoAndroidViewVisibleAndroidDatabindingCollectionsIsEmptyItemPathViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable ivPhotoAndroidDatabindingCollectionsEmptyItemExtensionDrawableIcFileFolderPngJavaLangObjectNullIcFileOtherPng = null;
        java.lang.String itemSize = null;
        java.lang.String itemName = null;
        cn.telvobex.support.gallery.FileAdapter.FileInfo item = this.item;
        java.lang.String itemPath = null;
        int ivDeleteAndroidViewVisibleAndroidDatabindingCollectionsIsEmptyItemPathViewVISIBLEViewGONE = 0;
        boolean androidDatabindingCollectionsIsEmptyItemPath = false;

        // With a null item, size, path and name stay null, and the emptiness test and the icon
        // lookup run on those nulls.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.size
                    itemSize = item.getSize();
                    // read item.path
                    itemPath = item.getPath();
                    // read item.name
                    itemName = item.getName();
                }


                // read FileUtils.isEmpty(item.path)
                androidDatabindingCollectionsIsEmptyItemPath = FileUtils.isEmpty(itemPath);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidDatabindingCollectionsIsEmptyItemPath) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read FileUtils.isEmpty(item.path) ? View.GONE : View.VISIBLE
                ivPhotoAndroidViewVisibleAndroidDatabindingCollectionsIsEmptyItemPathViewGONEViewVISIBLE = ((androidDatabindingCollectionsIsEmptyItemPath) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read FileUtils.isEmpty(item.path) ? View.VISIBLE : View.GONE
                ivDeleteAndroidViewVisibleAndroidDatabindingCollectionsIsEmptyItemPathViewVISIBLEViewGONE = ((androidDatabindingCollectionsIsEmptyItemPath) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read FileUtils.getFileIcon(item.name)
                ivPhotoAndroidDatabindingCollectionsEmptyItemExtensionDrawableIcFileFolderPngJavaLangObjectNullIcFileOtherPng = FileUtils.getFileIcon(itemName);
        }
        // If FileUtils.isEmpty(path) is true, ivPhoto becomes GONE and ivDelete VISIBLE; otherwise
        // it is the reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvSubtitle, itemSize);
            // The path goes to BindingUtils.loadImageDefault even when it is empty.
            BindingUtils.loadImageDefault(this.ivDelete, itemPath);
            // The icon from FileUtils.getFileIcon(name) is set whether or not ivPhoto is visible.
            ImageViewBindingAdapter.setImageDrawable(this.ivPhoto, ivPhotoAndroidDatabindingCollectionsEmptyItemExtensionDrawableIcFileFolderPngJavaLangObjectNullIcFileOtherPng);
            this.ivPhoto.setVisibility(ivPhotoAndroidViewVisibleAndroidDatabindingCollectionsIsEmptyItemPathViewGONEViewVISIBLE);
            this.ivDelete.setVisibility(ivDeleteAndroidViewVisibleAndroidDatabindingCollectionsIsEmptyItemPathViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so the entry can only be supplied through setItem.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
