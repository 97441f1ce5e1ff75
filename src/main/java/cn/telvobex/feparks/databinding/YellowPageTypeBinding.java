/*
 * Binds a yellow-page type item from a YellowPageTypeVO. The pic URL loads into the icon and the
 * typename fills nameText, and the icon is visible only when StringUtils.isNotEmpty accepts the
 * typename. All three views, the root included, are found by tag. setYellowPageType and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes those bits under the
 * lock and then recomputes the text, the image and the visibility together.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.model.vo.YellowPageTypeVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class YellowPageTypeBinding extends YellowPageTypeBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id table, mapBindings finds the root (slot 0), the icon (slot 1) and nameText
     * (slot 2) by tag alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public YellowPageTypeBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private YellowPageTypeBinding(DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The base receives the icon from slot 1 and the name text from slot 2.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);

        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setYellowPageType(cn.telvobex.feparks.model.vo.YellowPageTypeVO yellowPageType) {
        this.yellowPageType = yellowPageType;
        synchronized (this) {
            // After construction this turns flags of 2 into 3, and either bit triggers the same
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int nameTextAndroidVisibility;
        String yellowPageTypeTypename = null;
        String voIconUrl;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        YellowPageTypeVO yellowPageType = this.yellowPageType;
        boolean hasTypename = false;

        if ((dirtyFlags & 3L) != 0) {
            if (yellowPageType != null) {
                yellowPageTypeTypename = yellowPageType.getTypename();
                voIconUrl = yellowPageType.getPic();
            } else {
                voIconUrl = null;
            }
            // A null yellowPageType leaves the typename null, and that null goes through the same
            // StringUtils.isNotEmpty check.
            boolean typenameNotEmpty = StringUtils.isNotEmpty(yellowPageTypeTypename);
            if ((dirtyFlags & 3L) != 0) {
                if (typenameNotEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            hasTypename = typenameNotEmpty;
            // the icon is hidden while the type has no name
            if (hasTypename) {
                nameTextAndroidVisibility = View.VISIBLE;
            } else {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                nameTextAndroidVisibility = View.INVISIBLE;
            }
        } else {
            // 0 equals View.VISIBLE; this branch runs only when the apply block below is skipped
            // as well.
            nameTextAndroidVisibility = 0;
            voIconUrl = null;
        }
        if ((dirtyFlags & 3L) != 0) {
            // The visibility derived from the name is applied to the icon, e.g. an empty typename
            // hides the icon while nameText is set to that empty text.
            this.icon.setVisibility(nameTextAndroidVisibility);
            BindingUtils.loadImage(this.icon, voIconUrl);
            TextViewBindingAdapter.setText(this.nameText, yellowPageTypeTypename);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the initial -1 before the constructor's
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
