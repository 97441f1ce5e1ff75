/*
 * Binds the header of an online question detail screen from an OnlineAskDetailResponse: the title,
 * the date, the expandable content and a reply-count caption. The reply list, reply box, toolbar
 * and loading mask are collected by id for the superclass but get no values here. setDetail stores
 * the response and queues a rebind, and executeBindings writes the four text fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.service.OnlineAskDetailResponse;
import cn.telvobex.support.view.ExpandableTextView;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollListView;

public class OnlineAskDetailBindingImpl extends OnlineAskDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six id-only views take slots 5 to 10, after the tagged views in 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.reply_list, 6);
        sViewsWithIds.put(R.id.reply_lyt, 7);
        sViewsWithIds.put(R.id.reply_edt, 8);
        sViewsWithIds.put(R.id.reply_btn, 9);
        sViewsWithIds.put(R.id.loading_mask_view, 10);
    }

    public OnlineAskDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: tagged views in 0 to 4 and the id-based views in 5 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OnlineAskDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order; slots 0, 1 and 4 each fill more
        // than one parameter, so those fields refer to the same view objects.
        super(bindingComponent, root, 0
            , (ExpandableTextView) bindings[2]
            , (LoadingMaskView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (NoScrollListView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[5]
            , (RelativeLayout) bindings[0]
            );
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        this.replyCountText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first bind after the tags are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit remains after this.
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
    public void setDetail(OnlineAskDetailResponse Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // ORed in under the lock, so a concurrent reset cannot lose it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass works from this snapshot; later setDetail calls set the bit again for
            // another pass.
            mDirtyFlags = 0;
        }
        String stringBuilder1 = null;
        int detailReplyCount = 0;
        String detailContent = null;
        OnlineAskDetailResponse detail = mDetail;
        String detailTitle = null;
        String detailDate = null;

        // With a null detail the strings stay null and the reply count stays at its default of
        // zero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (detail != null) {
                    // read detail.date
                    detailDate = detail.getDate();
                    // read detail.title
                    detailTitle = detail.getTitle();
                    // read detail.content
                    detailContent = detail.getContent();
                    // read detail.replyCount
                    detailReplyCount = detail.getReplyCount();
                }

                // read "问题答复（" + detail.replyCount
                stringBuilder1 = "问题答复（" + detailReplyCount;
                // read "问题答复（" + detail.replyCount + "）"
                stringBuilder1 = stringBuilder1 + "）";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, detailContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, detailDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountText, stringBuilder1);
            // Only these four views get values; the other collected views are left untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailTitle);
        }
    }
    // dirty flag: bit 0x1 detail changed, bit 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id; the response is supplied only through setDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
