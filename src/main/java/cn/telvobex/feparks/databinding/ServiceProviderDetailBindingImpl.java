/*
 * Binds a ServiceProvidersDetailResponse onto a company detail screen: a logo, the company name,
 * contact person and phone, each of the three texts prefixed by a string resource, plus two
 * introduction texts. The constructor resolves twelve slots, gives seven views to
 * ServiceProviderDetailBinding and keeps the root container, two dividers, an intro title and a
 * company description view itself. setDetail stores the model and raises flag 0x1. executeBindings
 * takes the flags under a lock, builds the labelled strings and asks StringUtils.isEmpty about
 * each introduction to decide whether its title, divider and text view are shown or GONE.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.ServiceProvidersDetailResponse;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.ExpandableTextView;

public class ServiceProviderDetailBindingImpl extends ServiceProviderDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 11 is found by id; the superclass stores it as layoutCompany.
        sViewsWithIds.put(R.id.container, 11);
    }

    // views
    private final LinearLayout layoutContainer;
    private final View viewCompDivider;
    private final TextView tvIntroTitle;
    private final View viewIntroDivider;
    private final ExpandableTextView tvCompanyDesc;

    public ServiceProviderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ServiceProviderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, e.g. tvCompIntroTitle gets slot 8 and
        // tvCompanyName slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[11]
            , (ImageView) bindings[1]
            , (ExpandableTextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.tvCompIntroTitle.setTag(null);
        this.tvContacts.setTag(null);
        this.imgLogo.setTag(null);
        // The root, both dividers, the intro title and the company description are cast here
        // because the superclass has no fields for them.
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.viewCompDivider = (View) bindings[10];
        this.viewCompDivider.setTag(null);
        this.tvIntroTitle = (TextView) bindings[5];
        this.tvIntroTitle.setTag(null);
        this.viewIntroDivider = (View) bindings[7];
        this.viewIntroDivider.setTag(null);
        this.tvCompanyDesc = (ExpandableTextView) bindings[9];
        this.tvCompanyDesc.setTag(null);
        this.tvIntroduce.setTag(null);
        this.tvPhone.setTag(null);
        this.tvCompanyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x2, which makes the next pass rebuild every view from the
     * current detail.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setter or invalidateAll until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns the model before raising 0x1 under the lock, so the rebind it schedules reads this
     * detail.
     */
    @Override
    public void setDetail(ServiceProvidersDetailResponse detail) {
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * No observed fields, so no field change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a setDetail during the pass asks for a
        // new pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceProvidersDetailResponse mDetail = this.detail;
        // Both visibility locals start at 0, the value of View.VISIBLE.
        int compIntroduceVisibility = 0;
        java.lang.String tvPhoneAndroidStringContacts_phonePhone = null;
        java.lang.String tvCompanyNameAndroidStringCompany_nameNameAndroid78 = null;
        java.lang.String tvContactsAndroidStringContactsPerson = null;
        java.lang.String localLogo = null;
        java.lang.String tvIntroduceIntroduce = null;
        java.lang.String tvCompanyDescCompIntroduce = null;
        int introduceVisibility = 0;
        boolean compIntroduceEmpty = false;
        java.lang.String nameCompName = null;
        boolean introduceEmpty = false;
        java.lang.String phoneCompPhone = null;
        java.lang.String personPersonName = null;

        // Entered for bit 0x1 or 0x2. The three labelled strings are built even for a null detail,
        // and Java concatenation then appends the text null after each label, e.g. the
        // contacts_phone label followed by null.
        if (((dirtyFlags & 0x3L) != 0)) {

                // The raw introduction texts serve both as displayed text and as input to the
                // emptiness checks below.
                if (mDetail != null) {
                    // read detail.phone
                    phoneCompPhone = mDetail.getPhone();
                    // read detail.name
                    nameCompName = mDetail.getName();
                    // read detail.compIntroduce
                    tvCompanyDescCompIntroduce = mDetail.getCompIntroduce();
                    // read detail.img
                    localLogo = mDetail.getImg();
                    // read detail.introduce
                    tvIntroduceIntroduce = mDetail.getIntroduce();
                    // read detail.person
                    personPersonName = mDetail.getPerson();
                }


                        // read contacts_phone + detail.phone
                        tvPhoneAndroidStringContacts_phonePhone = ("" + (tvPhone.getResources().getString(R.string.contacts_phone))) + (phoneCompPhone);
                        // read contacts + detail.person
                        tvContactsAndroidStringContactsPerson = ("" + (tvContacts.getResources().getString(R.string.contacts))) + (personPersonName);
                        // read company_name + detail.name
                        tvCompanyNameAndroidStringCompany_nameNameAndroid78 = ("" + (tvCompanyName.getResources().getString(R.string.company_name))) + (nameCompName);
                        // read StringUtils.isEmpty(detail.compIntroduce)
                        compIntroduceEmpty = StringUtils.isEmpty(tvCompanyDescCompIntroduce);
                        // read StringUtils.isEmpty(detail.introduce)
                        introduceEmpty = StringUtils.isEmpty(tvIntroduceIntroduce);


            if ((dirtyFlags & 0x3L) != 0) {
                if(compIntroduceEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(introduceEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read StringUtils.isEmpty(detail.compIntroduce) ? View.GONE : View.VISIBLE
                compIntroduceVisibility = compIntroduceEmpty ? View.GONE : View.VISIBLE;
                // read StringUtils.isEmpty(detail.introduce) ? View.GONE : View.VISIBLE
                introduceVisibility = introduceEmpty ? View.GONE : View.VISIBLE;
        }
        // Each emptiness result drives a group of three views: tvCompIntroTitle, viewCompDivider
        // and tvCompanyDesc follow compIntroduce, while tvIntroTitle, viewIntroDivider and
        // tvIntroduce follow introduce. E.g. if isEmpty reports compIntroduce empty and introduce
        // not, the first group becomes GONE and the second VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvCompIntroTitle.setVisibility(compIntroduceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContacts, tvContactsAndroidStringContactsPerson);
            // The logo URL goes to BindingUtils.loadImage unprefixed.
            BindingUtils.loadImage(this.imgLogo, localLogo);
            this.viewCompDivider.setVisibility(compIntroduceVisibility);
            this.tvIntroTitle.setVisibility(introduceVisibility);
            this.viewIntroDivider.setVisibility(introduceVisibility);
            // Text is written even into views that this same pass hides.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyDesc, tvCompanyDescCompIntroduce);
            this.tvCompanyDesc.setVisibility(compIntroduceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduce, tvIntroduceIntroduce);
            this.tvIntroduce.setVisibility(introduceVisibility);
            // Phone and company name carry the label prefixes built above, while both
            // introductions are shown without a prefix.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, tvPhoneAndroidStringContacts_phonePhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, tvCompanyNameAndroidStringCompany_nameNameAndroid78);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): _all
        flag 2 (0x4L): detail.introduce not empty
        flag 3 (0x8L): detail.introduce empty
        flag 4 (0x10L): detail.compIntroduce not empty
        flag 5 (0x20L): detail.compIntroduce empty
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
