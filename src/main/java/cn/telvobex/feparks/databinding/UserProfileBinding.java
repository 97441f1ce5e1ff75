/*
 * Fills a user profile layout from a UserVO. The header icon goes to an image view through
 * BindingUtils.loadSealImage, while nickname, mail and enterprise name go to three text views that
 * this class keeps itself. The public constructor maps fifteen slots, and the private one hands
 * eleven views to UserProfileBindingBase in parameter order, then invalidates everything. setUser
 * stores the user and requests a rebind; executeBindings reads the four values once and writes
 * them when bit 0x1 or 0x2 is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BindingUtils;

public class UserProfileBinding extends UserProfileBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 5 to 14 are found by id only; slots 0 to 4 hold the root, the image view and the three
     * text views filled here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toobar_lyt, 5);
        sViewsWithIds.put(R.id.content_lyt, 6);
        sViewsWithIds.put(R.id.head_icon, 7);
        sViewsWithIds.put(R.id.ll_account, 8);
        sViewsWithIds.put(R.id.title_name, 9);
        sViewsWithIds.put(R.id.title_conent, 10);
        sViewsWithIds.put(R.id.sex_layout, 11);
        sViewsWithIds.put(R.id.user_sex, 12);
        sViewsWithIds.put(R.id.username, 13);
        sViewsWithIds.put(R.id.changeMail, 14);
    }

    private final RelativeLayout rootLayout;
    private final TextView nicknameText;
    private final TextView mailText;
    private final TextView enterpriseText;
    /**
     * All bits are set at first; the constructor's invalidateAll sets 0x2, and setUser adds 0x1.
     */
    private long mDirtyFlags = -1;

    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts pick slots by index, so the order must follow the base constructor's parameters;
        // slot 5 arrives as a plain View and slot 1 as the ImageView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (View) bindings[5]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[13]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.mailText = (TextView) bindings[3];
        this.mailText.setTag(null);
        this.enterpriseText = (TextView) bindings[4];
        this.enterpriseText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(UserVO User) {
        this.mUser = User;
        synchronized(this) {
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
        // Dirty bits are copied and cleared under the lock shared with setUser and invalidateAll,
        // so a setUser during this pass marks another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.telvobex.feparks.model.vo.UserVO userLookadbookPostIconMUser = mUser;
        java.lang.String userHolder = null;
        java.lang.String userNickName = null;
        java.lang.String userMail = null;
        java.lang.String userEnterprise_name = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null user skips every getter and leaves all four values null.
                if (userLookadbookPostIconMUser != null) {
                    // read user.mail
                    userMail = userLookadbookPostIconMUser.getMail();
                    // read user.nickName
                    userNickName = userLookadbookPostIconMUser.getNickName();
                    // read user.enterprise_name
                    userEnterprise_name = userLookadbookPostIconMUser.getEnterprise_name();
                    // read user.headerIcon
                    userHolder = userLookadbookPostIconMUser.getHeaderIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The header icon value is carried in userHolder and handed to
            // BindingUtils.loadSealImage for avatarView.
            BindingUtils.loadSealImage(this.avatarView, userHolder);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mailText, userMail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enterpriseText, userEnterprise_name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 meets the 0x3 mask, so the next pass rewrites the image and all three
            // texts.
            mDirtyFlags = 0x2L;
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
