/*
 * Fills a small news row from a NewsVO with a cover image, a title and the publish time. It has
 * none of the large row's read-state styling. setNews sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings does its work when either bit is set, after first copying and clearing the flags
 * under a lock. An empty image string hides the cover and timeText and shows the time in
 * readStatusText instead.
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

import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

/**
 * 新闻列表项
 */
public class NewsItemSmallBinding extends NewsItemBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout rootLayout;

    /**
     * Bit 0x1 marks a new record and bit 0x2 a full redraw. The constructor's invalidateAll
     * replaces this starting value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public NewsItemSmallBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private NewsItemSmallBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only slots 0 to 4 exist here. The parent therefore receives null for container and
        // summaryText, and code using those fields must expect null from this variant.
        super(bindingComponent, view, 0, (ImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], null, null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cover.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.readStatusText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setNews(NewsVO news) {
        this.news = news;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        // Requesting a rebind after setting bit 0x1 makes the next pass write the new record.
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
            mDirtyFlags = 0;
        }

        NewsVO news = this.news;

        String newsTitle = null;
        String newsPic = null;
        boolean isPicEmpty = false;
        String newsPublishTime = null;
        int newsPublishTimeVisible = 0;
        int newsTimeVisible = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null record leaves title, picture and time null, so the texts are cleared.
            if (news != null) {
                newsTitle = news.getTitle();
                newsPic = news.getImg();
                newsPublishTime = news.getPublishtime();
            }
            isPicEmpty = StringUtils.isEmpty(newsPic);

            if ((dirtyFlags & 0x3L) != 0) {
                if (isPicEmpty) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // 没有图片时隐藏图片和时间，改为显示另一处时间
            newsPublishTimeVisible = isPicEmpty ? View.GONE : View.VISIBLE;
            newsTimeVisible = isPicEmpty ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The loader is called even when the cover is about to be hidden.
            BindingUtils.loadImage(this.cover, newsPic);
            this.cover.setVisibility(newsPublishTimeVisible);
            TextViewBindingAdapter.setText(this.titleText, newsTitle);
            TextViewBindingAdapter.setText(this.timeText, newsPublishTime);
            this.timeText.setVisibility(newsPublishTimeVisible);
            // readStatusText receives the same publish time as timeText. The two visibilities are
            // opposite, so exactly one of them shows it.
            TextViewBindingAdapter.setText(this.readStatusText, newsPublishTime);
            this.readStatusText.setVisibility(newsTimeVisible);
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
