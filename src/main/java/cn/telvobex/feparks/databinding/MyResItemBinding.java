/*
 * Binds one MyResVO record to a card-style list item and switches which views show by the record's
 * status. setMyRes stores the record, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings then copies the record's text fields into the views and sets
 * visibility. The long mDirtyFlags, guarded by synchronized(this), is the only state these methods
 * share.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.MyResVO;

public class MyResItemBinding extends MyResBindingBase {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns fixed slots 9 to 13 of the 14-slot bindings array to views located by id. The
     * constructor also reads slots 0 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.order_time_layout, 10);
        sViewsWithIds.put(R.id.order_user_name_layout, 11);
        sViewsWithIds.put(R.id.order_user_phone_layout, 12);
        sViewsWithIds.put(R.id.submit_time_layout, 13);
    }
    private final android.widget.TextView preBookPersonText;
    private final android.widget.TextView telText;
    private final android.widget.TextView bookTimeText;
    private final android.widget.TextView statusText;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MyResItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MyResItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the slots mapBindings fills; for example, slot 7 is cast to the
        // action Button and slot 0 to the root CardView, and a mismatch fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.support.v7.widget.CardView) bindings[0]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.preBookPersonText = (android.widget.TextView) bindings[4];
        this.preBookPersonText.setTag(null);
        this.telText = (android.widget.TextView) bindings[5];
        this.telText.setTag(null);
        this.bookTimeText = (android.widget.TextView) bindings[6];
        this.bookTimeText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[8];
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.timeRangeText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if setMyRes is never called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so any field change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock, so a setter running during the pass sets bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bookTimeStr = null;
        String bookTimeRange = null;
        int timeRangeTextViewVISIBLE = 0;
        int statusViewVISIBLE = 0;
        cn.telvobex.feparks.model.vo.MyResVO myRes = this.myRes;
        String preBookPersonStr = null;
        String endtimeStr = null;
        String starttimeStr = null;
        String titleStr = null;
        String telephoneStr = null;
        String myResType = null;

        // Mask 3 covers bit 0x1 from setMyRes and bit 0x2 from invalidateAll. With neither bit
        // set, the views are left untouched.
        if ((dirtyFlags & 3) != 0) {

            byte myResStatus = 0;
            // With a null record every string stays null and the status stays 0. The action button
            // then shows, the status text hides, and through Java string concatenation the time
            // range reads "null" on both sides of the separator.
            if (myRes != null) {
                // read myRes.status
                myResStatus = myRes.getStatus();
                // read myRes.pre_book_person
                preBookPersonStr = myRes.getPre_book_person();
                // read myRes.end_time
                endtimeStr = myRes.getEnd_time();
                // read myRes.tel
                telephoneStr = myRes.getTel();
                // read myRes.title
                titleStr = myRes.getTitle();
                // read myRes.start_time
                starttimeStr = myRes.getStart_time();
                // read myRes.type
                myResType = myRes.getType();
                // read myRes.booktime
                bookTimeStr = myRes.getBooktime();
            }
            // Status 0 shows the action button and hides the status text. Any other value, for
            // example 2, does the reverse, so exactly one of the two is visible.
            boolean myResStatusBoolean0 = myResStatus == 0;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= myResStatusBoolean0 ? 0x8L : 0x4L;
            }
            boolean myResStatusBoolean1 = !myResStatusBoolean0;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= myResStatusBoolean1 ? 0x20L : 0x10L;
            }

            // read (myRes.status != 0) ? View.VISIBLE : View.GONE
            statusViewVISIBLE = (myResStatusBoolean1) ? View.VISIBLE : View.GONE;
            // read (myRes.status == 0) ? View.VISIBLE : View.GONE
            timeRangeTextViewVISIBLE = (myResStatusBoolean0) ? View.VISIBLE : View.GONE;
            // read start_time + " 到 " + end_time
            bookTimeRange = starttimeStr + " 到 " + endtimeStr;
        }


        // The action button takes the visibility computed for status 0, and all texts and
        // visibilities are written together under the same mask.
        if ((dirtyFlags & 3) != 0) {
            this.actionButton.setVisibility(timeRangeTextViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.preBookPersonText, preBookPersonStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telText, telephoneStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookTimeText, bookTimeStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleStr);
            this.statusText.setVisibility(statusViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeRangeText, bookTimeRange);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, myResType);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is dropped. Bit 0x2 alone still
            // passes the mask-3 check, so a full rebind follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMyRes(MyResVO MyRes) {
        // The record is stored before the dirty bit is set, so the pass triggered by that bit
        // reads this record.
        this.myRes = MyRes;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Rejects every variable id, so the record can only be supplied through setMyRes.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
