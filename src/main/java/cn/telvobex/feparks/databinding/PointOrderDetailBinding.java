/*
 * Drives an order-detail screen from two variables, an observable order and an address, choosing
 * texts, visibility, clickability and enablement from the order's status and consumption type.
 * setOrder, setAddress, order field changes and invalidateAll each set a low bit in mDirtyFlags
 * (0x1 order, 0x2 address, 0x4 order field 40, 0x8 everything) and request a rebind.
 * executeBindings takes a snapshot of those bits and derives values in stages, OR-ing higher bits
 * into its local copy to record which side of each condition was taken, so later stages read only
 * the values they need. Each group of view setters runs only when its own mask of low bits (0x9,
 * 0xd or 0xa) is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.view.banner.BannerView;

public class PointOrderDetailBinding extends PointOrderDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 28 to 34 are views with ids but no bindings; slots 0 to 27 are the root and the bound
     * views handed out in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 28);
        sViewsWithIds.put(R.id.goods_details_layout, 29);
        sViewsWithIds.put(R.id.banner, 30);
        sViewsWithIds.put(R.id.address_tip_tv, 31);
        sViewsWithIds.put(R.id.qr_layout, 32);
        sViewsWithIds.put(R.id.qr_image, 33);
        sViewsWithIds.put(R.id.btn_layout, 34);
    }

    // views
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final TextView emptyAddressText;
    private final View orderInfoDivider;
    private final LinearLayout sectionLayout1;
    private final TextView orderNumberText;
    private final View sectionDivider2;
    private final LinearLayout sectionLayout2;
    private final TextView createTimeText;
    private final View sectionDivider3;
    private final LinearLayout sectionLayout3;
    private final TextView logisticsCompanyText;
    private final View sectionDivider4;
    private final LinearLayout sectionLayout4;
    private final TextView logisticsNumberText;
    private final View sectionDivider5;
    private final TextView markDescText;
    private final TextView buyCountText;

    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public PointOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 35 slots match indices 0 to 34, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private PointOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setOrder fills through updateRegistration(0,
        // order).
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[31]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
                , (BannerView) bindings[30]
                , (LinearLayout) bindings[34]
                , (TextView) bindings[27]
                , (LinearLayout) bindings[29]
                , (TextView) bindings[6]
                , (TextView) bindings[26]
                , (TextView) bindings[7]
                , (ImageView) bindings[33]
                , (RelativeLayout) bindings[32]
                , (EditText) bindings[25]
                , (TextView) bindings[2]
                , (View) bindings[28]
                , (TextView) bindings[4]
        );
        this.deliveryLayout.setTag(null);
        this.addressView.setTag(null);
        this.actionButton.setTag(null);
        this.receiveButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.emptyAddressText = (TextView) bindings[10];
        this.emptyAddressText.setTag(null);
        this.orderInfoDivider = (View) bindings[11];
        this.orderInfoDivider.setTag(null);
        this.sectionLayout1 = (LinearLayout) bindings[12];
        this.sectionLayout1.setTag(null);
        this.orderNumberText = (TextView) bindings[13];
        this.orderNumberText.setTag(null);
        this.sectionDivider2 = (View) bindings[14];
        this.sectionDivider2.setTag(null);
        this.sectionLayout2 = (LinearLayout) bindings[15];
        this.sectionLayout2.setTag(null);
        this.createTimeText = (TextView) bindings[16];
        this.createTimeText.setTag(null);
        this.sectionDivider3 = (View) bindings[17];
        this.sectionDivider3.setTag(null);
        this.sectionLayout3 = (LinearLayout) bindings[18];
        this.sectionLayout3.setTag(null);
        this.logisticsCompanyText = (TextView) bindings[19];
        this.logisticsCompanyText.setTag(null);
        this.sectionDivider4 = (View) bindings[20];
        this.sectionDivider4.setTag(null);
        this.sectionLayout4 = (LinearLayout) bindings[21];
        this.sectionLayout4.setTag(null);
        this.logisticsNumberText = (TextView) bindings[22];
        this.logisticsNumberText.setTag(null);
        this.sectionDivider5 = (View) bindings[23];
        this.sectionDivider5.setTag(null);
        this.markDescText = (TextView) bindings[24];
        this.markDescText.setTag(null);
        this.buyCountText = (TextView) bindings[3];
        this.buyCountText.setTag(null);
        this.receiverNameText.setTag(null);
        this.cancelLayout.setTag(null);
        this.receiverPhoneText.setTag(null);
        this.remarkEditText.setTag(null);
        this.feeInfoText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first pass runs all three setter groups; with both variables null this
        // shows the empty-address text, gives the address view "", hides the receive button and
        // shows the order-info sections.
        invalidateAll();
    }

    @Override
    public void setOrder(PointMallOrderVO order) {
        // Registers the order in observable slot 0, replacing any earlier registration there, so
        // its property notifications reach onFieldChange.
        updateRegistration(0, order);
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setAddress(AddressVO address) {
        // The address is only stored, not registered, so changes made inside an AddressVO after
        // this call reach the views only after another setAddress or invalidateAll.
        this.addressInfo = address;
        synchronized (this) {
            // Bit 0x2 belongs only to mask 0xa, which gates the address reads and the address
            // setters, so order views are not touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the order, is observed; a notification from any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onOrderChanged((PointMallOrderVO) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true tells the framework the binding is dirty and must be rebound; unknown field
     * ids return false and cause no work.
     */
    private boolean onOrderChanged(PointMallOrderVO order, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change of the whole object, so it reuses the full order bit
            // 0x1.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 40 sets 0x4, which belongs only to mask 0xd, so the status-driven buttons,
            // sections and visibility are recomputed while the titles, numbers and other texts
            // under mask 0x9 are left as they are.
            case 40: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock; flags set by another thread during the
        // pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressVO addressInfo = this.addressInfo;
        PointMallOrderVO order = this.order;
        // 0xa covers a new address (0x2) and invalidateAll (0x8).
        long addressFlags = dirtyFlags & 0xaL;
        boolean addressInfoAddrIsNotNull;
        String addressInfoAddr;
        int emptyAddressVisibility;
        String addressInfoMob_phone;
        String addressInfoTrue_name;
        if (addressFlags != 0) {
            boolean addressInfoIsNull = addressInfo == null;
            // The 0x80/0x40 and 0x800/0x400 bits record whether the address and its addr value
            // were null; of these only 0x800 is tested again, to decide whether getAddress is
            // fetched.
            if (addressFlags != 0) {
                if (addressInfoIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (addressInfo != null) {
                addressInfoTrue_name = addressInfo.getTrue_name();
                addressInfoAddr = addressInfo.getAddr();
                addressInfoMob_phone = addressInfo.getMob_phone();
            } else {
                addressInfoTrue_name = null;
                addressInfoAddr = null;
                addressInfoMob_phone = null;
            }
            // A null address shows the empty-address text; any non-null address hides it.
            emptyAddressVisibility = addressInfoIsNull ? View.VISIBLE : View.GONE;
            addressInfoAddrIsNotNull = addressInfoAddr != null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (addressInfoAddrIsNotNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            addressInfoTrue_name = null;
            addressInfoAddr = null;
            addressInfoMob_phone = null;
            // These defaults are never applied, because the matching setters at the end run only
            // under the same 0xa mask.
            emptyAddressVisibility = 0;
            addressInfoAddrIsNotNull = false;
        }
        String orderLogisticsCompany;
        boolean statusIs30;
        String orderConsumType;
        boolean statusIs10;
        boolean statusIsNot10;
        String orderFeeInfo;
        String orderLeaveDesc;
        String orderTotal;
        int deliveryVisibility;
        String orderOrdersNum;
        String orderTitle;
        String orderCreateTime;
        String orderLogisticsNumber;
        String buyCountLabel;
        String orderMarkDesc;
        String orderStatus;
        boolean consumTypeIs2;
        boolean receiveButtonEnabled;
        int orderInfoVisibility;
        int remarkVisibility;
        // 0xd covers order (0x1), order field 40 (0x4) and invalidateAll (0x8); the inner 0x9 test
        // leaves out the field-40 case, so a field-40 change reads only the status here.
        if ((dirtyFlags & 0xdL) != 0) {
            long orderFlags = dirtyFlags & 0x9L;
            if (orderFlags != 0) {
                String orderBuyCount;
                if (order != null) {
                    orderLogisticsCompany = order.getLogistics_company();
                    orderOrdersNum = order.getOrders_num();
                    orderCreateTime = order.getCreate_time();
                    orderConsumType = order.getConsum_type();
                    orderTotal = order.getTotal();
                    orderLogisticsNumber = order.getLogistics_number();
                    orderBuyCount = order.getBuy_count();
                    orderFeeInfo = order.getFeeInfo();
                    orderMarkDesc = order.getMark_desc();
                    orderTitle = order.getTitle();
                    orderLeaveDesc = order.getLeaveDesc();
                } else {
                    orderBuyCount = null;
                    orderLogisticsCompany = null;
                    orderConsumType = null;
                    orderOrdersNum = null;
                    orderCreateTime = null;
                    orderTotal = null;
                    orderLogisticsNumber = null;
                    orderFeeInfo = null;
                    orderMarkDesc = null;
                    orderTitle = null;
                    orderLeaveDesc = null;
                }
                // Calling equals on the constant means a null consum_type simply does not match.
                consumTypeIs2 = "2".equals(orderConsumType);
                // A null buy count produces "×null" through string concatenation.
                buyCountLabel = "×" + orderBuyCount;
                if (orderFlags != 0) {
                    if (consumTypeIs2) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // The delivery layout and the order-info divider are VISIBLE only for consum_type
                // "2".
                deliveryVisibility = consumTypeIs2 ? View.VISIBLE : View.GONE;
            } else {
                orderConsumType = null;
                deliveryVisibility = 0;
                buyCountLabel = null;
                orderLogisticsCompany = null;
                consumTypeIs2 = false;
                orderOrdersNum = null;
                orderCreateTime = null;
                orderTotal = null;
                orderLogisticsNumber = null;
                orderFeeInfo = null;
                orderMarkDesc = null;
                orderTitle = null;
                orderLeaveDesc = null;
            }
            // Status is read on every 0xd pass, including field-40-only changes, because all
            // status-driven outputs depend on it.
            if (order != null) {
                // read order.status
                orderStatus = order.getStatus();
            } else {
                orderStatus = null;
            }
            statusIs30 = "30".equals(orderStatus);
            statusIs10 = "10".equals(orderStatus);
            if ((dirtyFlags & 0xdL) != 0) {
                if (statusIs30) {
                    // These bits record status "30" or not; 0x10000000 and 0x40000, set when the
                    // status is not "30", later gate the status-"40" test.
                    dirtyFlags = dirtyFlags | 0x80000L | 0x2000000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (statusIs10) {
                    // Either 0x2000000000 (status "10") or, just below, 0x200000 (status not "10")
                    // is always set on a 0xd pass, which guarantees the consum_type re-read in the
                    // next stage.
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x2000000000L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000000L | 0x1000000000L | 0x4000000000L;
                }
            }
            Boolean statusIs30Boxed = statusIs30 ? Boolean.TRUE : Boolean.FALSE;
            statusIsNot10 = !statusIs10;
            // Status "10" hides the order-info sections and shows the remark field and cancel
            // layout; every other status, null included, does the opposite.
            orderInfoVisibility = statusIs10 ? View.GONE : View.VISIBLE;
            remarkVisibility = statusIs10 ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= statusIsNot10 ? 0x200000L : 0x100000L;
            }
            // The receive button is clickable and enabled only for status "30".
            receiveButtonEnabled = ViewDataBinding.safeUnbox(statusIs30Boxed);
        } else {
            statusIs10 = false;
            orderOrdersNum = null;
            orderCreateTime = null;
            orderLogisticsCompany = null;
            orderLogisticsNumber = null;
            orderMarkDesc = null;
            statusIs30 = false;
            orderTitle = null;
            deliveryVisibility = 0;
            buyCountLabel = null;
            orderConsumType = null;
            orderStatus = null;
            consumTypeIs2 = false;
            orderInfoVisibility = 0;
            receiveButtonEnabled = false;
            orderTotal = null;
            orderFeeInfo = null;
            statusIsNot10 = false;
            remarkVisibility = 0;
            orderLeaveDesc = null;
        }
        String addressInfoAddress;
        boolean hasFullAddress;
        if ((dirtyFlags & 0x800L) != 0) {
            if (addressInfo != null) {
                // read addressInfo.address
                addressInfoAddress = addressInfo.getAddress();
            } else {
                addressInfoAddress = null;
            }
            hasFullAddress = addressInfoAddress != null;
        } else {
            addressInfoAddress = null;
            hasFullAddress = false;
        }
        boolean statusIs40;
        // This stage is gated by branch bits from the status tests, not by the input bits.
        if ((dirtyFlags & 0x2010240000L) != 0) {
            if ((dirtyFlags & 0x2000200000L) != 0) {
                // Reads consum_type from the order again, because on a field-40-only pass the 0x9
                // block above left consumTypeIs2 false.
                consumTypeIs2 = "2".equals(order != null ? order.getConsum_type() : orderConsumType);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (consumTypeIs2) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            }
            // Status "40" is tested only when the status is not "30", signalled by 0x10000000 or
            // 0x40000.
            if ((dirtyFlags & 0x10040000L) != 0) {
                orderStatus = order != null ? order.getStatus() : orderStatus;
                statusIs40 = "40".equals(orderStatus);
                if ((dirtyFlags & 0x10000000L) != 0) {
                    if (statusIs40) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                statusIs40 = false;
            }
        } else {
            statusIs40 = false;
        }
        // The combined address is built only when both addr and address are non-null; otherwise
        // the address view gets "".
        long fullAddressFlags = dirtyFlags & 0xaL;
        if (fullAddressFlags != 0) {
            // hasFullAddress stays true only if addr was non-null and the fetched getAddress value
            // was non-null too.
            if (!addressInfoAddrIsNotNull) {
                hasFullAddress = false;
            }
            if (fullAddressFlags != 0) {
                if (hasFullAddress) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            hasFullAddress = false;
        }
        long statusFlags = dirtyFlags & 0xdL;
        boolean statusIs30Or40;
        boolean deliveryLayoutClickable;
        int actionButtonVisibility;
        int logisticsVisibility;
        if (statusFlags != 0) {
            // statusIs30Or40 decides whether the status-"20" test below is needed; bit 0x100 is
            // set when it is false.
            if (statusIs30) {
                statusIs30Or40 = true;
            } else {
                statusIs30Or40 = statusIs40;
            }
            boolean showLogistics;
            // The logistics company and number rows are shown only when the status is not "10" and
            // consum_type is "2".
            if (statusIsNot10) {
                showLogistics = consumTypeIs2;
            } else {
                showLogistics = false;
            }
            // from here on consumTypeIs2 also requires status "10"
            if (!statusIs10) {
                consumTypeIs2 = false;
            }
            if (statusFlags != 0) {
                dirtyFlags |= statusIs30Or40 ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= showLogistics ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (consumTypeIs2) {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x80000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x40000000L;
                }
            }
            logisticsVisibility = showLogistics ? View.VISIBLE : View.GONE;
            Boolean consumTypeIs2Boxed = consumTypeIs2 ? Boolean.TRUE : Boolean.FALSE;
            // Example: status "10" with consum_type "2" shows the action button and makes the
            // delivery layout clickable; status "10" with consum_type "1", or any other status,
            // hides the button and makes the layout not clickable.
            if (consumTypeIs2) {
                actionButtonVisibility = View.VISIBLE;
            } else {
                actionButtonVisibility = View.GONE;
            }
            deliveryLayoutClickable = ViewDataBinding.safeUnbox(consumTypeIs2Boxed);
        } else {
            deliveryLayoutClickable = false;
            actionButtonVisibility = 0;
            statusIs30Or40 = false;
            logisticsVisibility = 0;
        }
        String receiveButtonText;
        boolean statusIs20;
        // 0x10000 (status neither "30" nor "40") and 0x100 gate the status-"20" test; for "30" or
        // "40" the test is skipped and statusIs20 stays false.
        if ((dirtyFlags & 0x10100L) != 0) {
            statusIs20 = "20".equals(orderStatus);
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= statusIs20 ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                // For a status that is neither "30" nor "40", the text is "待发货" when the status is
                // "20" and "" otherwise.
                receiveButtonText = statusIs20 ? "待发货" : "";
            } else {
                receiveButtonText = null;
            }
        } else {
            statusIs20 = false;
            receiveButtonText = null;
        }
        String fullAddress;
        if ((dirtyFlags & 0x200000000L) != 0) {
            // Example: addr "A" and address "B" give "AB".
            fullAddress = addressInfoAddr + (addressInfo != null ? addressInfo.getAddress() : addressInfoAddress);
        } else {
            fullAddress = null;
        }
        long receiveButtonFlags = dirtyFlags & 0xdL;
        int receiveButtonVisibility;
        if (receiveButtonFlags != 0) {
            // the receive button is shown for status "20", "30" and "40"
            if (statusIs30Or40) {
                statusIs20 = true;
            }
            if (receiveButtonFlags != 0) {
                dirtyFlags |= statusIs20 ? 0x2000L : 0x1000L;
            }
            // Status "20" was tested directly; "30" and "40" were folded in just above, so all
            // three show the button and every other status hides it.
            receiveButtonVisibility = statusIs20 ? View.VISIBLE : View.GONE;
        } else {
            receiveButtonVisibility = 0;
        }
        // Status "40" overrides the text with "已收货"; when the status is "30", 0x10000000 is absent
        // and the text is cleared here before the next step sets it.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (statusIs40) {
                receiveButtonText = "已收货";
            }
        } else {
            receiveButtonText = null;
        }
        long addressApplyFlags = dirtyFlags & 0xaL;
        if (addressApplyFlags != 0) {
            if (!hasFullAddress) {
                fullAddress = "";
            }
        } else {
            fullAddress = null;
        }
        long statusApplyFlags = dirtyFlags & 0xdL;
        // Trace: "30" gives "确认收货", visible and enabled; "20" gives "待发货", visible but disabled;
        // "40" gives "已收货", visible but disabled; any other status gives "" with the button
        // hidden.
        if (statusApplyFlags != 0) {
            if (statusIs30) {
                receiveButtonText = "确认收货";
            }
        } else {
            receiveButtonText = null;
        }
        // The order text setters run only for 0x9, so a field-40 change leaves them untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.deliveryLayout.setVisibility(deliveryVisibility);
            TextViewBindingAdapter.setText(this.titleText, orderTitle);
            this.orderInfoDivider.setVisibility(deliveryVisibility);
            TextViewBindingAdapter.setText(this.orderNumberText, orderOrdersNum);
            TextViewBindingAdapter.setText(this.createTimeText, orderCreateTime);
            TextViewBindingAdapter.setText(this.logisticsCompanyText, orderLogisticsCompany);
            TextViewBindingAdapter.setText(this.logisticsNumberText, orderLogisticsNumber);
            TextViewBindingAdapter.setText(this.markDescText, orderMarkDesc);
            TextViewBindingAdapter.setText(this.buyCountText, buyCountLabel);
            // The order's leave description becomes the remark field's hint, not its text.
            this.remarkEditText.setHint(orderLeaveDesc);
            TextViewBindingAdapter.setText(this.feeInfoText, orderFeeInfo);
            TextViewBindingAdapter.setText(this.totalText, orderTotal);
        }
        // Status-driven state is applied on every 0xd pass, including field-40-only changes.
        if (statusApplyFlags != 0) {
            this.deliveryLayout.setClickable(deliveryLayoutClickable);
            this.actionButton.setVisibility(actionButtonVisibility);
            TextViewBindingAdapter.setText(this.receiveButton, receiveButtonText);
            this.receiveButton.setClickable(receiveButtonEnabled);
            this.receiveButton.setEnabled(receiveButtonEnabled);
            this.receiveButton.setVisibility(receiveButtonVisibility);
            this.sectionLayout1.setVisibility(orderInfoVisibility);
            this.sectionDivider2.setVisibility(orderInfoVisibility);
            this.sectionLayout2.setVisibility(orderInfoVisibility);
            this.sectionDivider3.setVisibility(orderInfoVisibility);
            this.sectionLayout3.setVisibility(logisticsVisibility);
            this.sectionDivider4.setVisibility(logisticsVisibility);
            this.sectionLayout4.setVisibility(logisticsVisibility);
            this.sectionDivider5.setVisibility(logisticsVisibility);
            this.markDescText.setVisibility(orderInfoVisibility);
            this.cancelLayout.setVisibility(remarkVisibility);
            this.remarkEditText.setVisibility(remarkVisibility);
        }
        // Address setters run only under 0xa, so an order change never touches them.
        if (addressApplyFlags != 0) {
            TextViewBindingAdapter.setText(this.addressView, fullAddress);
            this.emptyAddressText.setVisibility(emptyAddressVisibility);
            TextViewBindingAdapter.setText(this.receiverNameText, addressInfoTrue_name);
            TextViewBindingAdapter.setText(this.receiverPhoneText, addressInfoMob_phone);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in all three masks 0x9, 0xa and 0xd, so every group is recomputed on the next
            // pass.
            mDirtyFlags = 0x8L;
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
     * Returns false for every id; the variables are set through setOrder and setAddress instead.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
