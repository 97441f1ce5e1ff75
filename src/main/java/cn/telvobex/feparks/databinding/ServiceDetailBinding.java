/*
 * Looks up ten views of a three-step progress display by id, through mapBindings and a static
 * table, and keeps them in public final fields: texts for the title, three times, a state flag and
 * the comment fields, plus two progress ImageViews. It has no variables and no pending-work state,
 * so its binding methods do nothing but answer false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * Binding of service_detail (part service): an office hall service's three progress steps with
 * their times, its state and its comment.
 */
public class ServiceDetailBinding extends ViewDataBinding {

    /**
     * Maps each view id to slots 1 through 10; slot 0 is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.first_time, 2);
        sViewsWithIds.put(R.id.middle_progress, 3);
        sViewsWithIds.put(R.id.second_time, 4);
        sViewsWithIds.put(R.id.bottom_progress, 5);
        sViewsWithIds.put(R.id.third_time, 6);
        sViewsWithIds.put(R.id.spflag_text, 7);
        sViewsWithIds.put(R.id.comment_content, 8);
        sViewsWithIds.put(R.id.comment_person, 9);
        sViewsWithIds.put(R.id.comment_time, 10);
    }

    public final TextView titleText;
    public final TextView firstTime;
    public final ImageView middleProgress;
    public final TextView secondTime;
    public final ImageView bottomProgress;
    public final TextView thirdTime;
    public final TextView spflagText;
    public final TextView commentContent;
    public final TextView commentPerson;
    public final TextView commentTime;

    public ServiceDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 11 is the highest slot, 10, plus one; ids missing from the layout leave their
        // slots null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    /**
     * Each slot is cast to its declared type, so an id that names a view of another type throws
     * ClassCastException here.
     */
    private ServiceDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.firstTime = (TextView) bindings[2];
        this.middleProgress = (ImageView) bindings[3];
        this.secondTime = (TextView) bindings[4];
        this.bottomProgress = (ImageView) bindings[5];
        this.thirdTime = (TextView) bindings[6];
        this.spflagText = (TextView) bindings[7];
        this.commentContent = (TextView) bindings[8];
        this.commentPerson = (TextView) bindings[9];
        this.commentTime = (TextView) bindings[10];
        // Stores this binding on root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // A requested pass only runs the empty executeBindings, and hasPendingBindings stays false
        // before and after it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
