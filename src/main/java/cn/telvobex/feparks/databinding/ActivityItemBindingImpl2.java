/*
 * Binds an ActivityVO, read from the mActivity field, onto a list-item layout whose root is a
 * RelativeLayout. The constructor resolves nine view slots through mapBindings, hands eight of
 * them to the ActivityItemBinding superclass, keeps the root itself and marks the binding dirty.
 * Pending work lives in the mDirtyFlags bit set, which is touched only while synchronized on the
 * binding. executeBindings swaps the flags to zero, reads the model's strings and writes them into
 * four text views and two image views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.support.component.BindingUtils;

public class ActivityItemBindingImpl2 extends ActivityItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of views that have no binding expression to their slots; read and username
        // take slots 7 and 8, after the root and the six bound views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.read, 7);
        sViewsWithIds.put(R.id.username, 8);
    }

    // views
    private final RelativeLayout layoutRoot;

    public ActivityItemBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine is the slot count, one past the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityItemBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable model fields are watched; the view
        // arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            );
        // Clears the binding tags mapBindings used to find the bound views, the root included.
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.addressText.setTag(null);
        this.timeText.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.summaryText.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings pass so the views are filled before any model change.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with the _all bit 0x2, which executeBindings accepts on its own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityVO mActivity = this.mActivity;
        java.lang.String activityActivePosterUrl = null;
        java.lang.String activityActiveName = null;
        java.lang.String activityCommentCount = null;
        java.lang.String activityJoinCount = null;
        java.lang.String activityStartTimeStr = null;

        // E.g. right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the model
        // is read.
        if (((dirtyFlags & 0x3L) != 0)) {

                // With a null model every local stays null, and null is what the views below
                // receive.
                if (mActivity != null) {
                    // read activity.joinCount
                    activityJoinCount = mActivity.getJoinCount();
                    // read activity.activeName
                    activityActiveName = mActivity.getActiveName();
                    // read activity.activePosterUrl
                    activityActivePosterUrl = mActivity.getActivePosterUrl();
                    // read activity.startTimeStr
                    activityStartTimeStr = mActivity.getStartTimeStr();
                    // read activity.commentCount
                    activityCommentCount = mActivity.getCommentCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The one poster URL feeds both the cover image and, through loadSealImage, the badge
            // image.
            BindingUtils.loadImage(this.coverImage, activityActivePosterUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, activityActiveName);
            // addressText shows the comment count and timeText the join count, as read above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, activityCommentCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, activityJoinCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, activityStartTimeStr);
            BindingUtils.loadSealImage(this.badgeImage, activityActivePosterUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): _all
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
