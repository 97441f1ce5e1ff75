/*
 * Fills a topic tab item from a TopicMainListTabVO: the content as title, a release count text, a
 * like count text, and whether the item layout is clickable. setItem stores the value, sets bit
 * 0x1 and requests a rebind; executeBindings snapshots the flags, reads four getters once, builds
 * the count texts from string resources and writes everything together. The image views and the
 * hot layout are only located for TopicTabItemBaseBinding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.TopicMainListTabVO;

public class TopicTabItemBinding extends TopicTabItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 5 to 8; slots 1 to 4 are the bound views found by layout tags and slot 0 is
     * the root, 9 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.image_hot, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.topic_hot_pu_layout, 8);
    }

    /**
     * 0x1 marks an item change and 0x4 a full invalidate, tested together as 0x5.
     */
    private long dirtyFlags = -1L;

    // views
    private final TextView likeText;
    private final LinearLayout root;

    public TopicTabItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TopicTabItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the like text, is not passed to the base class; this class keeps it in its own
        // likeText field.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[8]
        );
        // Clears the layout tags on the root and the four bound views once mapping is done.
        this.itemLayout.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.likeText = (android.widget.TextView) bindings[3];
        this.likeText.setTag(null);
        this.releaseText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(TopicMainListTabVO Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR keeps a pending full invalidate; either bit alone passes the 0x5 test.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.telvobex.feparks.model.vo.TopicMainListTabVO item = mItem;
        // The counts default to 0, so a null item shows "0" followed by each resource string,
        // while the id stays null.
        int itemReleaseNumber = 0;
        int itemStarNumber = 0;
        java.lang.String itemId = null;
        java.lang.String itemContent = null;
        java.lang.String releaseTextValue = null;
        java.lang.String likeTextValue = null;
        boolean itemClickable = false;

        // Example: release_number 12 and star_number 3 give "12" + submit and "3" + like, each
        // string taken from the resources of the view that shows it.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.release_number
                itemReleaseNumber = item.getRelease_number();
                // read item.star_number
                itemStarNumber = item.getStar_number();
                // read item.id
                itemId = item.getId();
                // read item.content
                itemContent = item.getContent();
            }

            // read item.release_number + (releaseText.getResources().getString(R.string.submit))
            releaseTextValue = ("" + itemReleaseNumber) + releaseText.getResources().getString(R.string.submit);
            // read item.star_number + (likeText.getResources().getString(R.string.like))
            likeTextValue = ("" + itemStarNumber) + likeText.getResources().getString(R.string.like);
            // an item with id "-1" is not clickable
            itemClickable = !("-1").equals(itemId);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves itemId null, which does not equal "-1", so the layout stays
            // clickable.
            this.itemLayout.setClickable(itemClickable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeText, likeTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.releaseText, releaseTextValue);
        }
    }

    /**
     * Returns false for every id; setItem is the only entry for data.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
