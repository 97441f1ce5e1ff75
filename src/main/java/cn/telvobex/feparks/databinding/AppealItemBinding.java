/*
 * Binds one appeal list entry from a ReourcesAppealVO to its title, content, time and
 * resource-type text views. Construction maps eight views, clears the tags of the five found by
 * tag, and invalidates. setAppeal stores the item, sets bit 0x1 and requests a rebind, and
 * executeBindings later copies the fields across. Every method that changes mDirtyFlags does so
 * inside a synchronized block.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ReourcesAppealVO;

public class AppealItemBinding extends AppealItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRoot;
    private final TextView titleText;
    private final TextView contentText;
    private long mDirtyFlags = -1L;

    static {
        // Slots 5–7 are found by id, and slots 0–4 are found by tag, so the constructor clears the
        // tags on slots 0–4.
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.more_btn, 7);
    }

    public AppealItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AppealItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes slots 5, 6, 7, 4 and 3 in that order, while titleText (slot
        // 1) and contentText (slot 2) are private fields of this class.
        super(bindingComponent, root, 0, (CardView) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3]);

        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.resTypeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAppeal(ReourcesAppealVO appeal) {
        this.appeal = appeal;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so the flags become 3 and one bind still
            // covers both changes.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock lets an appeal set during the bind mark bit 0x1 again, which
            // schedules a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReourcesAppealVO appeal = this.appeal;
        String title = null;
        String cont = null;
        String pubTime = null;
        String resType = null;
        String timeText = null;
        if ((dirtyFlags & 3L) != 0) {
            // A null appeal leaves all four strings null, but the time label is still built from
            // the prefix.
            if (appeal != null) {
                cont = appeal.getCont();
                title = appeal.getTitle();
                resType = appeal.getRes_type();
                pubTime = appeal.getPub_time();
            }
            // The displayed time is the publish-time prefix followed directly by pub_time.
            timeText = "发布时间:" + pubTime;
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.contentText, cont);
            TextViewBindingAdapter.setText(this.timeText, timeText);
            TextViewBindingAdapter.setText(this.resTypeText, resType);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation bit; replacing bit 0x1 does no harm because both bits trigger the
            // same work.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
