/*
 * Fills a resource detail screen from the EnterpriseResourcesDetailResponse held in the superclass
 * field mResourceDetail. executeBindings takes the dirty bits, reads the response's text fields
 * and runs three tests. The banner and the summary each show only when their string is non-empty.
 * The is_proxy test decides whether the contact line shows publisher and tel or contacts and
 * contacts_tel. That choice is written into extra bits of the local flag copy, and later blocks
 * call only the getters for the chosen side.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesDetailResponse;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerView;

public class ResourceDetailBindingImpl extends ResourceDetailBinding  {

    /**
     * Bits 0x1 and 0x4 (the value invalidateAll stores) start a pass, while bits 0x8 to 0x400 are
     * set only on the local copy in executeBindings to carry the branch choices.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 12 are found by id; slots 0 to 7 are views found through layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.content_container, 9);
        sViewsWithIds.put(R.id.book_btn_lyr, 10);
        sViewsWithIds.put(R.id.book_btn, 11);
        sViewsWithIds.put(R.id.loading_mask_view, 12);
    }

    private final RelativeLayout rootLayout;
    private final TextView resNameText;
    private final TextView resTypeText;
    private final TextView summaryText;
    private final TextView addressText;
    private final TextView contactText;
    private final TextView contactTelText;

    public ResourceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ResourceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, so slot 1 comes first and
        // slot 8 last.
        super(bindingComponent, root, 0
                , (BannerView) bindings[1]
                , (Button) bindings[11]
                , (LinearLayout) bindings[10]
                , (ScrollView) bindings[9]
                , (LoadingMaskView) bindings[12]
                , (View) bindings[8]
        );

        // banner is a superclass view, but it was found by tag, so its tag is cleared along with
        // those of the local views.
        this.banner.setTag(null);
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
        this.contactText = (TextView) bindings[6];
        this.contactText.setTag(null);
        this.contactTelText = (TextView) bindings[7];
        this.contactTelText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches mask 0x5, so a full rebind recomputes every branch and rewrites every
            // bound view.
            mDirtyFlags = 0x4L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass works on the same response object.
        EnterpriseResourcesDetailResponse resourceDetail = this.mResourceDetail;
        int resourceDetailImgBannerGONEBannerVISIBLE = 0;
        String resourceDetailIsProxy0Publisher = null;
        String resourceDetailResName = null;
        String resourceDetailIsProxy0Tel = null;
        int resourceDetailSummaryEmptyViewGONESummaryViewVISIBLE = 0;
        String resourceDetailIsProxy0Contacts = null;
        String resourceDetailResType = null;
        String resourceDetailIsProxy = null;
        boolean resourceDetailSummaryEmpty = false;
        String resourceDetailContactsTel = null;
        String resourceDetailAddress = null;
        String resourceDetailImg = null;
        String resourceDetailSummary = null;
        boolean resourceDetailImgEmpty = false;
        boolean booleanIsEmptyOrZeroResourceDetailIsProxy = false;
        String resourceDetailContactName = null;
        String resourceDetailContactTel = null;

        // Mask 0x5 is bit 0x1 or the full-rebind bit; with a null response every string stays
        // null, and the three StringUtils tests still run on those values.
        if ((dirtyFlags & 0x5L) != 0) {

                if (resourceDetail != null) {
                    // read resourceDetail.isProxy
                    resourceDetailIsProxy = resourceDetail.getIs_proxy();
                    // read resourceDetail.address
                    resourceDetailAddress = resourceDetail.getAddress();
                    // read resourceDetail.resType
                    resourceDetailResType = resourceDetail.getRes_type();
                    // read resourceDetail.resName
                    resourceDetailResName = resourceDetail.getRes_name();
                    // read resourceDetail.img
                    resourceDetailImg = resourceDetail.getImg();
                    // read resourceDetail.summary
                    resourceDetailSummary = resourceDetail.getSummary();
                }

                // read StringUtils.isEmptyOrZero(resourceDetail.isProxy)
                booleanIsEmptyOrZeroResourceDetailIsProxy = StringUtils.isEmptyOrZero(resourceDetailIsProxy);
                // read StringUtils.isEmpty(resourceDetail.img)
                resourceDetailImgEmpty = StringUtils.isEmpty(resourceDetailImg);
                // read StringUtils.isEmpty(resourceDetail.summary)
                resourceDetailSummaryEmpty = StringUtils.isEmpty(resourceDetailSummary);
            // Each outcome sets two bits: 0x40 and 0x100 when isEmptyOrZero reports true, 0x20 and
            // 0x80 otherwise. For example, a true result adds 0x40|0x100, so the blocks below call
            // getPublisher and getTel and skip getContacts and getContacts_tel.
            if((dirtyFlags & 0x5L) != 0) {
                if(booleanIsEmptyOrZeroResourceDetailIsProxy) {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // 0x400 or 0x200 records, in the local copy, whether the image string was empty.
            if((dirtyFlags & 0x5L) != 0) {
                if(resourceDetailImgEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // 0x10 or 0x8 records, in the local copy, whether the summary was empty.
            if((dirtyFlags & 0x5L) != 0) {
                if(resourceDetailSummaryEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read StringUtils.isEmpty(resourceDetail.img) ? View.GONE : View.VISIBLE
                resourceDetailImgBannerGONEBannerVISIBLE = ((resourceDetailImgEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read StringUtils.isEmpty(resourceDetail.summary) ? View.GONE : View.VISIBLE
                resourceDetailSummaryEmptyViewGONESummaryViewVISIBLE = ((resourceDetailSummaryEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Reached only on the false side of the is_proxy test, because 0x80 comes from the block
        // above; the response must still be non-null for the getter to be called.
        if ((dirtyFlags & 0x80L) != 0) {

                if (resourceDetail != null) {
                    // read resourceDetail.contactsTel
                    resourceDetailContactsTel = resourceDetail.getContacts_tel();
                }
        }
        // True side of the is_proxy test: the publisher becomes the contact name.
        if ((dirtyFlags & 0x40L) != 0) {

                if (resourceDetail != null) {
                    // read resourceDetail.publisher
                    resourceDetailIsProxy0Publisher = resourceDetail.getPublisher();
                }
        }
        // True side of the is_proxy test: tel becomes the contact phone.
        if ((dirtyFlags & 0x100L) != 0) {

                if (resourceDetail != null) {
                    // read resourceDetail.tel
                    resourceDetailIsProxy0Tel = resourceDetail.getTel();
                }
        }
        // False side of the is_proxy test: contacts becomes the contact name.
        if ((dirtyFlags & 0x20L) != 0) {

                if (resourceDetail != null) {
                    // read resourceDetail.contacts
                    resourceDetailIsProxy0Contacts = resourceDetail.getContacts();
                }
        }

        // The same boolean that set the branch bits picks the values here, so the locals left null
        // for the unchosen side are never selected.
        if ((dirtyFlags & 0x5L) != 0) {

                // read StringUtils.isEmptyOrZero(resourceDetail.isProxy) ? resourceDetail.tel : resourceDetail.contactsTel
                resourceDetailContactTel = ((booleanIsEmptyOrZeroResourceDetailIsProxy) ? (resourceDetailIsProxy0Tel) : (resourceDetailContactsTel));
                // read StringUtils.isEmptyOrZero(resourceDetail.isProxy) ? resourceDetail.publisher : resourceDetail.contacts
                resourceDetailContactName = ((booleanIsEmptyOrZeroResourceDetailIsProxy) ? (resourceDetailIsProxy0Publisher) : (resourceDetailIsProxy0Contacts));
        }
        // The banner's visibility depends only on img being empty: it is GONE when empty and
        // VISIBLE otherwise. Both contact views receive the values chosen above.
        if ((dirtyFlags & 0x5L) != 0) {

            this.banner.setVisibility(resourceDetailImgBannerGONEBannerVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resNameText, resourceDetailResName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resTypeText, resourceDetailResType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, resourceDetailSummary);
            this.summaryText.setVisibility(resourceDetailSummaryEmptyViewGONESummaryViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, resourceDetailAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactText, resourceDetailContactName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactTelText, resourceDetailContactTel);
        }
    }

    /**
     * Every variable id is rejected, so the response cannot be set through this method.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
