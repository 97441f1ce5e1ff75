/*
 * Binds four string variables of the about screen to its text views. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the flags under the lock, builds the strings from string resources plus the values, and updates
 * only the views whose bit is set, or all of them when the full-refresh bit 0x20 from
 * invalidateAll is set. The view references come from one mapBindings pass in the public
 * constructor.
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

public class AboutUsBinding extends AboutUsBaseBinding {

    /**
     * Maps view ids that carry no binding expression to fixed slots 6 to 9 of the array
     * mapBindings fills, so the private constructor can cast each slot to its view type.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.about_qrcode, 6);
        sViewsWithIds.put(R.id.versionUpdate_li, 7);
        sViewsWithIds.put(R.id.clause_li, 8);
        sViewsWithIds.put(R.id.share_app, 9);
    }

    // views
    private final LinearLayout rootLayout;

    private final TextView versionText;

    public AboutUsBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots: index 0 is held as the root layout, and the others are the views cast in the
        // private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private AboutUsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[7]
        );
        // Clears each bound view's tag once its reference is held; from here on the binding
        // reaches the view through the field.
        this.privacyUrlText.setTag(null);
        this.servicePhoneText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (TextView) bindings[5];
        this.versionText.setTag(null);
        this.appNameVersionText.setTag(null);
        this.appTitleText.setTag(null);
        setRootTag(view);
        // Starts with the full-refresh bit, so the first executeBindings fills every text view.
        invalidateAll();
    }

    /**
     * Bits: 0x2 servicePhone, 0x4 privacyUrl, 0x8 slogan, 0x10 version, 0x20 full refresh. Starts
     * at -1 so hasPendingBindings reports work even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit
        // for the next pass instead of having it wiped after the views were updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final String servicePhone = this.servicePhone;
        final String privacyUrl = this.privacyUrl;
        final String slogan = this.slogan;
        final String version = this.version;

        String policyString = null;

        if ((0x22 & dirtyFlags) != 0) {
            policyString = this.servicePhoneText.getResources().getString(R.string.gywm_kfdh) + servicePhone;
        }

        String privacyString = null;

        if ((0x24 & dirtyFlags) != 0) {
            privacyString = this.privacyUrlText.getResources().getString(R.string.gywm_ptgw) + privacyUrl;
        }

        String appNameVersionString = null;
        String appTitleString = null;

        // version feeds two texts. For example, version 2.1 gives app_name + 2.1 for the title,
        // and app_name, the two_blank string, then 2.1 for appNameVersionText. A null version
        // appends the text null.
        if ((0x30 & dirtyFlags) != 0) {
            appNameVersionString = this.appNameVersionText.getResources().getString(R.string.app_name) + this.appNameVersionText.getResources().getString(R.string.two_blank) + version;
            appTitleString = this.appTitleText.getResources().getString(R.string.app_name) + version;
        }

        if ((0x24 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.privacyUrlText, privacyString);
        }
        if ((0x22 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.servicePhoneText, policyString);
        }
        // set slogan
        if ((0x28 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.versionText, slogan);
        }
        if ((0x30 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.appNameVersionText, appNameVersionString);
            TextViewBindingAdapter.setText(this.appTitleText, appTitleString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSlogan(String slogan) {
        this.slogan = slogan;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLicense(String license) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads license.
        this.license = license;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
