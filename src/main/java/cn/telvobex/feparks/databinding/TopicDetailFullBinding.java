/*
 * Binds a topic to the full topic-detail layout. setTopic sets dirty bit 0x1 and invalidateAll
 * sets 0x2; executeBindings then reads the topic's fields. It picks the user-name color from vip
 * and the like icon from is_follow, builds the star-count and comment-count labels, and writes
 * everything into the mapped views. Images go through BindingUtils, text through
 * TextViewBindingAdapter, and mDirtyFlags is read and cleared under the object's lock.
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

public class TopicDetailFullBinding extends TopicDetailBinding5  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These seven views have ids but no bound values, so mapBindings finds them by id and puts
     * them in slots 12 to 18.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wrapview_item, 12);
        sViewsWithIds.put(R.id.topic_v4_detail_content, 13);
        sViewsWithIds.put(R.id.image_grid_view, 14);
        sViewsWithIds.put(R.id.single_img_container, 15);
        sViewsWithIds.put(R.id.single_img, 16);
        sViewsWithIds.put(R.id.big_pic_tip, 17);
        sViewsWithIds.put(R.id.type_title, 18);
    }
    private final LinearLayout rootLayout;
    private final ImageView headIconImage;
    private final TextView commentCountText;
    private final TextView userNameText;
    private final TextView createTimeText;
    private final ImageView urlImage;
    private final TextView urlTitleText;
    private final TextView squareNameText;
    private final TextView starNumberText;

    public TopicDetailFullBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: 0 to 11 are found by binding tag and 12 to 18 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TopicDetailFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base field names don't follow the layout ids. contentText receives big_pic_tip (17),
        // timeText receives topic_v4_detail_content (13), titleLayout receives
        // single_img_container (15), tagLayout receives type_title (18) and footerLayout receives
        // wrapview_item (12). nameText (slot 11) is the control that executeBindings fills with
        // the like icon and label.
        super(bindingComponent, root, 0
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (ImageGridByRecyclerView) bindings[14]
            , (LinearLayout) bindings[5]
            , (ImageViewWithRatioListener) bindings[16]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[12]
            );
        // Only the tag-found views have their tags cleared; the id-found slots 12 to 18 are left
        // as they are.
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headIconImage = (ImageView) bindings[1];
        this.headIconImage.setTag(null);
        this.commentCountText = (TextView) bindings[10];
        this.commentCountText.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        this.createTimeText = (TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.urlImage = (ImageView) bindings[6];
        this.urlImage.setTag(null);
        this.urlTitleText = (TextView) bindings[7];
        this.urlTitleText.setTag(null);
        this.squareNameText = (TextView) bindings[8];
        this.squareNameText.setTag(null);
        this.starNumberText = (TextView) bindings[9];
        this.starNumberText.setTag(null);
        this.urlLayout.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // Must follow every field assignment, because the scheduled bind touches all the private
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the next pass rewrites every bound view.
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
        // The topic is stored before the flag is set, so the scheduled bind reads it.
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
        // Copying and clearing under the lock keeps any bit set after this point for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicVO topic = this.topic;
        int userNameColor = 0;
        String topicVip = null;
        String topicIsFollow = null;
        String topicCreateTime = null;
        String topicTopicSquareName = null;
        int topicStarNumber = 0;
        String topicHeadIcon = null;
        String topicUrlTitle = null;
        String topicUrlImg = null;
        String topicUrl = null;
        String topicCommentCount = null;
        String topicType = null;
        String topicUsername = null;
        int likeTextColor = 0;
        Drawable likeBtnDrawable = null;
        String likeBtnText = null;
        String commentCountLabel = null;
        String starNumberLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // For a null topic every string stays null and the star number stays 0.
                if (topic != null) {
                    topicVip = topic.getVip();
                    topicIsFollow = topic.getIs_follow();
                    topicCreateTime = topic.getCreate_time();
                    topicTopicSquareName = topic.getTopic_Square_name();
                    topicStarNumber = topic.getTopic_Square_starNumber();
                    topicHeadIcon = topic.getHeadIcon();
                    topicUrlTitle = topic.getUrlTitle();
                    topicUrlImg = topic.getUrlImg();
                    topicUrl = topic.getUrl();
                    topicCommentCount = topic.getComment_count();
                    topicType = topic.getType();
                    topicUsername = topic.getUsername();
                }

                // Comparing on the literals makes null vip or is_follow values count as not "1".
                boolean topicVipEqual1 = "1".equals(topicVip);
                boolean topicIsFollowEqual1 = "1".equals(topicIsFollow);
                // The star number is followed by a fixed suffix, so 5 becomes "5" plus that
                // suffix, and a null topic gives "0" plus the suffix.
                starNumberLabel = topicStarNumber + "\u6765\u8fc7";
                // The label is the goods_yhpl string plus the count in parentheses, so a count of
                // "12" gives label(12). A null count is concatenated as the text null.
                commentCountLabel = this.commentCountText.getResources().getString(R.string.goods_yhpl) + "(" + topicCommentCount + ")";
            if((dirtyFlags & 0x3L) != 0) {
                if(topicVipEqual1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(topicIsFollowEqual1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // vip "1" gives the name the topic_vip color. The like text color is fixed here;
                // only the like drawable depends on is_follow: the clicked icon when "1", the other
                // icon otherwise.
                userNameColor = getColorFromResource(this.userNameText, topicVipEqual1 ? R.color.topic_vip : R.color.primary_text);
                likeTextColor = getColorFromResource(this.nameText, R.color.topic_detail_8b8b8c);
                likeBtnDrawable = getDrawableFromResource(this.nameText, topicIsFollowEqual1 ? R.drawable.icon_topic_detail_clicked : R.drawable.icon_topic_detail_clicked_no);
                // The like string is padded with one space on each side.
                likeBtnText = " " + this.nameText.getResources().getString(R.string.like) + " ";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // nameText acts as the like control: it gets the chosen drawable at its start, the
            // padded label and the fixed color.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.nameText, likeBtnDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, likeBtnText);
            this.nameText.setTextColor(likeTextColor);
            BindingUtils.loadSealImage(this.headIconImage, topicHeadIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, commentCountLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, topicUsername);
            this.userNameText.setTextColor(userNameColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, topicCreateTime);
            // The link image loads topicUrlImg with share_link_icon as its placeholder, and the
            // link block's visibility is passed topicUrl through BindingUtils.setVisible.
            BindingUtils.loadImageWithPlaceholder(this.urlImage, topicUrlImg, R.drawable.share_link_icon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.urlTitleText, topicUrlTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.squareNameText, topicTopicSquareName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.starNumberText, starNumberLabel);
            BindingUtils.setVisible(this.urlLayout, topicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, topicType);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x2 before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
        flags 2-9 (0x4L-0x200L): branches taken on topic.vip and topic.is_follow
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
