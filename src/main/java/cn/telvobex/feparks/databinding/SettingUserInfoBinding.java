/*
 * Binds the profile screen. The constructor maps twelve tagged views (avatar, account, nickname,
 * sex, mail, enterprise and app-info parts) into public fields. setUser stores a UserVO and
 * schedules a rebind, and executeBindings writes the nickname, mail and enterprise name. Every
 * other view, including the avatar and account text, is only exposed as a field for the screen to
 * fill. One dirty flag is shared by setUser, invalidateAll, executeBindings and
 * hasPendingBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of setting_user_info (profile: avatar, account, nickname, sex, mail, enterprise, app-info links) (part features1).
 */
public class SettingUserInfoBinding extends ViewDataBinding {

    /**
     * Slots 1 to 12 must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true so a first pass runs after construction.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.user_header_image, 1);
        sViewsWithIds.put(R.id.user_account_label, 2);
        sViewsWithIds.put(R.id.user_account_text, 3);
        sViewsWithIds.put(R.id.user_nick_name_text, 4);
        sViewsWithIds.put(R.id.user_sex_layout, 5);
        sViewsWithIds.put(R.id.user_sex_text, 6);
        sViewsWithIds.put(R.id.user_mail_layout, 7);
        sViewsWithIds.put(R.id.user_mail_text, 8);
        sViewsWithIds.put(R.id.user_enterprise_layout, 9);
        sViewsWithIds.put(R.id.user_enterprise_text, 10);
        sViewsWithIds.put(R.id.user_app_info_layout, 11);
        sViewsWithIds.put(R.id.user_app_info_container, 12);
    }

    public final android.widget.ImageView headerImage;
    public final android.widget.TextView accountLabel;
    public final android.widget.TextView accountText;
    public final android.widget.TextView nickNameText;
    public final android.widget.LinearLayout sexLayout;
    /**
     * Holds the view mapped from user_sex_text, which is slot 6.
     */
    public final android.widget.TextView logoutView;
    public final android.widget.LinearLayout mailLayout;
    public final android.widget.TextView mailText;
    public final android.widget.LinearLayout enterpriseLayout;
    public final android.widget.TextView enterpriseText;
    public final android.widget.LinearLayout appInfoLayout;
    public final android.widget.LinearLayout appInfoContainer;
    /**
     * The profile last passed to setUser; null means nothing is written.
     */
    protected cn.telvobex.feparks.model.vo.UserVO mUser;

    public SettingUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SettingUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerImage = (android.widget.ImageView) bindings[1];
        this.accountLabel = (android.widget.TextView) bindings[2];
        this.accountText = (android.widget.TextView) bindings[3];
        this.nickNameText = (android.widget.TextView) bindings[4];
        this.sexLayout = (android.widget.LinearLayout) bindings[5];
        // Slot 6 is user_sex_text, cast to TextView and stored in logoutView.
        this.logoutView = (android.widget.TextView) bindings[6];
        this.mailLayout = (android.widget.LinearLayout) bindings[7];
        this.mailText = (android.widget.TextView) bindings[8];
        this.enterpriseLayout = (android.widget.LinearLayout) bindings[9];
        this.enterpriseText = (android.widget.TextView) bindings[10];
        this.appInfoLayout = (android.widget.LinearLayout) bindings[11];
        this.appInfoContainer = (android.widget.LinearLayout) bindings[12];
        setRootTag(root);
    }

    /**
     * Stores the user, marks the binding dirty and schedules a rebind.
     */
    public void setUser(cn.telvobex.feparks.model.vo.UserVO user) {
        this.mUser = user;
        dirty = true;
        requestRebind();
    }

    /**
     * Returns the stored profile object, not what the views show.
     */
    public cn.telvobex.feparks.model.vo.UserVO getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so UserVO edits need another setUser or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is unhandled; setUser is the typed entry point.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null user leaves all three texts as they were.
        if (mUser != null) {
            nickNameText.setText(mUser.getNickName());
            mailText.setText(mUser.getMail());
            // A null or empty enterprise name shows a fixed placeholder text instead; any other
            // name, such as "Acme", is shown as is.
            enterpriseText.setText(mUser.getEnterprise_name() == null || mUser.getEnterprise_name().isEmpty() ? "未绑定企业" : mUser.getEnterprise_name());
        }
    }

    @Override
    public void invalidateAll() {
        // Marks everything stale and schedules a pass.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
