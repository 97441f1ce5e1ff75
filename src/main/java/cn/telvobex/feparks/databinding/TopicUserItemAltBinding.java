/*
 * Binds a TopicVO to a topic list row: cover from the image URL, view, comment and praise counts,
 * time, title, author avatar and author name. executeBindings snapshots and clears the dirty flags
 * under lock and, when bit 1 or 2 is set, copies these fields into the views. Nothing here flags a
 * change of mTopic. After assigning it, invalidateAll sets bit 2 so the next pass draws it; the
 * constructor does this once.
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

import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class TopicUserItemAltBinding extends TopicItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table, so all nine views must carry binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout itemLayout;
    private final TextView viewCountText;
    private final TextView commentCountText;
    private final TextView praiseCountText;
    private long mDirtyFlags = -1L;

    public TopicUserItemAltBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns nine slots, 0 to 8, all found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TopicUserItemAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order: 1 cover, 5 time, 2 title, 3 avatar, 4 author. Slots 0 and 6 to 8 are
        // kept by this class.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
        this.coverImage.setTag(null);
        // Slot 0 is the root row layout.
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
        this.setRootTag(root);
        // Gives the row a first full bind from whatever mTopic holds at that time.
        this.invalidateAll();
    }

    /**
     * No observable fields are tracked (localFieldCount is 0), so there is never a change to
     * report.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and zeroing together under lock keeps concurrent invalidateAll calls from
            // being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TopicVO topic = this.mTopic;
        String topicImgurl = null;
        String topicViewcount = null;
        String topicImgurl1 = null;
        String topicTopicname = null;
        String topicUserimg = null;
        String topicCommentCount = null;
        String topicCreatetime = null;
        String topicPraiseCount = null;
        String topicUsername = null;
        // Mask 3 covers bit 1 and bit 2. Bit 2 is the one invalidateAll sets, so this pass runs
        // after every invalidateAll call.
        if ((dirtyFlags & 3L) != 0L) {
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
            // The cover URL is whatever getFirstItem derives from the image URL string, computed
            // even when the topic is null.
            topicImgurl1 = StringUtils.getFirstItem(topicImgurl);
        }

        // Counts are shown as returned by the topic, with no suffix; with a null topic, null
        // reaches every text view.
        if ((dirtyFlags & 3L) != 0L) {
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

    /**
     * Replaces the flags with 2, triggering a full pass on the next rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Any nonzero flag value counts as pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for all ids, so mTopic cannot be set through this method.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
