/*
 * Binds an enterprise resource detail page. setDetail stores the response, marks bit 0x1 and
 * requests a rebind; executeBindings later copies the response fields into the name, type,
 * summary, address, publisher and phone texts and toggles banner and summary visibility. The views
 * come from a 13-slot array filled by mapBindings, and the constructor ends with invalidateAll,
 * which marks a full rebind with bit 0x4. Pending work lives in one bitmask under this object's
 * lock; executeBindings takes and clears it, then uses extra bits of its local copy to pick which
 * contact fields to read.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesDetailResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerView;

public class EnterpriseDetailBinding extends EnterpriseDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sViewsWithIds = null;
    /**
     * Id-only views sit in slots 8 to 12; slots 0 to 7 hold the root layout, the banner and the
     * six bound texts.
     */
    private static final SparseIntArray sViewsWithIds2 = new SparseIntArray();

    static {
        sViewsWithIds2.put(R.id.toolbar_layout, 8);
        sViewsWithIds2.put(R.id.content_container, 9);
        sViewsWithIds2.put(R.id.book_btn_lyr, 10);
        sViewsWithIds2.put(R.id.book_btn, 11);
        sViewsWithIds2.put(R.id.loading_mask_view, 12);
    }

    private final RelativeLayout rootLayout;
    private final TextView resNameText;
    private final TextView resTypeText;
    private final TextView summaryText;
    private final TextView addressText;
    private final TextView publisherText;
    private final TextView telText;

    public EnterpriseDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sViewsWithIds, sViewsWithIds2));
    }

    private EnterpriseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BannerView) bindings[1]
                , (Button) bindings[11]
                , (LinearLayout) bindings[10]
                , (ScrollView) bindings[9]
                , (LoadingMaskView) bindings[12]
                , (View) bindings[8]
        );
        this.bannerView.setTag(null);
        // The root layout is kept only so its tag can be cleared; no binding writes to it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resNameText = (TextView) bindings[2];
        this.resNameText.setTag(null);
        this.resTypeText = (TextView) bindings[3];
        this.resTypeText.setTag(null);
        this.summaryText = (TextView) bindings[4];
        this.summaryText.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        this.publisherText = (TextView) bindings[6];
        this.publisherText.setTag(null);
        this.telText = (TextView) bindings[7];
        this.telText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDetail(EnterpriseResourcesDetailResponse detail) {
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setUser(UserVO user) {
        this.user = user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EnterpriseResourcesDetailResponse detail = this.detail;
        // Gate 5 combines bit 0x1 from setDetail with the full-rebind bit 0x4.
        long detailDirty = dirtyFlags & 5L;
        boolean detailIsProxyIsEmptyOrZero;
        int summaryVisibility;
        String detailAddress;
        String detailResType;
        String detailResName;
        int bannerVisibility;
        String detailSummary;
        if (detailDirty != 0L) {
            String detailIsProxy;
            String detailImg;
            // A null response leaves every field null, and the contact getters below are skipped.
            if (detail != null) {
                detailIsProxy = detail.getIs_proxy();
                detailAddress = detail.getAddress();
                detailResType = detail.getRes_type();
                detailResName = detail.getRes_name();
                detailImg = detail.getImg();
                detailSummary = detail.getSummary();
            } else {
                detailIsProxy = null;
                detailAddress = null;
                detailResType = null;
                detailResName = null;
                detailImg = null;
                detailSummary = null;
            }
            detailIsProxyIsEmptyOrZero = StringUtils.isEmptyOrZero(detailIsProxy);
            boolean detailImgIsEmpty = StringUtils.isEmpty(detailImg);
            boolean detailSummaryIsEmpty = StringUtils.isEmpty(detailSummary);
            if (detailDirty != 0L) {
                // Marks in the local copy which contact pair to fetch: 0x40 and 0x100 select
                // publisher and tel, 0x20 and 0x80 select contacts and contacts_tel. For example,
                // when isEmptyOrZero returns true only getPublisher and getTel are called.
                if (detailIsProxyIsEmptyOrZero) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= detailImgIsEmpty ? 1024L : 512L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= detailSummaryIsEmpty ? 16L : 8L;
            }
            // Banner and summary become GONE, taking no space, when the helper reports their
            // source string empty.
            bannerVisibility = detailImgIsEmpty ? View.GONE : View.VISIBLE;
            summaryVisibility = detailSummaryIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            detailIsProxyIsEmptyOrZero = false;
            bannerVisibility = 0;
            summaryVisibility = 0;
            detailSummary = null;
            detailAddress = null;
            detailResType = null;
            detailResName = null;
        }
        // Each getter runs only if its selection bit was set above and the response is non-null;
        // the other two stay null.
        String detailContacts = (dirtyFlags & 0x20L) != 0L && detail != null ? detail.getContacts() : null;
        String detailContactsTel = (dirtyFlags & 0x80L) != 0L && detail != null ? detail.getContacts_tel() : null;
        String detailPublisher = (dirtyFlags & 0x40L) != 0L && detail != null ? detail.getPublisher() : null;
        String detailTel = (dirtyFlags & 0x100L) != 0L && detail != null ? detail.getTel() : null;
        long bindDirty = dirtyFlags & 5L;
        String shownTel;
        String shownPublisher;
        // publisher and tel when is_proxy is empty or zero, contact person and contact tel otherwise
        if (bindDirty != 0L) {
            shownTel = !detailIsProxyIsEmptyOrZero ? detailContactsTel : detailTel;
            shownPublisher = detailIsProxyIsEmptyOrZero ? detailPublisher : detailContacts;
        } else {
            shownPublisher = null;
            shownTel = null;
        }
        if (bindDirty != 0L) {
            // All views are written together under gate 5; the publisher and phone texts get
            // whichever pair was selected.
            this.bannerView.setVisibility(bannerVisibility);
            TextViewBindingAdapter.setText(this.resNameText, detailResName);
            TextViewBindingAdapter.setText(this.resTypeText, detailResType);
            TextViewBindingAdapter.setText(this.summaryText, detailSummary);
            this.summaryText.setVisibility(summaryVisibility);
            TextViewBindingAdapter.setText(this.addressText, detailAddress);
            TextViewBindingAdapter.setText(this.publisherText, shownPublisher);
            TextViewBindingAdapter.setText(this.telText, shownTel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4, which opens the single gate 5 for a full rebind.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit from setDetail or invalidateAll awaits a pass.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Every variable id is rejected with false; the response changes only through setDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
