/*
 * Binds a TransferAccountVO to a row showing an avatar image, a nickname and a username. With no
 * id map, mapBindings finds all four slots through the views' own tags, and the constructor clears
 * those tags. invalidateAll sets flag 2 and setAccount sets flag 1. Either flag makes
 * executeBindings read the account's to_ fields and push them into the views through BindingUtils
 * and TextViewBindingAdapter.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.TransferAccountVO;
import cn.telvobex.support.component.BindingUtils;

public class TransferAccountItemBinding extends BaseTransferAccountBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With a null map, every slot has to come from a tag on its view.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout container;
    private final ImageView avatarView;
    private final TextView nicknameView;
    private final TextView usernameView;

    public TransferAccountItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: container, avatar, nickname and username at 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TransferAccountItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameView = (TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.usernameView = (TextView) bindings[3];
        this.usernameView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; setAccount's bit 1 is distinct, and executeBindings
            // accepts either through 0x3.
            mDirtyFlags = 2;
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
    public void setAccount(TransferAccountVO account) {

        // The field is stored before the flag and rebind request, so the scheduled pass sees this
        // account.
        this.account = account;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Sends property id 37 to observers before the rebind is requested.
        notifyPropertyChanged(37);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nickname = null;
        // Read once after the lock, so a later setAccount just sets bit 1 again and triggers a
        // further pass.
        TransferAccountVO account = this.account;
        String userImage = null;

        String username = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null account all three values stay null and are still written, so a reused
            // row does not keep the previous account's text or image.
            if (account != null) {
                // read account.to_nickname
                nickname = account.getTo_nickname();
                // read account.to_username
                username = account.getTo_username();
                // read account.to_userimage
                userImage = account.getTo_userimage();
            }
        }

        // After construction the flags are 2, and 2 & 3 = 2, so the views are filled even before
        // any account is set.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadSealImage(this.avatarView, userImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, nickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameView, username);
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
