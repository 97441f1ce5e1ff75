/*
 * Shows one NotificationDetailVO on a detail screen: its icon, title, datetime, content and
 * message name. setNotification stores the record and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings copies and clears those bits under the lock. When either bit is set, it
 * reads the record's fields once and writes them to the views. The datetime is written twice, to
 * timeText and to showDetailText.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.NotificationDetailVO;
import cn.telvobex.support.component.BindingUtils;

public class NotificationDetailFullBinding extends NotificationDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // head_layout, line_detail and show_detail carry no bound values. They are found by id
        // into slots 7, 8 and 9 and passed to the parent as headLayout, lineView and
        // showDetailLayout.
        sViewsWithIds.put(R.id.head_layout, 7);
        sViewsWithIds.put(R.id.line_detail, 8);
        sViewsWithIds.put(R.id.show_detail, 9);
    }

    private final TextView titleText2;
    private final TextView contentText;
    private final TextView timeText;
    private long mDirtyFlags = -1;

    public NotificationDetailFullBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 6 hold the bound views and 7 to 9 the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NotificationDetailFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes detailLayout and slots 1 to 3 become the icon, titleText and
        // showDetailText. Slots 4 to 6 are kept privately in this class because the parent
        // declares no field for them.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7], (LinearLayout) bindings[0], (ImageView) bindings[1], (View) bindings[8], (TextView) bindings[2], (LinearLayout) bindings[9], (TextView) bindings[3]);

        this.headLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText2 = (TextView) bindings[4];
        this.titleText2.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[6];
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        this.showDetailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNotification(NotificationDetailVO notification) {
        this.notification = notification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setNotification call made during binding starts
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        NotificationDetailVO notification = this.notification;

        // Every string starts null, so a null notification clears every text and hands a null url
        // to the image loader.
        String msgname = null;
        String title = null;
        String content = null;
        String msgimg = null;
        String datetime = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (notification != null) {
                msgname = notification.getMsgname();
                title = notification.getTitle();
                content = notification.getContent();
                msgimg = notification.getMsgimg();
                datetime = notification.getDatetime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImageFit(this.iconImage, msgimg);
            TextViewBindingAdapter.setText(this.titleText2, title);
            TextViewBindingAdapter.setText(this.timeText, datetime);
            TextViewBindingAdapter.setText(this.contentText, content);
            // The parent's titleText shows the message name, while the record's own title goes to
            // the private titleText2.
            TextViewBindingAdapter.setText(this.titleText, msgname);
            // showDetailText repeats the datetime already written to timeText.
            TextViewBindingAdapter.setText(this.showDetailText, datetime);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Every variable id is refused, so the record can only be supplied through setNotification.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
