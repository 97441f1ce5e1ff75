/*
 * Binds a forum post's content and creation time into a card, while the other views of the layout
 * are found by id and handed to ForumPostBaseBinding without any expressions. The constructor maps
 * fourteen slots, clears the tags on the three tagged views and requests the first pass.
 * executeBindings takes and clears the dirty bits under the lock, then reads the item field
 * through two getters and writes the two texts.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.NoScrollGridView;

public class ForumPostBinding extends ForumPostBaseBinding {

    private static final IncludedLayouts sIncludes =  null;
    /**
     * Eleven ids fill slots 3 through 13; slots 0 to 2 are the views found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.repost_count, 5);
        sViewsWithIds.put(R.id.comment_count, 6);
        sViewsWithIds.put(R.id.name_tv, 7);
        sViewsWithIds.put(R.id.thumbnail_imgv, 8);
        sViewsWithIds.put(R.id.thumbnail_grdv, 9);
        sViewsWithIds.put(R.id.split_view, 10);
        sViewsWithIds.put(R.id.common_btn, 11);
        sViewsWithIds.put(R.id.like_btn, 12);
        sViewsWithIds.put(R.id.read_btn, 13);
    }

    public ForumPostBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots cover indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ForumPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (View) bindings[10]
            , (NoScrollGridView) bindings[9]
            , (ImageView) bindings[8]
            );
        // Only slots 0, 1 and 2 carry binding tags, so only these three are cleared.
        this.cardView.setTag(null);
        this.tvContent.setTag(null);
        this.tvCreateTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the next pass rewrites both texts.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step so bits set during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingObservableFieldString = null;
        java.lang.String replyContentString = null;
        // Read once so the whole pass uses one item even if the field is reassigned meanwhile.
        cn.telvobex.feparks.model.vo.ForumVO item = this.item;

        // With a null item both strings stay null, and the two texts are cleared below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.create_time
                    androidDatabindingObservableFieldString = item.getCreate_time();
                    // read item.content
                    replyContentString = item.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The post content goes to tvContent and create_time goes to tvCreateTime.
            TextViewBindingAdapter.setText(this.tvContent, replyContentString);
            TextViewBindingAdapter.setText(this.tvCreateTime, androidDatabindingObservableFieldString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so setVariable cannot be used to supply the item.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
