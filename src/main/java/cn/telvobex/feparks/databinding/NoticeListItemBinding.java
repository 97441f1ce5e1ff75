/*
 * Binds one notice row to a NewsVO. The constructor looks the views up once through the library's
 * mapBindings and keeps the row object in mNews. A dirty flag records whether a rebind is owed:
 * setNews and invalidateAll raise it and call requestRebind, and the library then runs
 * executeBindings, which clears the flag and copies the title, publish time and read state into
 * the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of notice_list_item (one notice row: unread dot, title, publish time) (part features1).
 */
public class NoticeListItemBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; the constructor reads
     * slots 1 to 3 and never slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true so that the first binding pass after construction runs executeBindings even
     * before setNews is called.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.notice_unread_dot, 1);
        sViewsWithIds.put(R.id.notice_title_text, 2);
        sViewsWithIds.put(R.id.notice_time_text, 3);
    }

    public final android.view.View unreadDot;
    public final android.widget.TextView titleText;
    public final android.widget.TextView timeText;
    protected cn.telvobex.feparks.model.vo.NewsVO mNews;

    public NoticeListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the array length and must exceed the largest slot in sViewsWithIds, so adding a
        // view needs both a new map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NoticeListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.unreadDot = (android.view.View) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.timeText = (android.widget.TextView) bindings[3];
        setRootTag(root);
    }

    public void setNews(cn.telvobex.feparks.model.vo.NewsVO news) {
        this.mNews = news;
        dirty = true;
        requestRebind();
    }

    public cn.telvobex.feparks.model.vo.NewsVO getNews() {
        return mNews;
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
        dirty = false;
        // With no news set, the views keep whatever text and dot state they showed before.
        if (mNews != null) {
            titleText.setText(mNews.getTitle());
            timeText.setText(mNews.getPublishtime());
            // Only the exact string "1" hides the dot, and INVISIBLE keeps its space in the row;
            // null, "0" or any other value shows it.
            unreadDot.setVisibility("1".equals(mNews.getIsRead()) ? View.INVISIBLE : View.VISIBLE);
        }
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
}
