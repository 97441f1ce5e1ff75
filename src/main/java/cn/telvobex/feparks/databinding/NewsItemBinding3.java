/*
 * Shows one NewsVO in a list row: title, type name, publish time and content texts, plus a read
 * indicator. setNews or invalidateAll set a dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under lock, reads the news once and writes all six views. Empty
 * content collapses the content line, and a news item already read hides the indicator.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.utils.StringUtils;

public class NewsItemBinding3 extends NewsItemBindingBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final TextView typenameTv;
    private final TextView publishTimeTv;
    private final TextView readIndicatorView;
    // 0x1: news changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    static {
        // Both tables are null, so all six slots come from tagged views in the layout and none are
        // found by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NewsItemBinding3(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, NewsItemBinding3.sIncludes, NewsItemBinding3.sViewsWithIds));
    }

    private NewsItemBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // localFieldCount is 0, as nothing is observed. The base receives slot 2 as contentTv and
        // slot 1 as titleTv.
        super(bindingComponent, root, 0, (TextView) array[2], (TextView) array[1]);
        this.rootLayout = (RelativeLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.typenameTv = (TextView) array[3];
        this.typenameTv.setTag((Object) null);
        this.publishTimeTv = (TextView) array[4];
        this.publishTimeTv.setTag((Object) null);
        this.readIndicatorView = (TextView) array[5];
        // Each bound view's tag is cleared after capture.
        this.readIndicatorView.setTag((Object) null);
        super.contentTv.setTag((Object) null);
        super.titleTv.setTag((Object) null);
        this.setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, which the 0x3 mask accepts, so the first
        // pass writes every view.
        this.invalidateAll();
    }

    @Override
    public void setNews(final NewsVO news) {
        // The news is stored before 0x1 is set so the scheduled pass reads it. A null news is
        // allowed.
        super.news = news;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Listeners are notified under property id 21 before the rebind request.
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No local field is registered, so every id returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        String title = null;
        String typename = null;
        String publishtime = null;
        int contentVisibility = 0;
        int readVisibility = 0;
        long mDirtyFlags;
        // Zeroing the flags inside the lock lets a setNews call made during binding set new bits
        // for another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final NewsVO news = super.news;
        String content;
        long newsDirty;
        // 0x3 joins 0x1 (news set) and 0x2 (invalidateAll). Either one causes the news to be read
        // and every view to be written.
        if ((newsDirty = mDirtyFlags & 0x3L) != 0L) {
            String isRead;
            // A null news leaves all texts null. Null content is tested by StringUtils.isEmpty,
            // and a null isRead fails the "1" comparison, so the indicator is shown.
            if (news != null) {
                title = news.getTitle();
                typename = news.getTypename();
                content = news.getContent();
                publishtime = news.getPublishtime();
                isRead = news.getIsRead();
            } else {
                content = null;
                isRead = null;
            }
            final boolean empty = StringUtils.isEmpty(content);
            // The literal is on the left, so a null isRead gives false and never throws.
            final boolean equals = "1".equals(isRead);
            if (newsDirty != 0L) {
                if (empty) {
                    mDirtyFlags |= 0x8L;
                } else {
                    mDirtyFlags |= 0x4L;
                }
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                if (equals) {
                    mDirtyFlags |= 0x20L;
                } else {
                    mDirtyFlags |= 0x10L;
                }
            }
            // Empty content collapses its line instead of leaving a blank gap.
            if (empty) {
                contentVisibility = View.GONE;
            } else {
                contentVisibility = View.VISIBLE;
            }
            // A read item hides the indicator but keeps its space. For example, isRead "1" gives
            // View.INVISIBLE, while "0" or null gives View.VISIBLE.
            if (equals) {
                readVisibility = View.INVISIBLE;
            } else {
                readVisibility = View.VISIBLE;
            }
        } else {
            // Only set to satisfy definite assignment, since the writes below are skipped when
            // nothing is dirty.
            content = null;
        }
        // Every view is rewritten together whenever any news-related bit was set.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.typenameTv, typename);
            TextViewBindingAdapter.setText(this.publishTimeTv, publishtime);
            this.readIndicatorView.setVisibility(readVisibility);
            TextViewBindingAdapter.setText(super.contentTv, content);
            super.contentTv.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(super.titleTv, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x2 alone already triggers every write.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is refused, so news reaches this binding only through setNews.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
