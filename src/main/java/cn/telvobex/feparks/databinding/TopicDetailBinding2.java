/*
 * Shows the header of a topic detail: title, author name, post time and avatar taken from a
 * TopicDetailResponse. The public constructor maps the view tree into eleven slots. The private
 * constructor passes every view, root included, to TopicDetailBindingBase in parameter order.
 * setDetail stores the response and asks for a rebind, and executeBindings then copies its four
 * fields into the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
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

public class TopicDetailBinding2 extends TopicDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 5 to 10 are found by id only; slots 0 to 4 are the root and the four views that get
     * values.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_wrap, 5);
        sViewsWithIds.put(R.id.praise_wrap, 6);
        sViewsWithIds.put(R.id.praise_img, 7);
        sViewsWithIds.put(R.id.praise_btn, 8);
        sViewsWithIds.put(R.id.praise_count, 9);
        sViewsWithIds.put(R.id.commentCount, 10);
    }

    /**
     * All bits are set at first, then 0x2 from the constructor's invalidateAll; 0x1 marks a new
     * detail, and either bit meets the 0x3 mask.
     */
    private long mDirtyFlags = -1;

    public TopicDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    private TopicDetailBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The root in slot 0 is passed as the last argument and becomes rootLayout in the base,
        // which is why its tag is cleared below and this class has no root field of its own.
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
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDetail(TopicDetailResponse Detail) {
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Dirty bits are taken and cleared under the lock used by setDetail and invalidateAll, so
        // a setDetail during the pass sets 0x1 again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.telvobex.feparks.model.protocol.TopicDetailResponse detail = this.detail;
        java.lang.String detailTopicname = null;
        java.lang.String detailUserimg = null;
        java.lang.String detailCreatetime = null;
        java.lang.String detailUsername = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null detail no getter runs and each value stays null.
                if (detail != null) {
                    // read detail.topicname
                    detailTopicname = detail.getTopicname();
                    // read detail.userimg
                    detailUserimg = detail.getUserimg();
                    // read detail.createtime
                    detailCreatetime = detail.getCreatetime();
                    // read detail.username
                    detailUsername = detail.getUsername();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, detailCreatetime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, detailUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailTopicname);
            BindingUtils.loadSealImage(this.avatarImage, detailUserimg);
        }
    }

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

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
