/*
 * Binds a TopicVO to a topic-square row: username with a vip-dependent colour, creation time,
 * square name, link image and title, follow count with a follow-state icon, comment count with an
 * icon chosen by comparing it to "0", and share-layout visibility. setTopic stores the topic in
 * the inherited mTopic, sets bit 0x1, notifies observers and requests a rebind; invalidateAll
 * resets the flags to 0x2. executeBindings snapshots and clears the flags under the lock, reads
 * the topic once and then updates every bound view. Views with no expression, such as the delete
 * buttons, image grid and ad container, are only exposed through the base class.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.component.BindingUtils;

public class TopicSquareItemBinding extends TopicBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Fifteen views with no binding expression are found by id at slots 9 to 23; slots 0 to 8
        // hold the tagged views, which gives the array size 24.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ll_content, 9);
        viewIdMap.put(R.id.rv_my_topic, 10);
        viewIdMap.put(R.id.iv_top, 11);
        viewIdMap.put(R.id.del_btn_top, 12);
        viewIdMap.put(R.id.container, 13);
        viewIdMap.put(R.id.header_img, 14);
        viewIdMap.put(R.id.del_btn, 15);
        viewIdMap.put(R.id.title, 16);
        viewIdMap.put(R.id.image_grid_view, 17);
        viewIdMap.put(R.id.single_img_container, 18);
        viewIdMap.put(R.id.single_img, 19);
        viewIdMap.put(R.id.big_pic_tip, 20);
        viewIdMap.put(R.id.type_title, 21);
        viewIdMap.put(R.id.v_bottom, 22);
        viewIdMap.put(R.id.fl_ad_container, 23);
    }

    // views
    private final android.widget.FrameLayout adContainer2;
    private final android.widget.TextView nameView;
    private final android.widget.TextView timeView;
    private final android.widget.ImageView linkImage;
    private final android.widget.TextView linkTitle;
    private final android.widget.TextView topicNameView;
    private final cn.telvobex.support.view.DrawableCenterTextView commentCountView2;

    public TopicSquareItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills all 24 slots in one walk of the view tree before the private
        // constructor distributes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, viewIdMap));
    }

    private TopicSquareItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Base fields are filled in TopicBaseBinding's parameter order; followCount (slot 8) and
        // shareLayout (slot 3) also receive values in executeBindings, while the other base views
        // here come from the id-mapped slots.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.FrameLayout) bindings[23]
                , (cn.telvobex.support.view.DrawableCenterTextView) bindings[8]
                , (android.widget.ImageView) bindings[14]
                , (cn.telvobex.support.view.gird.TopicListImageGridByRecyclerView) bindings[17]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[3]
                , (cn.telvobex.support.view.imageview.ImageViewWithRatioListener) bindings[19]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[21]
                , (android.view.View) bindings[22]
        );
        this.followCount.setTag(null);
        // Slots 0 to 2 and 4 to 7 are views only this subclass binds, so they are kept as private
        // fields.
        this.adContainer2 =  (android.widget.FrameLayout) bindings[0];
        this.adContainer2.setTag(null);
        this.nameView =  (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.timeView =  (android.widget.TextView) bindings[2];
        this.timeView.setTag(null);
        this.linkImage =  (android.widget.ImageView) bindings[4];
        this.linkImage.setTag(null);
        this.linkTitle =  (android.widget.TextView) bindings[5];
        this.linkTitle.setTag(null);
        this.topicNameView =  (android.widget.TextView) bindings[6];
        this.topicNameView.setTag(null);
        this.commentCountView2 =  (cn.telvobex.support.view.DrawableCenterTextView) bindings[7];
        this.commentCountView2.setTag(null);
        this.shareLayout.setTag(null);
        this.setRootTag(root);
        // Runs last, since the rebind it requests reads every view field assigned above.
        this.invalidateAll();
    }

    @Override
    public void setTopic(TopicVO topic) {
        // Storing the topic before setting the bit ensures the next executeBindings reads the new
        // topic.
        this.mTopic = topic;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are notified with property id 37, then the rebind is requested.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2, replacing the all-ones initial value; the single bit still passes
                // the 0x3 mask below.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setTopic call after this point keeps its
            // bit for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopicVO topic = mTopic;
        String topicVip = null;
        String topicIsFollow = null;
        String topicCreateTime = null;
        String topicSquareName = null;
        String topicUrlTitle = null;
        String topicFollowCount = null;
        String topicUrlImg = null;
        String topicUrl = null;
        String topicCommentCount = null;
        String topicUsername = null;
        boolean isVip = false;
        boolean isFollow = false;
        boolean hasComments = false;
        int nameViewTextColor = 0;
        Drawable followCountDrawable = null;
        Drawable commentCountDrawable = null;

        // Bit 0x1 (new topic) or 0x2 (full invalidation) triggers the whole refresh; nothing is
        // updated selectively.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null topic every string stays null: vip and is_follow give false, but
                // !"0".equals(null) is true, so the tagged comment icon is chosen even with no
                // topic.
                if (topic != null) {
                    // read topic.vip
                    topicVip = topic.getVip();
                    // read topic.is_follow
                    topicIsFollow = topic.getIs_follow();
                    // read topic.create_time
                    topicCreateTime = topic.getCreate_time();
                    // read topic.Topic_Square_name
                    topicSquareName = topic.getTopic_Square_name();
                    // read topic.urlTitle
                    topicUrlTitle = topic.getUrlTitle();
                    // read topic.follow_count
                    topicFollowCount = topic.getFollow_count();
                    // read topic.urlImg
                    topicUrlImg = topic.getUrlImg();
                    // read topic.url
                    topicUrl = topic.getUrl();
                    // read topic.comment_count
                    topicCommentCount = topic.getComment_count();
                    // read topic.username
                    topicUsername = topic.getUsername();
                }
            // read "1".equals(topic.vip)
            isVip = "1".equals(topicVip);
            // read "1".equals(topic.is_follow)
            isFollow = "1".equals(topicIsFollow);
            // read !"0".equals(topic.comment_count)
            hasComments = !"0".equals(topicCommentCount);

            if ((dirtyFlags & 0x3L) != 0) {
                if(isVip) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(isFollow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Only the exact vip string "1" selects topic_vip; every other value, null
                // included, selects color_18191a.
                nameViewTextColor = getColorFromResource(nameView, isVip ? R.color.topic_vip : R.color.color_18191a);
                // follow state picks the follow icon
                followCountDrawable = getDrawableFromResource(followCount, isFollow ? R.drawable.topic_list_item_clicked : R.drawable.topic_list_iteam_chick);
            if ((dirtyFlags & 0x3L) != 0) {
                if(hasComments) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // a non-zero comment count picks the tagged comment icon
                commentCountDrawable = getDrawableFromResource(commentCountView2, hasComments ? R.drawable.topic_comment_tag : R.drawable.topic_comment);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // followCount gets the follow-state icon as its start drawable and the follow count as
            // its text.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.followCount, followCountDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followCount, topicFollowCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, topicUsername);
            // Both text and colour come from the same snapshot, so name and colour always belong
            // to the same topic.
            this.nameView.setTextColor(nameViewTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, topicCreateTime);
            // The link image is loaded with share_link_icon passed as its placeholder resource.
            BindingUtils.loadImageWithPlaceholder(this.linkImage, topicUrlImg, R.drawable.share_link_icon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.linkTitle, topicUrlTitle);
            // The square name goes to topicNameView, a view this class binds but the base does not
            // expose.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.topicNameView, topicSquareName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountView2, topicCommentCount);
            // The icon test is an exact string match against "0": "12", "" or "00" select
            // topic_comment_tag, and only "0" selects topic_comment.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.commentCountView2, commentCountDrawable);
            // shareLayout visibility follows the url value through BindingUtils.setVisible; the
            // title, image grid and single-image views receive no values here.
            BindingUtils.setVisible(this.shareLayout, topicUrl);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every variable id; the topic is set only through setTopic.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
