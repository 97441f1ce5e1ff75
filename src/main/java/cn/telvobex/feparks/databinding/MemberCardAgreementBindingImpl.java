/*
 * Binds a MemberCardInfoResponse to the member-card layout variant that contains a service
 * agreement view. setMemberCard stores the response, marks bit 0x1 and requests a rebind;
 * executeBindings turns the card number and balance into two label strings built from string
 * resources. Of the twenty views handed to MemberCardBinding, only balanceLabel and cardNoText
 * change with the data; the rest are fixed references found by id.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.feparks.R;

public class MemberCardAgreementBindingImpl extends MemberCardBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eighteen ids map to slots 3 to 20; slots 0 to 2 hold the root and the two labels that
     * executeBindings writes.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.balance_layout, 4);
        sViewsWithIds.put(R.id.balance_tv, 5);
        sViewsWithIds.put(R.id.parkname, 6);
        sViewsWithIds.put(R.id.action_line1, 7);
        sViewsWithIds.put(R.id.pay_handle, 8);
        sViewsWithIds.put(R.id.recharge_btn, 9);
        sViewsWithIds.put(R.id.pay_btn, 10);
        sViewsWithIds.put(R.id.action_line2, 11);
        sViewsWithIds.put(R.id.pay_handle2, 12);
        sViewsWithIds.put(R.id.transfer_btn, 13);
        sViewsWithIds.put(R.id.scan_btn, 14);
        sViewsWithIds.put(R.id.action_line3, 15);
        sViewsWithIds.put(R.id.action_line4, 16);
        sViewsWithIds.put(R.id.consume_list_btn, 17);
        sViewsWithIds.put(R.id.action_line5, 18);
        sViewsWithIds.put(R.id.show_license, 19);
        sViewsWithIds.put(R.id.loading_mask_view, 20);
    }
    private final android.widget.RelativeLayout mboundView0;

    public MemberCardAgreementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root at 0, the two bound labels at 1 and 2, and id-mapped views at 3 to
        // 20, with the agreement view at 19 and the loading mask at 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MemberCardAgreementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MemberCardBinding's parameter order, not slot order; for example, slot
        // 7 becomes actionLine1 and slot 1 becomes balanceLabel.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (cn.telvobex.support.view.LoadingMaskView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (cn.telvobex.support.view.DrawableCenterTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (cn.telvobex.support.view.DrawableCenterTextView) bindings[9]
            , (cn.telvobex.support.view.DrawableCenterTextView) bindings[14]
            , (cn.telvobex.support.view.ServiceAgreementView) bindings[19]
            , (android.view.View) bindings[3]
            , (cn.telvobex.support.view.DrawableCenterTextView) bindings[13]
            );
        // Tags on the two labels and the root are reset once lookup is done.
        this.balanceLabel.setTag(null);
        this.cardNoText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, so both
        // labels are filled before any card is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; executeBindings reacts to it, or to
                // setMemberCard's 0x1, through mask 0x3.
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

    @Override
    public void setMemberCard(cn.telvobex.feparks.model.protocol.MemberCardInfoResponse MemberCard) {
        // Null is accepted; both labels then end in the literal text "null", because Java string
        // concatenation renders a null String that way.
        this.mMemberCard = MemberCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setMemberCard call that arrives
        // mid-pass leaves its bit set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberCardBalance = null;
        java.lang.String memberCardCardNo = null;
        cn.telvobex.feparks.model.protocol.MemberCardInfoResponse memberCard = mMemberCard;
        java.lang.String balanceLabelText = null;
        java.lang.String cardNoLabelText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (memberCard != null) {
                    // read member_card.cardNo
                    memberCardCardNo = memberCard.getCardNo();
                    // read member_card.balance
                    memberCardBalance = memberCard.getBalance();
                }


                // Example: card number "6200123" yields the card_no string, then the colon string,
                // then "6200123".
                cardNoLabelText = cardNoText.getResources().getString(R.string.card_no) + cardNoText.getResources().getString(R.string.colon) + memberCardCardNo;
                // The balance is appended as received, with no number formatting: "35.00" becomes
                // the rmb_unit string followed by "35.00".
                balanceLabelText = balanceLabel.getResources().getString(R.string.rmb_unit) + memberCardBalance;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both labels are rewritten on every pass that has either bit set, even if only one
            // value changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceLabel, balanceLabelText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoText, cardNoLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable id is handled, so setMemberCard is the only way to supply the card.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
