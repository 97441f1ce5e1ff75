/*
 * Fills the appeal-detail layout from a ResourcesAppealDetailResponse. The constructor maps eleven
 * views, clears their tags and calls invalidateAll, while setDetail stores a new response and sets
 * the variable bit. Both paths call requestRebind, so executeBindings later copies the response
 * fields into the image and text views. mDirtyFlags is shared by setDetail, invalidateAll,
 * executeBindings and hasPendingBindings, and each of them changes or reads it inside a
 * synchronized block.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.resource.ResourcesAppealDetailResponse;
import cn.telvobex.support.component.BindingUtils;

public class AppealDetailBinding extends AppealDetailBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8–10 are found by view id, and slots 0–7 are found by tag, which is why the
     * constructor clears exactly those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRoot;
    private final TextView title;
    /**
     * Bit 0x1 marks a new detail and bit 0x2 a full invalidation; the starting -1 is overwritten
     * by invalidateAll during construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.call_img, 9);
        sViewsWithIds.put(R.id.container, 10);
    }

    public AppealDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, from slot 0 (the root) through slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AppealDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base fields in the base constructor's order, e.g. bindings[7] becomes
        // pubTime and bindings[3] becomes tel; changing one side without the other wires the wrong
        // view or fails the cast.
        super(bindingComponent, root, 0, (ImageView) bindings[9], (LinearLayout) bindings[10], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[3], (View) bindings[8]);

        userImg.setTag(null);
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        title = (TextView) bindings[4];
        title.setTag(null);
        publisher.setTag(null);
        pubTime.setTag(null);
        resType.setTag(null);
        cont.setTag(null);
        tel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDetail(ResourcesAppealDetailResponse detail) {
        this.detail = detail;
        synchronized (this) {
            // OR keeps any pending 0x2: right after construction the flags are 2, and a setDetail
            // before the first bind makes them 3, which still produces a single bind.
            mDirtyFlags |= 1;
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
        // Reading and clearing under the lock means a setDetail during this pass sets bit 0x1
        // again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ResourcesAppealDetailResponse detail = this.detail;
        String telText = null;
        String contText = null;
        String titleText = null;
        String resTypeText = null;
        String pubTimeText = null;
        String publisherText = null;
        String timeText = null;
        String userImgUrl = null;
        // Either bit passes mask 3; with a null detail every value stays null and the views are
        // written with those nulls.
        if ((dirtyFlags & 3L) != 0) {
            if (detail != null) {
                telText = detail.getTel();
                contText = detail.getCont();
                titleText = detail.getTitle();
                resTypeText = detail.getRes_type();
                userImgUrl = detail.getUserimg();
                publisherText = detail.getPublisher();
                pubTimeText = detail.getPub_time();
            }
            // The publish-time label is the fixed prefix followed directly by pub_time, with no
            // separator added.
            timeText = "发布时间:" + pubTimeText;
        }
        if ((dirtyFlags & 3L) != 0) {
            BindingUtils.loadSealImage(userImg, userImgUrl);
            TextViewBindingAdapter.setText(title, titleText);
            TextViewBindingAdapter.setText(publisher, publisherText);
            TextViewBindingAdapter.setText(pubTime, timeText);
            TextViewBindingAdapter.setText(resType, resTypeText);
            TextViewBindingAdapter.setText(cont, contText);
            TextViewBindingAdapter.setText(tel, telText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; dropping bit 0x1 is harmless because executeBindings
            // treats both bits the same way.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
