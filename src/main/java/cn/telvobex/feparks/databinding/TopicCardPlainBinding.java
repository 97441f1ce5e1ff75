/*
 * Fills a topic card from a TopicVO: author avatar, name, time and title, the first image as
 * cover, an image-count badge, and comment and like counters. setTopic stores the topic and marks
 * bit 1 dirty. executeBindings snapshots and clears the flags under lock, derives every string and
 * visibility from the topic, then writes them all to the views in one block. invalidateAll uses
 * bit 2 to force the same pass, and the constructor calls it so the card is drawn once on
 * creation.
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

public class TopicCardPlainBinding extends TopicCardBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found by resource id, rather than by binding tag, to their slot in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout imageCountLayout;
    private final TextView imageCountText;
    private final TextView commentCountText;
    private final TextView likeCountText;

    static {
        // The container is located by its id and placed at index 10, which becomes
        // containerLayout.
        sViewsWithIds.put(R.id.container, 10);
    }

    private long mDirtyFlags = -1L;

    public TopicCardPlainBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: indices 0 to 9 come from binding tags and index 10 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TopicCardPlainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order must match the base constructor's parameters: 0 card, 10 container, 6
        // cover, 1 avatar, 3 time, 2 author, 4 title.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (LinearLayout) bindings[10]
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // Tags are cleared only on views found by tag; containerLayout, found by id, is left
        // alone.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTopic(TopicVO topic) {
        mTopic = topic;
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        long dirtyFlags = 0L;
        // Taking and zeroing the flags under lock means a setTopic call during this pass marks the
        // binding dirty again instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String topicImgurlCount = null;
        boolean topicImgurlEmpty = false;
        TopicVO topic = mTopic;
        String topicTopicname = null;
        String topicUserimg = null;
        String topicCommentCount = null;
        String topicCreatetime = null;
        String topicPraiseCount = null;
        String topicUsername = null;
        String topicImgurl = null;
        int imageCountTextViewVi = 0;
        int imageCountLayoutEmptyVisi = 0;
        String topicImgurl1 = null;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (topic != null) {
                topicImgurl = topic.getImgurl();
                topicTopicname = topic.getTopicname();
                topicUserimg = topic.getUserimg();
                topicCommentCount = topic.getCommentCount();
                topicCreatetime = topic.getCreatetime();
                topicPraiseCount = topic.getPraiseCount();
                topicUsername = topic.getUsername();
            }
            // URL emptiness decides whether the whole count layout is shown. The split array
            // supplies both the cover and the count.
            topicImgurlEmpty = StringUtils.isEmpty(topicImgurl);
            String[] topicImgurlEmptyM = StringUtils.splitNonEmpty(topicImgurl);
            // Plain concatenation, so with a null topic the comment text reads "null" followed by
            // the suffix.
            topicCommentCount = topicCommentCount + " 评论";
            topicPraiseCount = topicPraiseCount + " ";

            if ((dirtyFlags & 0x3L) != 0L) {
                if (topicImgurlEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            imageCountLayoutEmptyVisi = topicImgurlEmpty ? View.GONE : View.VISIBLE;
            // Example: a praise count of "12" becomes "12 " followed by the like string resource.
            topicPraiseCount = topicPraiseCount + this.likeCountText.getResources().getString(R.string.like);
            // The cover is the array's first entry, or null when splitNonEmpty returns null.
            topicImgurl1 = topicImgurlEmptyM != null ? getFromArray(topicImgurlEmptyM, 0) : null;
            // Example: three entries give "3  图", with the text shown. One entry gives "1  图", but
            // the next lines hide it. A null array gives a count of 0.
            int topicImgurlEmptyImageCountTextViewVi = topicImgurlEmptyM != null ? topicImgurlEmptyM.length : 0;
            topicImgurlCount = topicImgurlEmptyImageCountTextViewVi + "  图";
            // From here the flag means "exactly one image", which hides the count text while the
            // layout can stay visible.
            topicImgurlEmpty = topicImgurlEmptyImageCountTextViewVi == 1;
            if ((dirtyFlags & 0x3L) != 0L) {
                if (topicImgurlEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            imageCountTextViewVi = topicImgurlEmpty ? View.GONE : View.VISIBLE;
        }

        // All views are written together, so a topic with no images still passes a null cover and
        // fresh visibility values, replacing those of the previous topic.
        if ((dirtyFlags & 0x3L) != 0L) {
            BindingUtils.loadImage(this.coverImage, topicImgurl1);
            BindingUtils.loadSealImage(this.avatarImage, topicUserimg);
            this.imageCountLayout.setVisibility(imageCountLayoutEmptyVisi);
            TextViewBindingAdapter.setText(this.imageCountText, topicImgurlCount);
            this.imageCountText.setVisibility(imageCountTextViewVi);
            TextViewBindingAdapter.setText(this.commentCountText, topicCommentCount);
            TextViewBindingAdapter.setText(this.likeCountText, topicPraiseCount);
            TextViewBindingAdapter.setText(this.timeText, topicCreatetime);
            TextViewBindingAdapter.setText(this.authorText, topicUsername);
            TextViewBindingAdapter.setText(this.titleText, topicTopicname);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than ORing them, so a pending bit 1 is
            // dropped; mask 0x3 still triggers the full pass through bit 2.
            mDirtyFlags = 2L;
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
     * Returns false for any id; a topic can only be supplied through setTopic.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
