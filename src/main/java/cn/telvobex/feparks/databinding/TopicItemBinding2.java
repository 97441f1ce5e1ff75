/*
 * Binds a TopicVO to a topic row: avatar, username and creation time, content text, link image and
 * link title, follow and comment counts, and share-layout visibility. setTopic stores the topic,
 * sets bit 1 and requests a rebind; invalidateAll resets the flags to 2. executeBindings snapshots
 * and clears the flags under the lock, reads every topic field once, and turns vip and is_follow
 * into booleans that pick the name colour and the follow icon before all values go to the views.
 * Some views are inherited from TopicItemBaseBinding2; the rest are kept privately here.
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
import cn.telvobex.support.view.DrawableCenterTextView;
import cn.telvobex.support.view.gird.ImageGridByRecyclerView;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;

public class TopicItemBinding2 extends TopicItemBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Five views with no binding expression are found by id at slots 10 to 14; slots 0 to 9
        // hold the tagged views, so the array holds 15 entries.
        viewIdMap.put(R.id.del_btn, 10);
        viewIdMap.put(R.id.image_grid_view, 11);
        viewIdMap.put(R.id.single_img_container, 12);
        viewIdMap.put(R.id.single_img, 13);
        viewIdMap.put(R.id.big_pic_tip, 14);
    }

    // views
    private final TextView nameView;
    private final TextView timeView;
    private final ImageView linkImage;
    private final TextView linkTitle;
    private final DrawableCenterTextView commentCountView;

    public TopicItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and fills the 15-slot array the private
        // constructor reads from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, viewIdMap));
    }

    private TopicItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two base arguments are null, so the matching base fields stay null for this layout; the
        // views passed on come from slots 14, 0, 10, 9, 1, 11, 5, 13, 12 and 4, in the base's
        // parameter order.
        super(bindingComponent, root, 0
                , (TextView) bindings[14]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[10]
                , (DrawableCenterTextView) bindings[9]
                , null
                , (ImageView) bindings[1]
                , (ImageGridByRecyclerView) bindings[11]
                , (LinearLayout) bindings[5]
                , (ImageViewWithRatioListener) bindings[13]
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[4]
                , null
        );
        this.containerLayout.setTag(null);
        this.likeView.setTag(null);
        this.avatarView.setTag(null);
        // Slots 2, 3, 6, 7 and 8 are views only this subclass binds, so they are kept as private
        // fields.
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.linkImage = (ImageView) bindings[6];
        this.linkImage.setTag(null);
        this.linkTitle = (TextView) bindings[7];
        this.linkTitle.setTag(null);
        this.commentCountView = (DrawableCenterTextView) bindings[8];
        this.commentCountView.setTag(null);
        this.shareLayout.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        // Runs after every field is assigned, because the rebind it requests reads them.
        this.invalidateAll();
    }

    @Override
    public void setTopic(TopicVO topic) {
        // The topic is stored before the flag is raised, so the rebind triggered by this bit reads
        // the new value.
        this.topic = topic;
        synchronized (this) {
            // ORs bit 1 in, keeping a pending full invalidation (bit 2).
            dirtyFlags |= 1L;
        }
        // Registered observers are notified with property id 37 before the rebind is requested.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops the all-ones initial value; bit 2 alone still passes the 0x3 mask
            // in executeBindings.
            dirtyFlags = 2L;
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
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a setTopic call arriving afterwards
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopicVO topic = this.topic;
        String topicUrlTitle = null;
        String topicVip = null;
        String topicIsFollow = null;
        String topicCreateTime = null;
        String topicFollowCount = null;
        String topicUrlImg = null;
        String topicUrl = null;
        String topicCommentCount = null;
        String topicContent = null;
        String topicHeadIcon = null;
        String topicUsername = null;
        boolean isVip = false;
        boolean isFollow = false;
        int nameViewTextColor = 0;
        Drawable likeViewDrawable = null;

        // Either bit, a new topic (1) or a full invalidation (2), triggers the whole refresh; no
        // view is updated selectively.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null topic every string stays null, so isVip and isFollow are false and
                // the plain colour and plain follow icon are used.
                if (topic != null) {
                    // read topic.urlTitle
                    topicUrlTitle = topic.getUrlTitle();
                    // read topic.vip
                    topicVip = topic.getVip();
                    // read topic.is_follow
                    topicIsFollow = topic.getIs_follow();
                    // read topic.create_time
                    topicCreateTime = topic.getCreate_time();
                    // read topic.follow_count
                    topicFollowCount = topic.getFollow_count();
                    // read topic.urlImg
                    topicUrlImg = topic.getUrlImg();
                    // read topic.url
                    topicUrl = topic.getUrl();
                    // read topic.comment_count
                    topicCommentCount = topic.getComment_count();
                    // read topic.content
                    topicContent = topic.getContent();
                    // read topic.headIcon
                    topicHeadIcon = topic.getHeadIcon();
                    // read topic.username
                    topicUsername = topic.getUsername();
                }
            // read "1".equals(topic.vip)
            isVip = "1".equals(topicVip);
            // read "1".equals(topic.is_follow)
            isFollow = "1".equals(topicIsFollow);

            if ((dirtyFlags & 0x3L) != 0) {
                if(isVip) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(isFollow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // VIP users get a highlighted name colour
                nameViewTextColor = getColorFromResource(nameView, isVip ? R.color.topic_vip : R.color.primary_text);

                // The followed icon is used only for the exact string "1"; values such as "true",
                // " 1" or null all select topic_follow.
                likeViewDrawable = getDrawableFromResource(likeView, isFollow ? R.drawable.topic_follow_on : R.drawable.topic_follow);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // likeView gets both the follow count text and the follow-state icon as its start
            // drawable.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeView, topicFollowCount);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.likeView, likeViewDrawable);
            // The avatar goes through loadSealImage, while the link image below uses
            // loadImageWithPlaceholder with share_link_icon as its placeholder argument.
            BindingUtils.loadSealImage(this.avatarView, topicHeadIcon);
            // The colour was chosen from vip by exact match: "1" gives topic_vip, while "0",
            // "true" or null give primary_text.
            this.nameView.setTextColor(nameViewTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, topicUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, topicCreateTime);
            BindingUtils.loadImageWithPlaceholder(this.linkImage, topicUrlImg, R.drawable.share_link_icon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.linkTitle, topicUrlTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountView, topicCommentCount);
            // Share-layout visibility follows the url value and titleView visibility follows the
            // content value, each passed to BindingUtils.setVisible.
            BindingUtils.setVisible(this.shareLayout, topicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, topicContent);
            BindingUtils.setVisible(this.titleView, topicContent);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every variable id; the topic is set only through setTopic.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
