/*
 * Fills a topic list row from a TopicVO: cover image, view, comment and praise counts, time,
 * title, avatar and author name. Bit 2 is set by invalidateAll, and the constructor calls it.
 * executeBindings takes the flags and zeroes them under lock, then reads the topic's getters once
 * and writes all eight views. mTopic has no setter here that sets a flag. Assigning it and calling
 * invalidateAll is what gets a new topic drawn.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class TopicUserItemBinding extends TopicItemBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null id table: every view in the layout is located through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout itemLayout;
    private final TextView viewCountText;
    private final TextView commentCountText;
    private final TextView praiseCountText;
    private long mDirtyFlags = -1L;

    public TopicUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Requests nine slots from mapBindings, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TopicUserItemBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The casts follow the base constructor: 1 cover, 5 time, 2 title, 3 avatar, 4 author.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        this.coverImage.setTag(null);
        // The root LinearLayout at slot 0 and the three counter views at 6 to 8 belong to this
        // class only.
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.viewCountText = (TextView) bindings[6];
        this.viewCountText.setTag(null);
        this.commentCountText = (TextView) bindings[7];
        this.commentCountText.setTag(null);
        this.praiseCountText = (TextView) bindings[8];
        this.praiseCountText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.authorText.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the row is bound once after construction.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: no observable sub-objects are registered, so field changes never trigger
        // a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot then clear under lock, so flags set while this pass runs cause a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicVO topic = mTopic;
        String topicImgurl = null;
        String topicViewcount = null;
        String topicImgurl1 = null;
        String topicTopicname = null;
        String topicUserimg = null;
        String topicCommentCount = null;
        String topicCreatetime = null;
        String topicPraiseCount = null;
        String topicUsername = null;

        // Bit 1 or bit 2 triggers reading every getter; a null topic leaves all values null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (topic != null) {
                topicViewcount = topic.getViewcount();
                topicImgurl = topic.getImgurl();
                topicTopicname = topic.getTopicname();
                topicUserimg = topic.getUserimg();
                topicCommentCount = topic.getCommentCount();
                topicCreatetime = topic.getCreatetime();
                topicPraiseCount = topic.getPraiseCount();
                topicUsername = topic.getUsername();
            }
            // getFirstItem extracts the cover URL from the image URL string.
            topicImgurl1 = StringUtils.getFirstItem(topicImgurl);
        }
        // Counts are written unchanged, without the labels the card bindings add.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImage(this.coverImage, topicImgurl1);
            TextViewBindingAdapter.setText(this.viewCountText, topicViewcount);
            TextViewBindingAdapter.setText(this.commentCountText, topicCommentCount);
            TextViewBindingAdapter.setText(this.praiseCountText, topicPraiseCount);
            TextViewBindingAdapter.setText(this.timeText, topicCreatetime);
            TextViewBindingAdapter.setText(this.titleText, topicTopicname);
            BindingUtils.loadSealImage(this.avatarImage, topicUserimg);
            TextViewBindingAdapter.setText(this.authorText, topicUsername);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright instead of ORing, which the 0x3 mask still catches.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any flag bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false whatever the id, leaving mTopic unchanged.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
