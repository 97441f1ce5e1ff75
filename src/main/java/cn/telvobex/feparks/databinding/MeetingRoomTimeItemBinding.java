/*
 * Binds one time slot to a row whose root view is itself the text view: setSiteTime stores the
 * slot and asks for a rebind, executeBindings then copies its start time into that view, and dirty
 * tracks whether a rebind is still owed.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of res_v5_meetingroom_time_item, one meeting-room time slot: its root text view shows the slot's start time.
 */
public class MeetingRoomTimeItemBinding extends ViewDataBinding {
    protected cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO mSiteTime;
    /**
     * Starts true, so a new binding reports pending work before its first executeBindings.
     */
    private boolean dirty = true;

    public MeetingRoomTimeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    public void setSiteTime(cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO siteTime) {
        this.mSiteTime = siteTime;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // With a null slot the view's earlier text is left in place.
        if (mSiteTime != null) {
            ((android.widget.TextView) getRoot()).setText(mSiteTime.getStartTime());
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
