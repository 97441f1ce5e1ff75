/*
 * Holds the location hint layout's confirm button as a final field that a subclass supplies
 * through the constructor.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the location-permission hint (show_location_hint_dialog_fragment).
 */
public abstract class LocationHintDialogFragmentBinding extends ViewDataBinding {
    public final TextView confirmBtn;

    /**
     * The subclass passes in the button it found by id, and it is stored as given.
     */
    protected LocationHintDialogFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView confirmBtn) {
        super(bindingComponent, root, localFieldCount);
        this.confirmBtn = confirmBtn;
    }
}
