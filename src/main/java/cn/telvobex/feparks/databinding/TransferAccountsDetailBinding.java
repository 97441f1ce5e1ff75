/*
 * Exposes the nine views of the transfer detail form, found by id, and keeps a pending-bindings
 * flag in a long. The flag starts at -1, the constructor's invalidateAll sets it to 1 and requests
 * a rebind, and executeBindings resets it to 0. hasPendingBindings reports any non-zero value, and
 * every read and write of the flag happens under the binding's own lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binds transfer_accounts_detail_activity, the legacy transfer form: recipient (phoneInput, checkRecipientButton, historyLink), amount (amountInput, clearButton, maxAmountText), remark, and the transfer notice with its button. No variables.
 */
public class TransferAccountsDetailBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings that this layout includes no other layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phone_input, 1);
        sViewsWithIds.put(R.id.check_recipient_button, 2);
        sViewsWithIds.put(R.id.history_link, 3);
        sViewsWithIds.put(R.id.amount_input, 4);
        sViewsWithIds.put(R.id.clear_button, 5);
        sViewsWithIds.put(R.id.max_amount_text, 6);
        sViewsWithIds.put(R.id.remark_input, 7);
        sViewsWithIds.put(R.id.transfer_notice_button, 8);
        sViewsWithIds.put(R.id.notice_view, 9);
    }

    public final EditText phoneInput;
    public final TextView checkRecipientButton;
    public final TextView historyLink;
    public final EditText amountInput;
    public final TextView clearButton;
    public final TextView maxAmountText;
    public final EditText remarkInput;
    public final TextView transferNoticeButton;
    public final TextView noticeView;
    /**
     * Non-zero means a rebind is pending. The initial -1 marks every bit dirty until the
     * constructor's call replaces it.
     */
    private long dirtyFlags = -1L;

    public TransferAccountsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root in slot 0 and the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TransferAccountsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.phoneInput = (EditText) bindings[1];
        this.checkRecipientButton = (TextView) bindings[2];
        this.historyLink = (TextView) bindings[3];
        this.amountInput = (EditText) bindings[4];
        this.clearButton = (TextView) bindings[5];
        this.maxAmountText = (TextView) bindings[6];
        this.remarkInput = (EditText) bindings[7];
        this.transferNoticeButton = (TextView) bindings[8];
        this.noticeView = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, once all fields are assigned, so the first rebind finds every view set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; this assignment replaces the earlier -1 with 1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes, so it returns true from construction until
            // executeBindings has run.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; the views keep whatever the screen puts in
            // them.
            dirtyFlags = 0;
        }
    }
}
