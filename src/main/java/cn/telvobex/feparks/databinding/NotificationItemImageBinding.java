/*
 * Fills a notification list row from a NotificationVO: message name, datetime, content, message
 * count and an icon. setNotification sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * copies and clears those bits under the lock, reads the record once and writes to the views. When
 * the content is empty, the row shows the empty_hint string resource in its place.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.NotificationVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class NotificationItemImageBinding extends NotificationItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView msgNameText;

    private final TextView datetimeText;
    private long mDirtyFlags = -1;

    public NotificationItemImageBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, all of them bound views. No ids are mapped separately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[2], (ImageView) bindings[1]);

        this.rootLayout.setTag(null);
        this.msgNameText = (TextView) bindings[3];
        this.msgNameText.setTag(null);
        this.datetimeText = (TextView) bindings[4];
        this.datetimeText.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNotification(NotificationVO notification) {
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
            // Copying and clearing under the lock keeps a setter call made during binding from
            // being lost.
            mDirtyFlags = 0;
        }
        NotificationVO notification = this.notification;

        String msgName = null;
        String desc = null;
        String iconUrl = null;
        String count = null;
        String date = null;
        boolean hasContent = false;
        if ((dirtyFlags & 0x3L) != 0) {
            if (notification != null) {
                msgName = notification.getMsgname();
                desc = notification.getContent();
                iconUrl = notification.getMsgimg();
                count = notification.getMsgCount();
                date = notification.getDatetime();
            }
            // hasContent chooses below between the record's content and the placeholder text.
            hasContent = StringUtils.isNotEmpty(desc);
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasContent) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: content such as "Meeting moved" is shown unchanged, while empty content shows
        // the R.string.empty_hint text, read through titleText's resources.
        String stringTitleTextTitleString0 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // 内容为空时显示占位提示
            stringTitleTextTitleString0 = hasContent ? desc : "" + this.titleText.getResources().getString(R.string.empty_hint);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.msgNameText, msgName);
            TextViewBindingAdapter.setText(this.datetimeText, date);
            TextViewBindingAdapter.setText(this.titleText, stringTitleTextTitleString0);
            // timeText displays the message count. The datetime goes to datetimeText instead.
            TextViewBindingAdapter.setText(this.timeText, count);
            BindingUtils.loadSealImage(this.iconImage, iconUrl);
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
