package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class AboutBinding extends AboutBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 3 to 7 are views found by id only; slots 0 to 2 are the root and the two text views
     * that executeBindings writes.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 3);
        sViewsWithIds.put(R.id.versionUpdate_li, 4);
        sViewsWithIds.put(R.id.share_app, 5);
        sViewsWithIds.put(R.id.cs_textview, 6);
        sViewsWithIds.put(R.id.ad_textview, 7);
    }

    private final LinearLayout rootLayout;
    private final TextView copyrightText;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x4, which
     * both masks in executeBindings include.
     */
    private long mDirtyFlags = -1;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.copyrightText = (TextView) bindings[2];
        this.copyrightText.setTag(null);
        this.appNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock invalidateAll uses, so bits set while
        // this pass runs lead to another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customTextViewYear = year;
        java.lang.String customTextViewVersion = version;
        java.lang.String customTextViewYearJavaLangString = null;
        java.lang.String appNameTextViewCustomTextViewVersionTwoBlank = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // read "Copyright ©" + customTextViewYear
       customTextViewYearJavaLangString = "Copyright ©" + customTextViewYear;
                // append the company name
        customTextViewYearJavaLangString = customTextViewYearJavaLangString + " 示例集团";
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // read @string/two_blank
        appNameTextViewCustomTextViewVersionTwoBlank = appNameText.getResources().getString(R.string.two_blank);
                // read @string/app_name
        java.lang.String appNameTextViewCustomTextViewVersionAppName = appNameText.getResources().getString(R.string.app_name);
                // read @string/app_name + @string/two_blank
        appNameTextViewCustomTextViewVersionTwoBlank = appNameTextViewCustomTextViewVersionAppName + appNameTextViewCustomTextViewVersionTwoBlank;
                // read @string/app_name + @string/two_blank + customTextViewVersion
        appNameTextViewCustomTextViewVersionTwoBlank = appNameTextViewCustomTextViewVersionTwoBlank + customTextViewVersion;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.copyrightText, customTextViewYearJavaLangString);
        }
        // Mask 0x6 is bit 0x2 or 0x4. The text is app_name, then two_blank, then version, read
        // from appNameText's resources, and a null version shows as null.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.appNameText, appNameTextViewCustomTextViewVersionTwoBlank);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 alone satisfies both masks, so both texts are rewritten on the next
            // pass.
            mDirtyFlags = 0x4L;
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

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
