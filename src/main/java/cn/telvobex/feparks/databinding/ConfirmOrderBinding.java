/*
 * Looks up eleven views of the booking confirmation screen, from the item list through the contact
 * fields and prices to the book button and loading mask. Each view comes from its own findViewById
 * on root. The binding binds no variables or observable fields. A boolean dirty flag is its only
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings returns it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of activity_confirm_order, confirming a booking: the booked items, contact fields, prices, notice and the book button.
 */
public class ConfirmOrderBinding extends ViewDataBinding {
    public final android.widget.ListView orderList;
    public final android.widget.TextView countText;
    public final android.widget.TextView priceText;
    public final android.widget.EditText peopleName;
    public final android.widget.EditText peoplePhone;
    public final android.widget.EditText peopleMessage;
    public final android.widget.TextView noticeText;
    public final android.widget.TextView totalPriceText;
    public final android.widget.TextView confirmButton;
    public final android.widget.Button bookButton;
    public final cn.telvobex.support.view.LoadingMaskView loadingView;
    /**
     * Starts true, so a new binding reports pending work until executeBindings runs once. It is a
     * plain field, read and written without a lock.
     */
    private boolean dirty = true;

    public ConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup searches the whole subtree under root. An id the layout lacks gives null,
        // which the cast passes through to the final field.
        this.orderList = (android.widget.ListView) root.findViewById(R.id.order_list);
        this.countText = (android.widget.TextView) root.findViewById(R.id.count_text);
        this.priceText = (android.widget.TextView) root.findViewById(R.id.price_text);
        this.peopleName = (android.widget.EditText) root.findViewById(R.id.people_name);
        this.peoplePhone = (android.widget.EditText) root.findViewById(R.id.people_phone);
        this.peopleMessage = (android.widget.EditText) root.findViewById(R.id.people_message);
        this.noticeText = (android.widget.TextView) root.findViewById(R.id.notice_text);
        this.totalPriceText = (android.widget.TextView) root.findViewById(R.id.total_price_text);
        this.confirmButton = (android.widget.TextView) root.findViewById(R.id.confirm_button);
        this.bookButton = (android.widget.Button) root.findViewById(R.id.book_button);
        this.loadingView = (cn.telvobex.support.view.LoadingMaskView) root.findViewById(R.id.loading_view);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        dirty = false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flag is set before requestRebind, so the binding already reports pending work when
        // the rebind is scheduled.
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
