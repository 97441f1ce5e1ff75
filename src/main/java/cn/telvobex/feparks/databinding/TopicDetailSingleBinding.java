/*
 * Binds a topic to the single-item topic-detail layout. setTopic sets dirty bit 0x1 and
 * invalidateAll sets 0x2; executeBindings then reads the topic. It picks the user-name color from
 * vip and the like button's text, color and background from is_follow, builds the comment-count
 * label, and writes these plus the content, type, link and avatar into the mapped views.
 * mDirtyFlags is read and cleared under the object's lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.gird.ImageGridByRecyclerView;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;

public class TopicDetailSingleBinding extends TopicDetailBinding5  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views have ids but no bound values, so mapBindings finds them by id in slots 11 to 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_grid_view, 11);
        sViewsWithIds.put(R.id.single_img_container, 12);
        sViewsWithIds.put(R.id.single_img, 13);
        sViewsWithIds.put(R.id.big_pic_tip, 14);
    }
    private final ImageView headIconImage;
    private final TextView commentCountText;
    private final TextView userNameText;
    private final TextView createTimeText;
    private final TextView topicTypeText;
    private final TextView topicContentText;
    private final ImageView urlImage;
    private final TextView urlTitleText;

    public TopicDetailSingleBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: 0 to 10 are found by binding tag and 11 to 14 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TopicDetailSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null goes to timeText, typeText and tagLayout, so those base fields are null here.
        // footerLayout receives the root (slot 0), contentText receives big_pic_tip (slot 14) and
        // nameText (slot 3) is the like button.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (ImageGridByRecyclerView) bindings[11]
            , (LinearLayout) bindings[7]
            , (ImageViewWithRatioListener) bindings[13]
            , (RelativeLayout) bindings[12]
            , null
            , null
            , null
            , (LinearLayout) bindings[0]
            );
        // Only views found by tag have their tags cleared; slots 11 to 14 keep theirs.
        this.nameText.setTag(null);
        this.headIconImage = (ImageView) bindings[1];
        this.headIconImage.setTag(null);
        this.commentCountText = (TextView) bindings[10];
        this.commentCountText.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        this.createTimeText = (TextView) bindings[4];
        this.createTimeText.setTag(null);
        this.topicTypeText = (TextView) bindings[5];
        this.topicTypeText.setTag(null);
        this.topicContentText = (TextView) bindings[6];
        this.topicContentText.setTag(null);
        this.urlImage = (ImageView) bindings[8];
        this.urlImage.setTag(null);
        this.urlTitleText = (TextView) bindings[9];
        this.urlTitleText.setTag(null);
        this.urlLayout.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Called last so the scheduled bind finds every private field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so the next pass rewrites all bound views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTopic(TopicVO Topic) {
        // Stored before bit 0x1 is set so the scheduled bind reads this topic.
        this.topic = Topic;
        synchronized(this) {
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
        // A locked copy-and-clear keeps bits set during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicVO topic = this.topic;
        int userNameColor = 0;
        String topicVip = null;
        String topicIsFollow = null;
        String topicCommentCount = null;
        String topicCreateTime = null;
        String topicContent = null;
        String topicHeadIcon = null;
        String topicUrlTitle = null;
        String topicUrlImg = null;
        String topicUrl = null;
        String topicType = null;
        String topicUsername = null;
        int likeTextColor = 0;
        Drawable likeOrCommentBtnDrawable = null;
        String likeOrCommentText = null;
        String commentCountLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null topic leaves every string null, which clears the texts and sends null to
                // the image loaders and to setVisible.
                if (topic != null) {
                    topicVip = topic.getVip();
                    topicIsFollow = topic.getIs_follow();
                    topicCreateTime = topic.getCreate_time();
                    topicContent = topic.getContent();
                    topicHeadIcon = topic.getHeadIcon();
                    topicUrlTitle = topic.getUrlTitle();
                    topicUrlImg = topic.getUrlImg();
                    topicUrl = topic.getUrl();
                    topicCommentCount = topic.getComment_count();
                    topicType = topic.getType();
                    topicUsername = topic.getUsername();
                }

                // Comparing on the literal makes a null vip or is_follow count as not "1".
                boolean topicVipEqual1Boolean = "1".equals(topicVip);
                boolean topicIsFollowEqual1Boolean = "1".equals(topicIsFollow);
                // The comment label is built in two steps: a fixed prefix with "(" plus the count
                // here, then ")" appended below. A count of "7" ends as the prefix followed by 7
                // and ")", and a null count appears as the text null.
                String topicCommentCountPrefix = "\u8bc4\u8bba(" + topicCommentCount;
            if((dirtyFlags & 0x3L) != 0) {
                if(topicVipEqual1Boolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(topicIsFollowEqual1Boolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                userNameColor = getColorFromResource(this.userNameText, topicVipEqual1Boolean ? R.color.topic_vip : R.color.primary_text);
                // The like button's state is carried by three values chosen together. is_follow
                // "1" gives white text, a fixed label and btn_rounded_blue_solid. Anything else
                // gives prime_blue_color_v4 text, the like string padded with spaces and
                // btn_rounded_blue.
                likeTextColor = getColorFromResource(this.nameText, topicIsFollowEqual1Boolean ? R.color.white : R.color.prime_blue_color_v4);
                likeOrCommentText = topicIsFollowEqual1Boolean ? "\u5df2\u70b9\u8d5e" : (" " + this.nameText.getResources().getString(R.string.like) + " ");
                likeOrCommentBtnDrawable = getDrawableFromResource(this.nameText, topicIsFollowEqual1Boolean ? R.drawable.btn_rounded_blue_solid : R.drawable.btn_rounded_blue);
                commentCountLabel = topicCommentCountPrefix + ")";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, likeOrCommentText);
            this.nameText.setTextColor(likeTextColor);
            // Here the drawable becomes the button's background, not a start drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.nameText, likeOrCommentBtnDrawable);
            BindingUtils.loadSealImage(this.headIconImage, topicHeadIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, commentCountLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, topicUsername);
            this.userNameText.setTextColor(userNameColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, topicCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.topicTypeText, topicType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.topicContentText, topicContent);
            // The content string both fills the text and is passed to BindingUtils.setVisible for
            // the same view.
            BindingUtils.setVisible(this.topicContentText, topicContent);
            BindingUtils.loadImageWithPlaceholder(this.urlImage, topicUrlImg, R.drawable.share_link_icon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.urlTitleText, topicUrlTitle);
            // The link image uses share_link_icon as its placeholder, and the link block's
            // visibility is given topicUrl.
            BindingUtils.setVisible(this.urlLayout, topicUrl);
        }
    }
    /**
     * Replaced with 0x2 by the constructor's invalidateAll before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
        flags 2-9 (0x4L-0x200L): branches taken on topic.vip and topic.is_follow
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
