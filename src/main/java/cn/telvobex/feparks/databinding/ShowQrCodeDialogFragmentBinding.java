/*
 * Holds the QR/bar code dialog's five mapped views (content, QR view, bar code view, hint layout
 * and close button) as public fields for the dialog to drive. No variables are bound:
 * executeBindings is empty and hasPendingBindings always reports false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of show_qr_code_dialog_fragment (part features2): the views its screen reads.
 */
public class ShowQrCodeDialogFragmentBinding extends ViewDataBinding {

    /**
     * Slots 1 to 5 must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.show_qr_code_view, 2);
        sViewsWithIds.put(R.id.show_bar_code_view, 3);
        sViewsWithIds.put(R.id.hint_layout, 4);
        sViewsWithIds.put(R.id.close_hint_view, 5);
    }

    public final android.widget.LinearLayout contentView;
    public final cn.telvobex.support.view.widget.ShowQRCodeView showQrCodeView;
    public final cn.telvobex.support.view.widget.ShowBarCodeView showBarCodeView;
    public final android.widget.LinearLayout hintLayout;
    public final android.widget.ImageView closeHintView;

    public ShowQrCodeDialogFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ShowQrCodeDialogFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentView = (android.widget.LinearLayout) bindings[1];
        this.showQrCodeView = (cn.telvobex.support.view.widget.ShowQRCodeView) bindings[2];
        this.showBarCodeView = (cn.telvobex.support.view.widget.ShowBarCodeView) bindings[3];
        this.hintLayout = (android.widget.LinearLayout) bindings[4];
        this.closeHintView = (android.widget.ImageView) bindings[5];
        // Marks the root view as belonging to this binding.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass, but executeBindings has nothing to write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no state is ever marked pending.
        return false;
    }
}
