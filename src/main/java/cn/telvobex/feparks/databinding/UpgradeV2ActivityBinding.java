/*
 * Fills the newer update dialog layout, which has a no-tip text in place of a checkbox and cancel
 * button. Setting the version name or the downloaded state stores it, marks the binding dirty and
 * requests a rebind. executeBindings then clears the flag and fills the version line and the
 * button label, leaving the content and no-tip texts to the screen.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of app_upgrades_v2 (update dialog: version, notes, update and no-tip buttons) (part features1).
 */
public class UpgradeV2ActivityBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.upgrade_version_text, 1);
        sViewsWithIds.put(R.id.upgrade_content_text, 2);
        sViewsWithIds.put(R.id.upgrade_button, 3);
        sViewsWithIds.put(R.id.upgrade_no_tip_text, 4);
    }

    public final android.widget.TextView versionText;
    public final android.widget.TextView contentText;
    public final android.widget.Button upgradeButton;
    public final android.widget.TextView noTipText;
    protected String mVersionName;
    protected boolean mDownloaded;

    public UpgradeV2ActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private UpgradeV2ActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.versionText = (android.widget.TextView) bindings[1];
        this.contentText = (android.widget.TextView) bindings[2];
        this.upgradeButton = (android.widget.Button) bindings[3];
        this.noTipText = (android.widget.TextView) bindings[4];
        setRootTag(root);
    }

    public void setVersionName(String versionName) {
        this.mVersionName = versionName;
        dirty = true;
        requestRebind();
    }

    public String getVersionName() {
        return mVersionName;
    }

    public void setDownloaded(boolean downloaded) {
        this.mDownloaded = downloaded;
        // Marks pending work before asking for the pass.
        dirty = true;
        requestRebind();
    }

    public boolean getDownloaded() {
        return mDownloaded;
    }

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
        // Example: with mVersionName null, the line is the fixed prefix ending in V with nothing
        // after it; with any other value, that value follows V directly.
        versionText.setText("发现新版本 V" + (mVersionName == null ? "" : mVersionName));
        // mDownloaded true picks the first fixed label, and false picks the second.
        upgradeButton.setText(mDownloaded ? "立即安装" : "立即更新");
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
