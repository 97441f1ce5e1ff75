/*
 * Fills a large news row from a NewsVO: title, cover image, publish time, and a summary whose
 * visibility follows the read flag, as does the title colour. setNews stores the record and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings acts when either bit is set: it
 * derives the visibilities and the colour, then writes them to the views. Whether the item has a
 * picture decides which text view shows the publish time. With a picture, the cover and timeText
 * are shown. Without one, both are hidden and readStatusText shows the time instead.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

/**
 * 新闻列表项
 */
public class NewsItemLargeBinding extends NewsItemBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rv_new carries no bound value, so it is found by id into slot 6 and handed to the parent
        // as container.
        sViewsWithIds.put(R.id.rv_new, 6);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public NewsItemLargeBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: indexes 0 to 5 hold the layout's bound views and index 6 the id-mapped view
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewsItemLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[3]
                , (TextView) bindings[4], (RelativeLayout) bindings[6], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cover.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.readStatusText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNews(NewsVO news) {
        this.news = news;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 把新闻数据写入各个视图
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setNews call made during this pass
            // schedule a fresh rebind.
            mDirtyFlags = 0;
        }

        NewsVO news = this.news;

        String newsPublishTime = null;
        String newsIsRead = null;
        boolean isRead = false;
        String newsTitle = null;
        String newsPic = null;
        boolean isPicEmpty = false;
        int newsTimeVisible = 0;
        int newsTitleTextColor = 0;
        int newsSummaryVisible = 0;
        int newsPublishTimeVisible = 0;
        if ((dirtyFlags & 3L) != 0L) {
            if (news != null) {
                newsPublishTime = news.getPublishtime();
                newsIsRead = news.getIsRead();
                newsTitle = news.getTitle();
                newsPic = news.getImg();
            }
            // Only the exact string "1" counts as read. A null record, "0" or any other value
            // leaves the item unread, so it keeps the primary colour and a visible summary.
            isRead = "1".equals(newsIsRead);
            isPicEmpty = StringUtils.isEmpty(newsPic);

            if ((dirtyFlags & 0x3L) != 0) {
                if (isRead) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (isPicEmpty) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 0x40L;
                }
            }
            // The colour is resolved through titleText's resources. For example, an item whose
            // isRead is "1" gets R.color.grey_label_text.
            newsTitleTextColor = getColorFromResource(titleText, isRead ? R.color.grey_label_text : R.color.primary_text);
            // Read items get a grey title and a hidden summary. Unread items keep the primary text
            // colour and show the summary.
            newsSummaryVisible = isRead ? View.GONE : View.VISIBLE;

            // Worked case: an empty img gives a GONE cover and timeText and a VISIBLE
            // readStatusText. A non-empty img gives the reverse.
            newsPublishTimeVisible = isPicEmpty ? View.GONE : View.VISIBLE;
            newsTimeVisible = isPicEmpty ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover reuses the publish-time visibility, so it is hidden exactly when the
            // picture string is empty.
            this.cover.setVisibility(newsPublishTimeVisible);
            // The url still goes to the loader when the cover has just been hidden.
            BindingUtils.loadImageDefault(this.cover, newsPic);
            TextViewBindingAdapter.setText(this.titleText, newsTitle);
            this.titleText.setTextColor(newsTitleTextColor);
            TextViewBindingAdapter.setText(this.timeText, newsPublishTime);
            this.timeText.setVisibility(newsPublishTimeVisible);
            // readStatusText receives the publish time. Only one of it and timeText is visible at
            // a time.
            TextViewBindingAdapter.setText(this.readStatusText, newsPublishTime);
            this.readStatusText.setVisibility(newsTimeVisible);
            this.summaryText.setVisibility(newsSummaryVisible);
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
     * Every variable id is refused, so the record can only be supplied through setNews.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
