/*
 * Binds a TopicVO to a card showing avatar, author, time, title, a cover from the first image, an
 * image-count badge and comment and like counters. setTopic and invalidateAll set dirty bits 1 and
 * 2 and ask for a rebind. executeBindings clears the flags under lock, computes all texts and
 * visibilities from the topic, and writes every view at once. The emptiness test and the
 * single-image test are kept in separate variables, and both visibilities are derived after the
 * two tests.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class TopicCardWithImagesBinding extends TopicCardBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists views located by resource id instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container view is found by id and stored at slot 10, which becomes containerLayout.
        sViewsWithIds.put(R.id.container, 10);
    }

    private final RelativeLayout imageCountLayout;
    private final TextView imageCountText;
    private final TextView commentCountText;
    private final TextView likeCountText;
    private long mDirtyFlags = -1L;

    public TopicCardWithImagesBinding(DataBindingComponent bindingComponent, View root) {
        // Index 10 is the only slot filled from the id table; slots 0 to 9 come from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TopicCardWithImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order per parameter: 0 card, 10 container, 6 cover, 1 avatar, 3 time, 2 author, 4
        // title.
        super(bindingComponent, root, 0, (CardView) bindings[0], (LinearLayout) bindings[10], (ImageView) bindings[6], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        // Clears tags on the tag-located views only; the id-located container keeps its state.
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        this.avatarImage.setTag(null);
        this.imageCountLayout = (RelativeLayout) bindings[5];
        this.imageCountLayout.setTag(null);
        this.imageCountText = (TextView) bindings[7];
        this.imageCountText.setTag(null);
        this.commentCountText = (TextView) bindings[8];
        this.commentCountText.setTag(null);
        this.likeCountText = (TextView) bindings[9];
        this.likeCountText.setTag(null);
        this.timeText.setTag(null);
        this.authorText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setTopic(TopicVO topic) {
        mTopic = topic;
        // The lock orders this update against the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot-and-clear under lock: changes made while this pass runs leave new bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TopicVO topic = this.mTopic;
        boolean topicImgurlEmptyImageCountTextViewRe1 = false;
        String topicImgurl = null;
        String topicTopicname = null;
        String topicUserimg = null;
        int topicImgurlEmptyImageCountLayoutVi = 0;
        String topicImgurlEmpty2 = null;
        String topicImgurlEmpty1 = null;
        boolean topicImgurlEmpty = false;
        String[] topicImgurlEmptyImageCountTextViewNa = null;
        String topicCommentCount = null;
        String topicCreatetime = null;
        String topicPraiseCount = null;
        String topicUsername = null;
        String topicImgurlEmptyViewInt1BooleanLikeCountTextViewGetRes = null;
        int topicImgurlEmptyImageCountTextViewRe2 = 0;
        if ((dirtyFlags & 3L) != 0L) {
            if (topic != null) {
                topicImgurl = topic.getImgurl();
                topicTopicname = topic.getTopicname();
                topicUserimg = topic.getUserimg();
                topicCommentCount = topic.getCommentCount();
                topicCreatetime = topic.getCreatetime();
                topicPraiseCount = topic.getPraiseCount();
                topicUsername = topic.getUsername();
            }

            // An empty URL string hides the whole count layout.
            topicImgurlEmpty = StringUtils.isEmpty(topicImgurl);
            // A null array means the cover is null and the count is 0.
            topicImgurlEmptyImageCountTextViewNa = StringUtils.splitNonEmpty(topicImgurl);
            // The like label is read from the like text view's resources on every pass.
            topicImgurlEmptyViewInt1BooleanLikeCountTextViewGetRes = this.likeCountText.getResources().getString(R.string.like);
            topicCommentCount = topicCommentCount + " 评论";
            // Example: a praise count "12" becomes "12 " followed by the like string. A null count
            // from a null topic shows as "null".
            topicPraiseCount = topicPraiseCount + " " + topicImgurlEmptyViewInt1BooleanLikeCountTextViewGetRes;
            // The first split entry becomes the cover image.
            topicImgurlEmpty1 = topicImgurlEmptyImageCountTextViewNa != null ? getFromArray(topicImgurlEmptyImageCountTextViewNa, 0) : null;
            int topicImgurlEmptyImageCountTextViewNa1 = topicImgurlEmptyImageCountTextViewNa != null ? topicImgurlEmptyImageCountTextViewNa.length : 0;
            // Example: four entries give "4  图".
            topicImgurlEmpty2 = topicImgurlEmptyImageCountTextViewNa1 + "  图";
            // Exactly one image hides the count text even though the surrounding layout stays
            // visible.
            topicImgurlEmptyImageCountTextViewRe1 = topicImgurlEmptyImageCountTextViewNa1 == 1;
            if ((dirtyFlags & 3L) != 0L) {
                if (topicImgurlEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (topicImgurlEmptyImageCountTextViewRe1) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // An empty URL hides the whole count layout; otherwise it is shown.
            topicImgurlEmptyImageCountLayoutVi = topicImgurlEmpty ? View.GONE : View.VISIBLE;
            topicImgurlEmptyImageCountTextViewRe2 = topicImgurlEmptyImageCountTextViewRe1 ? View.GONE : View.VISIBLE;
        }

        // Every view is written on each pass that bit 1 or 2 triggered, including with null values
        // when the topic is null.
        if ((dirtyFlags & 3L) != 0L) {
            BindingUtils.loadImage(this.coverImage, topicImgurlEmpty1);
            BindingUtils.loadSealImage(this.avatarImage, topicUserimg);
            this.imageCountLayout.setVisibility(topicImgurlEmptyImageCountLayoutVi);
            TextViewBindingAdapter.setText(this.imageCountText, topicImgurlEmpty2);
            this.imageCountText.setVisibility(topicImgurlEmptyImageCountTextViewRe2);
            TextViewBindingAdapter.setText(this.commentCountText, topicCommentCount);
            TextViewBindingAdapter.setText(this.likeCountText, topicPraiseCount);
            TextViewBindingAdapter.setText(this.timeText, topicCreatetime);
            TextViewBindingAdapter.setText(this.authorText, topicUsername);
            TextViewBindingAdapter.setText(this.titleText, topicTopicname);
        }

    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, which the 3 mask still treats as a full rebind.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including the initial all-ones value before the
            // constructor finishes.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Always false, so this binding ignores generic variable setting by id.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
