/*
 * Shows one selectable topic row: a title and two count lines built from a TopicAddSelectVo.
 * setItem stores the item and schedules a rebind. executeBindings turns the two integer counts
 * into text by appending a string resource to each. The image view in slot 4 is found by id and
 * exposed, but nothing in this class writes to it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.topicv4.model.TopicAddSelectVo;

public class TopicSelectItemBinding extends TopicSelectItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot 4 is the item image; slots 0 to 3 are the root and the three text views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_img, 4);
    }

    private final LinearLayout rootLayout;
    /**
     * All bits are set at first, narrowed to 0x2 by the constructor's invalidateAll; setItem adds
     * 0x1.
     */
    private long mDirtyFlags = -1;

    public TopicSelectItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private TopicSelectItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.releaseCountText.setTag(null);
        this.starCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(TopicAddSelectVo Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one item.
        cn.telvobex.feparks.function.topicv4.model.TopicAddSelectVo item = this.item;
        java.lang.String itemTitle = null;
        int itemRelease_number = 0;
        int itemStar_number = 0;
        java.lang.String starCountTextViewItemStar_number = null;
        java.lang.String releaseCountTextViewItemRelease_number = null;

        // With a null item the counts stay 0, so both count texts begin with 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.release_number
                    itemRelease_number = item.getRelease_number();
                    // read item.star_number
                    itemStar_number = item.getStar_number();
                }

                // Concatenating with an empty string turns the int into decimal text. Example:
                // release_number 12 and star_number 3 give 12 followed by the fx_wg string, and 3
                // followed by the submit string.
                java.lang.String javaLangStringItemRelease_number = "" + itemRelease_number;
                java.lang.String javaLangStringItemStar_number = "" + itemStar_number;
                // read "" + item.release_number + @string/fx_wg
        releaseCountTextViewItemRelease_number = javaLangStringItemRelease_number + releaseCountText.getResources().getString(R.string.fx_wg);
                // read "" + item.star_number + @string/submit
        starCountTextViewItemStar_number = javaLangStringItemStar_number + starCountText.getResources().getString(R.string.submit);
    }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are written together whenever bit 0x1 or 0x2 is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.releaseCountText, releaseCountTextViewItemRelease_number);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.starCountText, starCountTextViewItemStar_number);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 meets the 0x3 mask, so all three texts are rebuilt, resource suffixes
            // included.
            mDirtyFlags = 0x2L;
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

    /**
     * Every id is refused, so the item is set through setItem.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
