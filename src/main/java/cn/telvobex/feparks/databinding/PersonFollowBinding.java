/*
 * Shows a followed person's avatar and nickname. setPersonFollow stores the value object, sets
 * dirty bit 1 and asks for a rebind. invalidateAll sets bit 2. executeBindings snapshots and
 * clears the bits under the object lock; if either bit is set, it reads the nickname and header
 * icon and passes them to the avatar image loader and the name text view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.PersonFollowVO;
import cn.telvobex.support.component.BindingUtils;

public class PersonFollowBinding extends FollowBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: every one of the three views in the layout is a bound slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout mRootLayout;
    private long mDirtyFlags = -1;

    public PersonFollowBinding(DataBindingComponent bindingComponent, View root) {
        // 3 covers slots 0 to 2: root, avatar and name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PersonFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2]);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.mRootLayout = (RelativeLayout)bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPersonFollow(PersonFollowVO personFollowVO) {
        this.personFollow = personFollowVO;
        synchronized(this) {
            // Bit 1 lies inside mask 3, so a new value refreshes both the avatar and the name.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // take the pending dirty flags and clear them
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String nickName = null;
        String icon = null;
        PersonFollowVO personFollowVO = this.personFollow;
        long flag = mDirtyFlags & 3;

        // With a null value object, icon and nickName stay null, and both are still passed on
        // below, so the previous person's data is overwritten.
        if (flag != 0 && personFollowVO != null) {
            nickName = personFollowVO.getNickname();
            icon = personFollowVO.getHeaderIcon();
        }
        if ((mDirtyFlags & 3) != 0) {
            // The image is loaded through BindingUtils.loadSealImage rather than set directly, so
            // how the icon string becomes a picture is decided there.
            BindingUtils.loadSealImage(this.avatarImage, icon);
            TextViewBindingAdapter.setText(this.nameText, nickName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is enough for a full refresh, since the one update block checks mask 3.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so only setPersonFollow feeds this binding.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
