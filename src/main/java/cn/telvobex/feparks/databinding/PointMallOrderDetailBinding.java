/*
 * Fills a point mall order detail screen from a PointMallOrderVO and an AddressVO. setOrder
 * registers the order as observed local field 0 and sets bit 0x1, setAddress sets bit 0x2, and
 * invalidateAll sets 0x10. executeBindings takes and clears these bits under the lock, then
 * updates only the views whose inputs are dirty: mask 0x11 covers the order views and mask 0x12
 * covers the address view. Missing strings fall back to the R.string.empty resource, and the
 * payment method label is chosen from consum_type. The address is not observed, so a change inside
 * it needs another setAddress call.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.pointmall.view.MyIntegralFormView;
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.component.BindingUtils;

public class PointMallOrderDetailBinding extends PointMallOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the 21 views found by id to slots 17 to 37 of the 38-element mapBindings array. Slots 0
     * to 16 hold the root and the tagged bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telvobex.feparks.R.id.toolbar_layout, 17);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.integral_form_view, 18);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.ll_code, 19);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.code_view_1, 20);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.ll_verify_code, 21);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.tv_content, 22);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.distribution_contract, 23);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.distribution_mode, 24);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.distribution_mode_tv, 25);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.logistics_company, 26);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.logistics_number, 27);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.title_layout, 28);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.payment_method, 29);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.integral_count, 30);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.total_price, 31);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.freight_layout, 32);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.actual_price, 33);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.bottom_layout, 34);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.contact_btn, 35);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.re_exchange, 36);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.confirm_btn, 37);
    }
    // views
    private final RelativeLayout mRootLayout;
    /**
     * These bound views are held only by this class. The base class holds the rest, including
     * every view found by id.
     */
    private final TextView mPaymentMethodView;
    private final TextView mFreightView;
    private final TextView mBuyCountView;
    private final TextView mBuyCountView2;
    private final TextView mBuyCountView3;
    private final TextView mBuyCountView4;
    private final TextView mIntegralView;
    private final TextView mAddressView;
    private final TextView mOrdersNumView;
    private final TextView mCreateTimeView;
    private final TextView mLogisticsCompanyView;
    private final TextView mLogisticsNumberView;
    private final TextView mMarkDescView;

    public PointMallOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 38 is the size of the bindings array, so every bound or id-found view has a fixed slot
        // from 0 to 37, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private PointMallOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because only the order is observed, at local field 0. The base
        // class receives the layout's views in its own parameter order, which mixes bound slots
        // such as 1, 8 and 9 with id-found ones.
        super(bindingComponent, root, 1
            , (TextView) bindings[33]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[34]
            , (ImageView) bindings[20]
            , (TextView) bindings[37]
            , (TextView) bindings[35]
            , (TextView) bindings[23]
            , (RelativeLayout) bindings[24]
            , (TextView) bindings[25]
            , (RelativeLayout) bindings[32]
            , (TextView) bindings[30]
            , (MyIntegralFormView) bindings[18]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[27]
            , (RelativeLayout) bindings[29]
            , (TextView) bindings[36]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[28]
            , (View) bindings[17]
            , (TextView) bindings[31]
            , (TextView) bindings[22]
            , (TextView) bindings[1]
            );
        // Each bound view's tag is cleared once mapBindings has used it. payText and
        // expressCompanyText are held by the base class.
        this.goodsImage.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slots 10 to 16 hold the payment, freight, four buy-count and integral views. Slots 2 to
        // 7 hold the address, order number, creation time, logistics company, logistics number and
        // remark views.
        this.mPaymentMethodView = (TextView) bindings[10];
        this.mPaymentMethodView.setTag(null);
        this.mFreightView = (TextView) bindings[11];
        this.mFreightView.setTag(null);
        this.mBuyCountView = (TextView) bindings[12];
        this.mBuyCountView.setTag(null);
        this.mBuyCountView2 = (TextView) bindings[13];
        this.mBuyCountView2.setTag(null);
        this.mBuyCountView3 = (TextView) bindings[14];
        this.mBuyCountView3.setTag(null);
        this.mBuyCountView4 = (TextView) bindings[15];
        this.mBuyCountView4.setTag(null);
        this.mIntegralView = (TextView) bindings[16];
        this.mIntegralView.setTag(null);
        this.mAddressView = (TextView) bindings[2];
        this.mAddressView.setTag(null);
        this.mOrdersNumView = (TextView) bindings[3];
        this.mOrdersNumView.setTag(null);
        this.mCreateTimeView = (TextView) bindings[4];
        this.mCreateTimeView.setTag(null);
        this.mLogisticsCompanyView = (TextView) bindings[5];
        this.mLogisticsCompanyView.setTag(null);
        this.mLogisticsNumberView = (TextView) bindings[6];
        this.mLogisticsNumberView.setTag(null);
        this.mMarkDescView = (TextView) bindings[7];
        this.mMarkDescView.setTag(null);
        payText.setTag(null);
        expressCompanyText.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x10, which passes both the 0x11 and 0x12 masks, so the first pass
        // writes every bound view.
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
            // Assigning 0x10 drops any pending 0x1 or 0x2 bit. That is harmless because 0x10
            // already satisfies both masks.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onOrderChanged(PointMallOrderVO Order, int fieldId) {
        // Only fieldId 0, the data binding id for an all-properties change, marks the order dirty.
        // A single-property notification returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Setter for order
    @Override
    public void setOrder(PointMallOrderVO order) {
        // Registering before storing moves the listener off any previous order and onto this one
        // under local field 0.
        updateRegistration(0, order);
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    // Setter for address
    @Override
    public void setAddress(AddressVO address) {
        // Only bit 0x2 is set. It matches 0x12 but not 0x11, so a new address rewrites just the
        // address view.
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the order registered in setOrder. No other local field is registered in
        // this class.
        switch (localFieldId) {
            case 0 :
                return onOrderChanged((PointMallOrderVO) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means bits set by setters during this pass carry over
        // to the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressVO address = this.address;
        PointMallOrderVO orderValue = this.order;

        // 0x12 is nonzero after a new address or a full invalidation.
        long addressDirtyFlags = dirtyFlags & 0x12L;
        String addressAddr;
        String addressAddress;
        boolean addressAddrNotNull;
        boolean addressAddressNotNull;
        // A null address makes both parts null, which later selects the fallback resource for each
        // part.
        if (addressDirtyFlags != 0) {
            if (address != null) {
                // read address.addr
                addressAddr = address.getAddr();
                // read address.address
                addressAddress = address.getAddress();
            } else {
                addressAddress = null;
                addressAddr = null;
            }
            addressAddrNotNull = addressAddr != null;
            addressAddressNotNull = addressAddress != null;
            // These higher bits record which branch was taken. The later choices read the booleans
            // directly, not these bits.
            if (addressDirtyFlags != 0) {
                if (addressAddrNotNull) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (addressAddressNotNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            addressAddress = null;
            addressAddr = null;
            addressAddrNotNull = false;
            addressAddressNotNull = false;
        }

        // 0x11 is nonzero after a new order, an all-properties change on the order, or a full
        // invalidation.
        long orderDirtyFlags = dirtyFlags & 0x11L;
        String orderLogisticsNumber;
        boolean orderLogisticsCompanyNotNull;
        boolean orderOrdersNumNotNull;
        boolean orderCreateTimeNotNull;
        boolean orderTypeEquals0;
        boolean orderLogisticsNumberNotNull;
        String stringValueOfOrderBuyCount;
        boolean orderMarkDescNotNull;
        String orderConsumType;
        String orderIntegral;
        String orderQrcode;
        String orderTitle;
        String orderFeeInfo;
        String orderImgs;
        String orderCreateTime;
        String orderMarkDesc;
        String orderLogisticsCompany;
        String orderOrdersNum;
        // Every order string is read here in one pass, and a null order makes every one of them
        // null.
        if (orderDirtyFlags != 0) {
            String orderBuyCount;
            if (orderValue != null) {
                orderLogisticsCompany = orderValue.getLogistics_company();
                orderOrdersNum = orderValue.getOrders_num();
                orderCreateTime = orderValue.getCreate_time();
                orderConsumType = orderValue.getConsum_type();
                orderIntegral = orderValue.getIntegral();
                orderLogisticsNumber = orderValue.getLogistics_number();
                orderQrcode = orderValue.getQrcode();
                orderBuyCount = orderValue.getBuy_count();
                orderFeeInfo = orderValue.getFeeInfo();
                orderMarkDesc = orderValue.getMark_desc();
                orderImgs = orderValue.getImgs();
                orderTitle = orderValue.getTitle();
            } else {
                orderConsumType = null;
                orderBuyCount = null;
                orderLogisticsCompany = null;
                orderOrdersNum = null;
                orderCreateTime = null;
                orderIntegral = null;
                orderLogisticsNumber = null;
                orderQrcode = null;
                orderTitle = null;
                orderFeeInfo = null;
                orderMarkDesc = null;
                orderImgs = null;
            }
            // These null tests decide below whether each value or the fallback resource is shown.
            orderLogisticsCompanyNotNull = orderLogisticsCompany != null;
            orderOrdersNumNotNull = orderOrdersNum != null;
            orderCreateTimeNotNull = orderCreateTime != null;
            // A consum_type of "0" selects the jifen_xsxf resource as the payment method further
            // down.
            orderTypeEquals0 = "0".equals(orderConsumType);
            orderLogisticsNumberNotNull = orderLogisticsNumber != null;
            // The buy count gets a leading ×, so a buy_count of "2" shows as ×2 in all four count
            // views.
            stringValueOfOrderBuyCount = "×" + orderBuyCount;
            orderMarkDescNotNull = orderMarkDesc != null;
            if (orderDirtyFlags != 0) {
                if (orderLogisticsCompanyNotNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (orderOrdersNumNotNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (orderCreateTimeNotNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // 0x8000 marks a consum_type other than "0". It is the only one of these branch bits
            // that is read again, to pick the payment label.
            if ((dirtyFlags & 0x11L) != 0) {
                if (orderTypeEquals0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (orderLogisticsNumberNotNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (orderMarkDescNotNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            // With no order bit set, every order value and test is cleared and the order views are
            // not touched.
            orderFeeInfo = null;
            orderImgs = null;
            orderTitle = null;
            orderConsumType = null;
            orderIntegral = null;
            orderQrcode = null;
            orderTypeEquals0 = false;
            stringValueOfOrderBuyCount = null;
            orderLogisticsCompany = null;
            orderOrdersNum = null;
            orderCreateTime = null;
            orderLogisticsNumber = null;
            orderMarkDesc = null;
            orderLogisticsCompanyNotNull = false;
            orderOrdersNumNotNull = false;
            orderCreateTimeNotNull = false;
            orderMarkDescNotNull = false;
            orderLogisticsNumberNotNull = false;
        }

        // missing order values fall back to the empty string resource
        String orderLogisticsNumberText;
        // Each missing value is replaced by the R.string.empty resource, read from the view that
        // will show it. For example, a null logistics_number shows that resource, while "A1" shows
        // A1 unchanged.
        if ((dirtyFlags & 0x11L) != 0) {
            orderLogisticsNumberText = orderLogisticsNumberNotNull ? orderLogisticsNumber : this.mLogisticsNumberView.getResources().getString(cn.telvobex.feparks.R.string.empty);
            if (!orderMarkDescNotNull) {
                orderMarkDesc = this.mMarkDescView.getResources().getString(cn.telvobex.feparks.R.string.empty);
            }
            if (!orderLogisticsCompanyNotNull) {
                orderLogisticsCompany = this.mLogisticsCompanyView.getResources().getString(cn.telvobex.feparks.R.string.empty);
            }
            if (!orderOrdersNumNotNull) {
                orderOrdersNum = this.mOrdersNumView.getResources().getString(cn.telvobex.feparks.R.string.empty);
            }
            if (!orderCreateTimeNotNull) {
                orderCreateTime = this.mCreateTimeView.getResources().getString(cn.telvobex.feparks.R.string.empty);
            }
        } else {
            orderLogisticsNumberText = null;
            orderMarkDesc = null;
            orderCreateTime = null;
            orderLogisticsCompany = null;
            orderOrdersNum = null;
        }

        // address text is addr followed by address, each falling back to the empty string resource
        String address1;
        // For addr "Block A" and address "Room 3" the view shows "Block ARoom 3", because no
        // separator is inserted.
        if ((dirtyFlags & 0x12L) != 0) {
            String addressAddressText = addressAddressNotNull ? addressAddress : this.mAddressView.getResources().getString(cn.telvobex.feparks.R.string.empty);
            address1 = (!addressAddrNotNull ? this.mAddressView.getResources().getString(cn.telvobex.feparks.R.string.empty) : addressAddr) + addressAddressText;
        } else {
            address1 = null;
        }

        // This runs only when consum_type is not "0". A value of "1" picks the first fixed label,
        // and any other value, null included, picks the second.
        long consumTypeDirtyFlags = dirtyFlags & 0x8000L;
        String orderConsumTypeText;
        if (consumTypeDirtyFlags != 0) {
            // read "1".equals(order.consum_type)
            boolean orderTypeEquals1 = "1".equals(orderConsumType);
            if (consumTypeDirtyFlags != 0) {
                if (orderTypeEquals1) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            orderConsumTypeText = orderTypeEquals1 ? "线下消费" : "邮寄";
        } else {
            orderConsumTypeText = null;
        }

        long orderBindFlags = dirtyFlags & 0x11L;
        // For consum_type "0" the label becomes the jifen_xsxf resource, and with no order bit the
        // label is cleared. So "0" gives jifen_xsxf, "1" gives the first fixed label, and anything
        // else gives the second.
        if (orderBindFlags != 0) {
            if (orderTypeEquals0) {
                // The "" + prefix only turns the resource value into a String expression.
                orderConsumTypeText = "" + this.mPaymentMethodView.getResources().getString(cn.telvobex.feparks.R.string.jifen_xsxf);
            }
        } else {
            orderConsumTypeText = null;
        }

        // All order-driven views are written together under the 0x11 mask. goodsImage is loaded
        // from imgs through BindingUtils.loadImageDefault.
        if (orderBindFlags != 0) {
            BindingUtils.loadImageDefault(this.goodsImage, orderImgs);
            TextViewBindingAdapter.setText(this.mPaymentMethodView, orderConsumTypeText);
            // Freight comes from feeInfo and the integral view from integral, and both are shown
            // as given.
            TextViewBindingAdapter.setText(this.mFreightView, orderFeeInfo);
            TextViewBindingAdapter.setText(this.mBuyCountView, stringValueOfOrderBuyCount);
            TextViewBindingAdapter.setText(this.mBuyCountView2, stringValueOfOrderBuyCount);
            TextViewBindingAdapter.setText(this.mBuyCountView3, stringValueOfOrderBuyCount);
            TextViewBindingAdapter.setText(this.mBuyCountView4, stringValueOfOrderBuyCount);
            TextViewBindingAdapter.setText(this.mIntegralView, orderIntegral);
            TextViewBindingAdapter.setText(this.mOrdersNumView, orderOrdersNum);
            // Order number, creation time, logistics company and remark get the substituted
            // R.string.empty resource when they are missing.
            TextViewBindingAdapter.setText(this.mCreateTimeView, orderCreateTime);
            TextViewBindingAdapter.setText(this.mLogisticsCompanyView, orderLogisticsCompany);
            TextViewBindingAdapter.setText(this.mLogisticsNumberView, orderLogisticsNumberText);
            TextViewBindingAdapter.setText(this.mMarkDescView, orderMarkDesc);
            // payText shows the order title and expressCompanyText shows the qrcode value.
            TextViewBindingAdapter.setText(this.payText, orderTitle);
            TextViewBindingAdapter.setText(this.expressCompanyText, orderQrcode);
        }
        // The address view is written on its own, so a change to the address alone leaves the
        // order views untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mAddressView, address1);
        }
    }

    // 0x1: order, 0x2: address, 0x10: invalidate all; higher bits record the evaluated conditions
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false, so the order and address can only be set through their typed setters.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
