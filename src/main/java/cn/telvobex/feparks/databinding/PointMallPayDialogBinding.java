/*
 * Shows a point mall order in a dialog, putting its title, order number and qrcode value into
 * three text views. setOrderVO registers the order as observed local field 0 and sets bit 0x1. An
 * all-properties change on the order comes back through onFieldChange and sets the same bit.
 * executeBindings takes and clears the flags under the lock and rewrites the three views whenever
 * bit 0x1 or 0x2 is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;

public class PointMallPayDialogBinding extends AbstractPointMallPayDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 10 of the eleven-element array are views found by id. Slots 0 to 3 hold the root
     * and the three bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_code, 4);
        sViewsWithIds.put(R.id.code_view_1, 5);
        sViewsWithIds.put(R.id.ll_verify_code, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.ll_save, 8);
        sViewsWithIds.put(R.id.recharge_btn, 9);
        sViewsWithIds.put(R.id.cancel, 10);
    }
    // views
    private final TextView mTitleView;
    private final TextView mOrdersNumView;

    public PointMallPayDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PointMallPayDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding to keep one observed local field, which updateRegistration
        // uses for the order.
        super(bindingComponent, root, 1
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        rootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mOrdersNumView = (TextView) bindings[2];
        this.mOrdersNumView.setTag(null);
        codeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onOrderChanged(PointMallOrderVO OrderVO, int fieldId) {
        // fieldId 0 is the data binding id for a change to all properties. A notification for a
        // single property returns false and binds nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Setter for orderVO
    @Override
    public void setOrderVO(PointMallOrderVO orderVO) {
        // Registering first moves the listener from any earlier order to this one, so a replaced
        // order no longer triggers rebinds.
        updateRegistration(0, orderVO);
        this.orderVO = orderVO;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderChanged((PointMallOrderVO) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointMallOrderVO orderVOValue = this.orderVO;
        long orderVODirtyFlags = dirtyFlags & 0x3L;
        String orderVOTitle = null;
        String orderVOOrdersNum;
        String orderVOQrcode;

        // With no dirty bit or a null order, all three strings are null, and the views are only
        // written when a bit is set.
        if (orderVODirtyFlags != 0 && orderVOValue != null) {
            // read orderVO.title
            orderVOTitle = orderVOValue.getTitle();
            // read orderVO.ordersNum
            orderVOOrdersNum = orderVOValue.getOrders_num();
            // read orderVO.qrcode
            orderVOQrcode = orderVOValue.getQrcode();
        } else {
            orderVOOrdersNum = null;
            orderVOQrcode = null;
        }
        if (orderVODirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, orderVOTitle);
            TextViewBindingAdapter.setText(this.mOrdersNumView, orderVOOrdersNum);
            // codeLayout receives the qrcode string as its text.
            TextViewBindingAdapter.setText(this.codeLayout, orderVOQrcode);
        }
    }

    // 0x1: orderVO, 0x2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false, so the order can only be set through setOrderVO.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
