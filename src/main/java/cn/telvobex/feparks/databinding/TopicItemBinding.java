/*
 * Fills a topic list item from a TopicVO. setTopic stores the topic and sets dirty bit 0x1.
 * executeBindings later reads the topic's strings and turns the vip, follow and comment-count
 * values into a text color and two drawables, then writes everything into the views. Bit 0x2 is
 * the invalidate-all bit, set by the constructor so the first pass binds even before any topic is
 * set. The views come from one mapBindings pass of 19 slots and are split between the base class
 * fields and the private fields here. The dirty flags are read or written only while synchronized
 * on this.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

public class TopicItemBinding extends TopicItemBaseBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views that are looked up by id but carry no binding expression
    static {
        sViewsWithIds.put(R.id.head_line, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.del_btn, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.image_grid_view, 14);
        sViewsWithIds.put(R.id.single_img_container, 15);
        sViewsWithIds.put(R.id.single_img, 16);
        sViewsWithIds.put(R.id.big_pic_tip, 17);
        sViewsWithIds.put(R.id.type_title, 18);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that value with 0x2.
     */
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView usernameView;
    private final android.widget.TextView createTimeView;
    private final android.widget.ImageView shareIconView;
    private final android.widget.TextView urlTitleView;
    private final android.widget.TextView topicSquareNameView;
    private final cn.telvobex.support.view.DrawableCenterTextView commentView;

    public TopicItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: 0 is the root, 1 to 9 are the views found by binding tags, and 10 to 18
        // are the id-only views above; the casts below depend on this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TopicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (cn.telvobex.support.view.DrawableCenterTextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (cn.telvobex.support.view.gird.ImageGridByRecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.telvobex.support.view.imageview.ImageViewWithRatioListener) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            );
        // likeView, avatarView and shareLayout are base fields whose views carry expressions, so
        // their lookup tags are cleared just like those of the private views here.
        this.likeView.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameView = (android.widget.TextView) bindings[2];
        this.usernameView.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[3];
        this.createTimeView.setTag(null);
        this.shareIconView = (android.widget.ImageView) bindings[5];
        this.shareIconView.setTag(null);
        this.urlTitleView = (android.widget.TextView) bindings[6];
        this.urlTitleView.setTag(null);
        this.topicSquareNameView = (android.widget.TextView) bindings[7];
        this.topicSquareNameView.setTag(null);
        this.commentView = (cn.telvobex.support.view.DrawableCenterTextView) bindings[8];
        this.commentView.setTag(null);
        this.shareLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Stores the topic and marks bit 0x1, then notifies observers and schedules a rebind; the
     * views change only when executeBindings runs.
     */
    @Override
    public void setTopic(cn.telvobex.feparks.model.vo.square.TopicVO Topic) {
        this.topic = Topic;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, because the base was given a local field count of 0, so
     * a field change never marks a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setTopic call that arrives during
        // this pass sets a fresh bit and triggers another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.telvobex.feparks.model.vo.square.TopicVO topic = this.topic;
        java.lang.String topicCreateTime = null;
        boolean topicIsFollowEqualsAndroidIsFoll = false;
        int colorColor_18191a = 0;
        java.lang.String topicFollowCount = null;
        java.lang.String topicVip = null;
        android.graphics.drawable.Drawable androidGetDrawableLikeViewAndroidAndroidIsFollow = null;
        java.lang.String topicHeadIcon = null;
        java.lang.String topicUsername = null;
        java.lang.String topicIsFollow = null;
        java.lang.String topicComment_count = null;
        java.lang.String topicUrl = null;
        java.lang.String topicUrlTitle = null;
        boolean vipEqualsAndroidIsVip = false;
        java.lang.String topicTopic_Square_name = null;
        java.lang.String topicUrlImg = null;
        android.graphics.drawable.Drawable androidGetDrawableAndroidTopicCom = null;
        boolean commentCountEqualsANot = false;

        // True when the topic changed or everything was invalidated; otherwise no view is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null topic every string stays null, and the literal-first equals calls
                // below then all give false. A null topic therefore gets the normal name color,
                // the plain like icon and the comment-tag icon.
                if (topic != null) {
                    // read topic.urlTitle
                    topicUrlTitle = topic.getUrlTitle();
                    // read topic.vip
                    topicVip = topic.getVip();
                    // read topic.is_follow
                    topicIsFollow = topic.getIs_follow();
                    // read topic.create_time
                    topicCreateTime = topic.getCreate_time();
                    // read topic.Topic_Square_name
                    topicTopic_Square_name = topic.getTopic_Square_name();
                    // read topic.follow_count
                    topicFollowCount = topic.getFollow_count();
                    // read topic.urlImg
                    topicUrlImg = topic.getUrlImg();
                    // read topic.url
                    topicUrl = topic.getUrl();
                    // read topic.comment_count
                    topicComment_count = topic.getComment_count();
                    // read topic.headIcon
                    topicHeadIcon = topic.getHeadIcon();
                    // read topic.username
                    topicUsername = topic.getUsername();
                }


                // read ("1").equals(topic.vip)
                vipEqualsAndroidIsVip = ("1").equals(topicVip);
                // read ("1").equals(topic.is_follow)
                topicIsFollowEqualsAndroidIsFoll = ("1").equals(topicIsFollow);
                // read ("0").equals(topic.comment_count)
                commentCountEqualsANot = ("0").equals(topicComment_count);
            if((dirtyFlags & 0x3L) != 0) {
                if(vipEqualsAndroidIsVip) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(topicIsFollowEqualsAndroidIsFoll) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Example: a vip value of "1" colors the name with topic_vip, while "0", null or
                // any other value uses color_18191a; the color is resolved through the username
                // view.
                colorColor_18191a = getColorFromResource(usernameView, vipEqualsAndroidIsVip ? R.color.topic_vip : R.color.color_18191a);
                // An is_follow value of exactly "1" picks the clicked like icon; any other value,
                // including null, picks the plain one.
                androidGetDrawableLikeViewAndroidAndroidIsFollow = getDrawableFromResource(likeView, topicIsFollowEqualsAndroidIsFoll ? R.drawable.topic_list_item_clicked : R.drawable.topic_list_iteam_chick);
                // read !("0").equals(topic.comment_count)
                boolean hasComments = !commentCountEqualsANot;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasComments) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                androidGetDrawableAndroidTopicCom = getDrawableFromResource(commentView, hasComments ? R.drawable.topic_comment_tag : R.drawable.topic_comment);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The like view shows the follow count as its text with the chosen icon at its start;
            // the comment view below gets the comment count and its icon in the same way.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.likeView, androidGetDrawableLikeViewAndroidAndroidIsFollow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeView, topicFollowCount);
            // The avatar and the share icon are loaded through BindingUtils; the share icon passes
            // share_link_icon as its placeholder resource.
            cn.telvobex.support.component.BindingUtils.loadSealImage(this.avatarView, topicHeadIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameView, topicUsername);
            this.usernameView.setTextColor(colorColor_18191a);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, topicCreateTime);
            cn.telvobex.support.component.BindingUtils.loadImageWithPlaceholder(this.shareIconView, topicUrlImg, R.drawable.share_link_icon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.urlTitleView, topicUrlTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.topicSquareNameView, topicTopic_Square_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, topicComment_count);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.commentView, androidGetDrawableAndroidTopicCom);
            // The topic URL is handed to BindingUtils.bindUrl, with the share row as the target
            // view.
            cn.telvobex.support.component.BindingUtils.bindUrl(this.shareLayout, topicUrl);
        }
    }

    /**
     * Overwrites all flags with 0x2 instead of adding to them, then schedules a rebind; 0x2 is
     * inside the 0x3 mask, so the next pass rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is still set, from a setter or invalidateAll until the next
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, so a topic can be supplied only through setTopic.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
