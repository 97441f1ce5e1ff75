/*
 * Finds four views by id at construction and binds one variable, the winning detail.
 * setWinningDetail stores it, marks the binding dirty and requests a rebind; executeBindings then
 * copies the title and, when one is present, the claim hint onto the views. The dirty flag starts
 * set, so hasPendingBindings is true until the first executeBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of rush_buy_one_yuan_goods_take_award_3, claiming a won prize by an exchange number: the prize title, the number field and the exchange button.
 */
public class ExchangeBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.EditText userNoEdit;
    public final android.widget.Button exchangeBtn;
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;
    /**
     * In this class only setWinningDetail assigns it; setVariable ignores every id, so the generic
     * path cannot set it.
     */
    protected cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse mWinningDetail;
    private boolean dirty = true;

    public ExchangeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleText = (android.widget.TextView) root.findViewById(R.id.title_text);
        this.userNoEdit = (android.widget.EditText) root.findViewById(R.id.user_no_edit);
        this.exchangeBtn = (android.widget.Button) root.findViewById(R.id.exchange_btn);
        this.loadingMaskView = (cn.telvobex.support.view.LoadingMaskView) root.findViewById(R.id.loading_mask_view);
        setRootTag(root);
    }

    public void setWinningDetail(cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse winningDetail) {
        this.mWinningDetail = winningDetail;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // With no detail yet, both views keep whatever they already show.
        if (mWinningDetail != null) {
            // The title is set whenever a detail is present, but the hint only when leaveDesc is
            // non-empty, so an empty leaveDesc leaves the earlier hint in place.
            titleText.setText(mWinningDetail.getTitle());
            // what the claim asks for, in the prize's own words (its leaveDesc, as the empty field's toast)
            if (!android.text.TextUtils.isEmpty(mWinningDetail.getLeaveDesc())) userNoEdit.setHint(mWinningDetail.getLeaveDesc());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
