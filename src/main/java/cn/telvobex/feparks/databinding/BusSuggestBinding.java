/*
 * Gives the bus route suggestion form typed access to fifteen views. They are a toolbar, text
 * inputs for the start and end points, the enterprise name and a mark, the start and end time
 * texts, seven work-day check boxes and a submit button. The public constructor maps the view tree
 * into a sixteen-slot array, and the private one casts slots one to fifteen in id-table order.
 * Nothing is bound, so executeBindings is empty, hasPendingBindings is always false and
 * invalidateAll only requests a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of bus_suggest (part features2): the views its screen reads.
 */
public class BusSuggestBinding extends ViewDataBinding {

    /**
     * The work-day boxes take slots 8 to 14, so workDayN sits in slot N + 8; for example, workDay3
     * is in slot 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.start_point, 2);
        sViewsWithIds.put(R.id.end_point, 3);
        sViewsWithIds.put(R.id.start_time, 4);
        sViewsWithIds.put(R.id.end_time, 5);
        sViewsWithIds.put(R.id.enterprise_name, 6);
        sViewsWithIds.put(R.id.mark, 7);
        sViewsWithIds.put(R.id.work_day_0, 8);
        sViewsWithIds.put(R.id.work_day_1, 9);
        sViewsWithIds.put(R.id.work_day_2, 10);
        sViewsWithIds.put(R.id.work_day_3, 11);
        sViewsWithIds.put(R.id.work_day_4, 12);
        sViewsWithIds.put(R.id.work_day_5, 13);
        sViewsWithIds.put(R.id.work_day_6, 14);
        sViewsWithIds.put(R.id.submit_button, 15);
    }

    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.EditText startPoint;
    public final android.widget.EditText endPoint;
    public final android.widget.TextView startTime;
    public final android.widget.TextView endTime;
    public final android.widget.EditText enterpriseName;
    public final android.widget.EditText mark;
    public final android.widget.CheckBox workDay0;
    public final android.widget.CheckBox workDay1;
    public final android.widget.CheckBox workDay2;
    public final android.widget.CheckBox workDay3;
    public final android.widget.CheckBox workDay4;
    public final android.widget.CheckBox workDay5;
    public final android.widget.CheckBox workDay6;
    public final android.widget.Button submitButton;

    public BusSuggestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen is slot 15, the submit button, plus one; a new id needs the next slot and a
        // higher count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private BusSuggestBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // These are EditText casts: if the layout declares a plain TextView under one of these
        // ids, construction throws ClassCastException.
        this.startPoint = (android.widget.EditText) bindings[2];
        this.endPoint = (android.widget.EditText) bindings[3];
        this.startTime = (android.widget.TextView) bindings[4];
        this.endTime = (android.widget.TextView) bindings[5];
        this.enterpriseName = (android.widget.EditText) bindings[6];
        this.mark = (android.widget.EditText) bindings[7];
        // Each check box field takes the view whose id ends in the same digit.
        this.workDay0 = (android.widget.CheckBox) bindings[8];
        this.workDay1 = (android.widget.CheckBox) bindings[9];
        this.workDay2 = (android.widget.CheckBox) bindings[10];
        this.workDay3 = (android.widget.CheckBox) bindings[11];
        this.workDay4 = (android.widget.CheckBox) bindings[12];
        this.workDay5 = (android.widget.CheckBox) bindings[13];
        this.workDay6 = (android.widget.CheckBox) bindings[14];
        this.submitButton = (android.widget.Button) bindings[15];
        // Marks the root so the binding can be retrieved from the view later.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: nothing is bound, so no binding work is ever pending.
        return false;
    }
}
