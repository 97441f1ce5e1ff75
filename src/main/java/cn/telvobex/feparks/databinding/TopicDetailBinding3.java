/*
 * Shows a topic detail header: the avatar, user name, creation time and topic name from a
 * TopicDetailResponse. setDetail stores the response in the inherited field detail, sets dirty bit
 * 1 and asks for a rebind. executeBindings takes and clears the flags under lock and, on bit 1 or
 * 2, writes the four values. Other views, such as the praise and comment controls, are only
 * located and handed to the base class; this pass does not write them.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.TopicDetailResponse;
import cn.telvobex.support.component.BindingUtils;

public class TopicDetailBinding3 extends TopicDetailBindingBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views located by id fill slots 5 to 10, after the five tag-located slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_wrap, 5);
        sViewsWithIds.put(R.id.praise_wrap, 6);
        sViewsWithIds.put(R.id.praise_img, 7);
        sViewsWithIds.put(R.id.praise_btn, 8);
        sViewsWithIds.put(R.id.praise_count, 9);
        sViewsWithIds.put(R.id.commentCount, 10);
    }

    private long mDirtyFlags = -1L;

    public TopicDetailBinding3(DataBindingComponent bindingComponent, View root) {
        // Eleven slots in total; mapBindings fills them from both tags and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TopicDetailBinding3(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The casts must follow the base constructor's parameter order; each slot's type must
        // match the view actually found there.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (GridLayout) bindings[7]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        // Only the tag-located views, slots 0 to 4, get their tags cleared.
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDetail(TopicDetailResponse detail) {
        this.detail = detail;
        // The lock pairs with the read-and-clear in executeBindings, so no update is lost.
        synchronized (this) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under lock lets a setDetail call during the pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicDetailResponse detail = this.detail;
        String detailTopicname = null;
        String detailUserimg = null;
        String detailCreatetime = null;
        String detailUsername = null;

        // With a null detail all four values stay null and are still written below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detail != null) {
                detailTopicname = detail.getTopicname();
                detailUserimg = detail.getUserimg();
                detailCreatetime = detail.getCreatetime();
                detailUsername = detail.getUsername();
            }
        }
        // Avatar loading goes through loadSealImage, the same helper the other bindings use for
        // user images.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, detailCreatetime);
            TextViewBindingAdapter.setText(this.nameText, detailUsername);
            TextViewBindingAdapter.setText(this.titleText, detailTopicname);
            BindingUtils.loadSealImage(this.avatarImage, detailUserimg);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 2 in place of their current value; the 0x3 mask still covers it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id; the response can only be set through setDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
