/*
 * Binds the about screen's eight text views and five string variables. Each setter stores a value,
 * marks the binding dirty and asks for a rebind, and executeBindings later copies the stored
 * strings into the views. The views are found once by mapBindings through the id table, and the
 * dirty flag is what hasPendingBindings reports. Only five of the eight views get text here; the
 * version update, share and license views are only exposed for the screen to use.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of about_platform_activity (about: version, platform copyright, site and phone, update check, share) (part features1).
 */
public class AboutActivityBinding extends ViewDataBinding {

    /**
     * Each id maps to its slot in the bindings array that mapBindings fills; slots 1 to 8 are
     * used, and the private constructor reads them back in the same order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true, so hasPendingBindings reports pending work before any setter runs; only
     * executeBindings clears it.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.about_version_text, 1);
        sViewsWithIds.put(R.id.about_date_text, 2);
        sViewsWithIds.put(R.id.about_platform_site_text, 3);
        sViewsWithIds.put(R.id.about_telephone_text, 4);
        sViewsWithIds.put(R.id.about_version_update_text, 5);
        sViewsWithIds.put(R.id.about_share_app_text, 6);
        sViewsWithIds.put(R.id.about_license_text, 7);
        sViewsWithIds.put(R.id.about_copyright_text, 8);
    }

    public final android.widget.TextView versionText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView platformSiteText;
    public final android.widget.TextView telephoneText;
    public final android.widget.TextView versionUpdateText;
    public final android.widget.TextView shareAppText;
    public final android.widget.TextView licenseText;
    public final android.widget.TextView copyrightText;
    protected String mVersion;
    protected String mDate;
    protected String mCopyright;
    protected String mPlatformSite;
    protected String mTelephone;

    public AboutActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array and must stay one more than the highest slot in the
        // id table, or the casts in the private constructor would index past its end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AboutActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.versionText = (android.widget.TextView) bindings[1];
        this.dateText = (android.widget.TextView) bindings[2];
        this.platformSiteText = (android.widget.TextView) bindings[3];
        this.telephoneText = (android.widget.TextView) bindings[4];
        this.versionUpdateText = (android.widget.TextView) bindings[5];
        this.shareAppText = (android.widget.TextView) bindings[6];
        this.licenseText = (android.widget.TextView) bindings[7];
        this.copyrightText = (android.widget.TextView) bindings[8];
        // Tags the root view with this binding so the databinding library can find the binding
        // again from the view.
        setRootTag(root);
    }

    /**
     * Every setter follows the same steps: store, mark dirty, request a rebind. The views change
     * only when executeBindings runs, not inside the setter.
     */
    public void setVersion(String version) {
        this.mVersion = version;
        dirty = true;
        requestRebind();
    }

    public String getVersion() {
        return mVersion;
    }

    public void setDate(String date) {
        this.mDate = date;
        dirty = true;
        requestRebind();
    }

    public String getDate() {
        return mDate;
    }

    public void setCopyright(String copyright) {
        this.mCopyright = copyright;
        dirty = true;
        requestRebind();
    }

    public String getCopyright() {
        return mCopyright;
    }

    public void setPlatformSite(String platformSite) {
        this.mPlatformSite = platformSite;
        dirty = true;
        requestRebind();
    }

    public String getPlatformSite() {
        return mPlatformSite;
    }

    public void setTelephone(String telephone) {
        this.mTelephone = telephone;
        dirty = true;
        requestRebind();
    }

    public String getTelephone() {
        return mTelephone;
    }

    /**
     * The variables are plain fields set through the setters, not observables or variable ids, so
     * there are no field changes to react to and setVariable accepts none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        versionText.setText(mVersion == null ? "" : "V" + mVersion);
        dateText.setText(mDate);
        copyrightText.setText(mCopyright);
        platformSiteText.setText(mPlatformSite);
        telephoneText.setText(mTelephone);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
