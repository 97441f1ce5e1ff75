/*
 * A load-more RecyclerView adapter for a feed of TopicVO rows, where each row shows either a
 * KsFeedAd view or the topic itself: avatar, content text with a clickable tag span, one image or
 * an image grid, and action buttons. View type 3 creates a tab row, and every other type creates a
 * topic row bound in onBindItemViewHolder. Clicks either go to the registered TopicActionListener
 * or launch a WidgetEventMapper event with an item code and the topic id or URL. State is shared
 * across calls: selectTopic records selectedPosition for updateFollowState, bindContent resets
 * hashCount before countHashes adds to it, and the user captured in the constructor drives the
 * ownership checks.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicBaseBinding;
import cn.telvobex.feparks.databinding.TopicTabBinding;
import cn.telvobex.feparks.databinding.TopicTagHeaderBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.perhomev4.adapter.TopicAdapter;
import cn.telvobex.feparks.function.topicv4.NewTopicListActivity;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

public class TopicAdapter2 extends LoadMoreAdapter<TopicVO> {

    /**
     * Assigned only in the constructor, so the author and admin checks in onBindItemViewHolder and
     * onOwnerLongClick compare against the user present when the adapter was built.
     */
    private UserVO user;
    /**
     * May be null; each handler that calls it checks for null first, so without a listener those
     * taps only do nothing.
     */
    private TopicActionListener listener;
    private TopicAdapterCallback callback;

    private TabLayout tabLayout;

    /**
     * Replaced each time a tab row holder is created, so it refers to the most recently inflated
     * tab row.
     */
    TopicTabBinding tabBinding;
    /**
     * Set by createHeaderView, so it stays null until the header has been created.
     */
    TopicTagHeaderBinding headerBinding;

    private Context mContext;

    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Only stores the arguments and takes a snapshot of the current user; no views are created
     * here.
     */
    public TopicAdapter2(Context context, TabLayout.OnTabSelectedListener tabSelectedListener) {
        super(context);
        this.mContext = context;
        user = UserManager.getInstance().getUser();
        this.tabSelectedListener = tabSelectedListener;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // tab row
        if (viewType == 3) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself;
            // the binding is kept in tabBinding before being handed to the holder.
            tabBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.per_topic_tab_item, parent, false);
            TopicAdapter.TabViewHolder tabViewHolder = new TopicAdapter.TabViewHolder(tabBinding.getRoot());
            tabViewHolder.setBinding(tabBinding);
            return tabViewHolder;
        }

        // The holder's binding is assigned after construction, so any code reading
        // ItemViewHolder.binding relies on this method having created the holder.
        TopicBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.per_topic_main_list_item, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(binding.getRoot());
        itemViewHolder.binding = binding;
        return itemViewHolder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        // The binding is kept in headerBinding so the header's views can be reached after the
        // header is created.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.topic_tag_list_header, parent, false);
        return headerBinding.getRoot();
    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof HeaderViewHolder){
            return;
        }
        // Header holders have already returned above, so position indexes straight into
        // getItems().
        TopicVO topicVO = this.getItems().get(position);
        ItemViewHolder holder = (ItemViewHolder) viewHolder;


        // Holders are recycled between ad rows and topic rows, so both branches set both
        // containers' visibility; otherwise a reused holder could show an ad and stale content
        // together.
        if(topicVO.getKsFeedAd()!=null){
            holder.binding.flAdContainer.setVisibility(View.VISIBLE);
            holder.binding.llContent.setVisibility(View.GONE);
            bindAd(position,topicVO.getKsFeedAd(),holder);
            return;
        }else{
            holder.binding.flAdContainer.setVisibility(View.GONE);
            holder.binding.llContent.setVisibility(View.VISIBLE);
        }



        // Reset to GONE first because a recycled holder may still show the pin icon from a pinned
        // topic it showed before.
        holder.binding.ivTop.setVisibility(View.GONE);
        if (topicVO.getIs_top() == 1) {
            holder.binding.ivTop.setVisibility(View.VISIBLE);
        }
        // With showDivider on, every row but the last shows the divider, e.g. with 5 items
        // positions 0 to 3 show it and position 4 hides it; with it off, no row does.
        holder.binding.vBottom.setVisibility(View.GONE);
        if(showDivider){
            holder.binding.vBottom.setVisibility(View.VISIBLE);
            if(getItems()!=null && position==getItems().size()-1){
                holder.binding.vBottom.setVisibility(View.GONE);
            }
            //去掉动弹列表bottom对组件的影响
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.binding.rvMyTopic.getLayoutParams();
            params.bottomMargin = 0;
            holder.binding.rvMyTopic.setLayoutParams(params);
        }
        // An empty head icon falls back to a bundled default avatar instead of leaving the
        // previous row's image in place.
        if (StringUtils.isNotEmpty(topicVO.getHeadIcon())) {
            ImageLoader.displayImage(holder.binding.headerImg, topicVO.getHeadIcon(), R.color.topic_load_bg, 50);
        } else {
            holder.binding.headerImg.setImageResource(R.drawable.icon_myhead_boy1);
        }
        holder.binding.headerImg.setOnClickListener(view -> onHeadIconClick(topicVO,view));
        holder.binding.container.setOnClickListener(view -> onDetailClick(topicVO, view));

        // The position captured at bind time is passed on, and openTopicAt looks the item up again
        // from getItems() when clicked.
        holder.binding.typeTitle.setOnClickListener(view -> openTopicAt(position, view));

        // If building the spans throws, the error is logged and the row still binds, showing
        // the plain content.
        try {
            bindContent(holder.binding.title, topicVO);
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.title.setText(topicVO.getContent());
        }

        holder.binding.container.setOnLongClickListener(view -> onOwnerLongClick(topicVO, view));
        holder.binding.delButton.setOnClickListener(view -> onCommentClick(topicVO, view));
        holder.binding.delButtonTop.setOnClickListener(view -> onContentClick(topicVO, view));
        holder.binding.followCount.setOnClickListener(view -> selectTopic(topicVO, position, view));

        try {
            ImageView imageView;
            // For the author or an admin, exactly one of the two buttons is shown, chosen by
            // is_top, and the other is hidden. For other users, both buttons are hidden.
            if ((user.getUserID() != null && user.getUserID().equals(topicVO.getUserid())) || StringUtils.isTrue(user.getIs_admin())) {
                if (topicVO.getIs_top() == 1) {
                    holder.binding.delButtonTop.setVisibility(View.VISIBLE);
                    imageView = holder.binding.delButton;
                } else {
                    holder.binding.delButton.setVisibility(View.VISIBLE);
                    imageView = holder.binding.delButtonTop;
                }
            } else {
                holder.binding.delButtonTop.setVisibility(View.GONE);
                imageView = holder.binding.delButton;
            }
            imageView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.delButton.setVisibility(View.GONE);
        }

        // Three layouts follow: no thumbnails hides both image views; exactly one thumbnail and
        // one full image uses the single image view; any other mix, e.g. 1 thumbnail with 2
        // images, goes to the grid.
        final List<String> thumbnails = StringUtils.splitToList(topicVO.getThumbnail());
        final List<String> images = StringUtils.splitToList(topicVO.getImgs());
        if (thumbnails.size() == 0) {
            holder.binding.imageGridView.setVisibility(View.GONE);
            holder.binding.singleImgContainer.setVisibility(View.GONE);
        } else if (thumbnails.size() == 1 && images.size() == 1) {
            holder.binding.singleImgContainer.setVisibility(View.VISIBLE);
            holder.binding.imageGridView.setVisibility(View.GONE);
            holder.binding.singleImg.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the tip's space in the layout; it becomes visible
            // only through onLargePic below.
            holder.binding.bigPicTip.setVisibility(View.INVISIBLE);
            holder.binding.singleImg.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.displayImage(holder.binding.singleImg, thumbnails.get(0), R.color.topic_load_bg);
            holder.binding.singleImg.setLoadUrl(thumbnails.get(0));
            holder.binding.singleImg.setLargePicListener(new ImageViewWithRatioListener.LargePicListener() {
                @Override
                public void onLargePic(final String url) {
                    // The tip is shown only when the reported URL matches this row's thumbnail,
                    // which is the URL given to setLoadUrl just above.
                    if (thumbnails.get(0).equals(url)) {
                        holder.binding.bigPicTip.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onImageClick(boolean isThr) {//图片点击
                    // With isThr true, the full image opens in the gallery at index 0; otherwise
                    // the tap opens the topic detail event for this topic id.
                    if (isThr) {
                        mContext.startActivity(GalleryAnimationActivity.newIntent(mContext, images.get(0), 0));
                    } else {
                        new WidgetEventMapper.WidgetEventBuilder(mContext)
                                .setItemCodeFromInt(70)
                                .setBizId2(topicVO.getId())
                                .launch();
                    }
                }
            });
        } else {
            holder.binding.singleImgContainer.setVisibility(View.GONE);
            holder.binding.imageGridView.showImages(thumbnails, images, true);
            // A tap on an empty grid cell reports the same detail event as a tap on the row.
            holder.binding.imageGridView.setOnEmptyItemClickListener(() -> reportTopicClick(topicVO));
        }
        holder.binding.shareLayout.setOnClickListener(view -> openTopicUrl(topicVO, view));

        // executePendingBindings applies the new topic to the layout bindings right away, so the
        // row shows correct data before it is drawn instead of on a later frame.
        holder.binding.setTopic(topicVO);


        // INVISIBLE keeps the title's space when the topic has no square name, so the row layout
        // does not shift.
        holder.binding.typeTitle.setVisibility(TextUtils.isEmpty(topicVO.getTopic_Square_name()) ? View.INVISIBLE : View.VISIBLE);
        holder.binding.executePendingBindings();


    }

    /**
     * Wires the ad's dislike callback and moves the ad's feed view into this row's ad container; a
     * null ad leaves the container untouched.
     */
    private void bindAd(int position, KsFeedAd mKsFeedAd,  ItemViewHolder holder) {
        if(mKsFeedAd==null)return;
        mKsFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onDislikeClicked() {
                // Removes the item at the position this row was bound with and redraws the whole
                // list.
                getItems().remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }
        });
        // A null feed view leaves the container as it was, so a recycled holder may keep its
        // previous ad view.
        View adView = mKsFeedAd.getFeedView(context);
        // A view that already has a parent cannot be added to another container, so it is
        // detached from its previous parent first.
        if(adView!=null){
            if(adView.getParent()!=null){
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            holder.binding.flAdContainer.removeAllViews();
            holder.binding.flAdContainer.addView(adView);
        }
    }

    /**
     * Empty content hides the view. Otherwise plain text is set first; when the topic has a
     * topic_v2_id and the content holds more than one '#', the text is rebuilt as three spans: the
     * text before "#id#", the tag itself, and the text after it.
     */
    private void bindContent(TextView contentView, final TopicVO topic) {
        if (StringUtils.isNotEmpty((topic.getContent()))) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(topic.getContent());
            // Must be reset here because countHashes adds to this field instead of starting from
            // zero.
            hashCount = 0;

            //判断是否设置了关联详情
            if (StringUtils.isNotEmpty(topic.getTopic_v2_id()) && countHashes(topic.getContent().toString(), "#")>1) {
                contentView.setText("");
                String topicCode = "#"+ topic.getTopic_v2_id() +"#";

                // Example: content "hi #12# there" with id 12 gives firstTag "hi ", topicCode
                // "#12#" and lastPeopleTag " there". If "#12#" is not in the content, indexOf
                // gives -1, substring throws, and the catch in onBindItemViewHolder shows the
                // plain content.
                String firstTag = topic.getContent().substring(0, topic.getContent().indexOf(topicCode));

                String lastPeopleTag = "";
                if(topic.getContent().lastIndexOf("#")!=topic.getContent().length()) {
                    // Runs from just after the tag to the end of the content, so it is empty when
                    // the tag ends the content.
                    lastPeopleTag = topic.getContent().substring(topic.getContent().indexOf(topicCode) + topicCode.length(), topic.getContent().length());
                }
                SpannableString sp = new SpannableString(firstTag);
                SpannableString spTag = new SpannableString(topicCode);
                SpannableString sp3 = new SpannableString(lastPeopleTag);

                // Only the tag span opens NewTopicListActivity, using the topic's tag id and v2
                // id; the spans around it open the topic detail event instead.
                ClickableSpan cs = new ClickableSpan() {

                    @Override
                    public void onClick(View textView) {
                        context.startActivity(NewTopicListActivity.createIntent(context,topic.getTopic_tag_id(),topic.getTopic_v2_id()));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Colours come from resources and the underline is turned off, so the tag
                        // reads as coloured text rather than a default link.
                        ds.setColor(context.getResources().getColor(R.color.color_0080ff));
                        ds.setUnderlineText(false);
                    }
                };

                ClickableSpan csPart = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        new WidgetEventMapper.WidgetEventBuilder(mContext)
                                .setItemCodeFromInt(70)
                                .setBizId2(topic.getId())
                                .launch();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.color_e6000000));
                        ds.setUnderlineText(false);
                    }
                };
                ClickableSpan csPart3 = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        new WidgetEventMapper.WidgetEventBuilder(mContext)
                                .setItemCodeFromInt(70)
                                .setBizId2(topic.getId())
                                .launch();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.color_e6000000));
                        ds.setUnderlineText(false);
                    }
                };

                // SPAN_EXCLUSIVE_EXCLUSIVE covering each whole string keeps each click target to
                // its own segment once the three strings are appended.
                sp.setSpan(csPart, 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spTag.setSpan(cs, 0, spTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp3.setSpan(csPart3, 0, sp3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.append(sp);
                contentView.append(spTag);
                contentView.append(sp3);
                // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans,
                // so none of the three spans would react.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    private void openTopicAt(int position, View view) {
        openTopic(this.getItems().get(position));
    }


    /**
     * Launches event 5002 with the topic's square fields and type 1 only while statsEnabled is
     * true; otherwise a tap on the type title does nothing.
     */
    private void openTopic(TopicVO topic) {
        if(statsEnabled) {
            WidgetEventMapper.WidgetEventBuilder builder = new WidgetEventMapper.WidgetEventBuilder(context);
            builder.putExtra("id", topic.getTopic_Square_id())
                    .putExtra("name", topic.getTopic_Square_name())
                    .putExtra("content", topic.getTopic_Square_content())
                    .putExtra("star_number", topic.getTopic_Square_starNumber())
                    .putExtra("release_number", topic.getTopic_Square_releaseNumber())
                    .putExtra("type", 1)
                    .setItemCodeFromInt(5002).launch();
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TopicBaseBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Used in onBindItemViewHolder as an instanceof check so that header rows skip item binding.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        protected HeaderViewHolder() {
            super(null);
        }
    }

    public void setListener(TopicActionListener listener) {
        this.listener = listener;
    }

    public void setCallback(TopicAdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * selectedPosition is recorded only when a listener is set, so without one updateFollowState
     * always takes its full-scan path.
     */
    private void selectTopic(TopicVO topicVO, int position, final View view) {
        if (listener != null) {
            listener.onTopicSelected(topicVO);
            selectedPosition = position;
        }
    }

    /**
     * Empty ids are ignored; a probe TopicVO carrying only the id is passed to removeItem.
     */
    public void addTopicById(String id) {
        if (StringUtils.isEmpty(id)) return;
        TopicVO topicObj = new TopicVO();
        topicObj.setId(id);
        this.removeItem(topicObj);
    }

    /**
     * 更新关注状态
     *
     * @param uid       动弹id
     * @param followTag 状态
     */
    public void updateFollowState(String uid, String followTag) {
        if (StringUtils.isEmpty(uid)) return;
        // If no row was selected, or the selected position no longer holds this id, every topic
        // with this id is updated. Otherwise only the selected row is refreshed.
        if (selectedPosition < 0 || selectedPosition >= getItems().size() || !uid.equals(getItems().get(selectedPosition).getId())) {
            for (TopicVO topic : getItems()) {
                if (uid.equals(topic.getId())) {
                    topic.setIs_follow(followTag);
                    // A followTag of "1" adds one to the count and any other value subtracts one,
                    // e.g. "7" becomes "8" on follow or "6" otherwise.
                    topic.setFollow_count("1".equals(followTag) ? (StringUtils.parseInt(topic.getFollow_count()) + 1) + "" : (StringUtils.parseInt(topic.getFollow_count()) - 1) + "");
                }
            }
            // The scan may change several rows, so the whole list is redrawn instead of one row.
            notifyDataSetChanged();
            return;
        }
        TopicVO topic = this.getItems().get(selectedPosition);
        if (uid.equals(topic.getId())) {
            topic.setIs_follow(followTag);
            topic.setFollow_count("1".equals(followTag) ? (StringUtils.parseInt(topic.getFollow_count()) + 1) + "" : (StringUtils.parseInt(topic.getFollow_count()) - 1) + "");
        }
        // Only the selected row is refreshed on this path, since only that item was changed.
        refreshItem(selectedPosition);
    }


    /**
     * Launches item code 0 with the topic's URL and URL title; no topic id is passed.
     */
    private void openTopicUrl(TopicVO topicVO, View view) {
        new WidgetEventMapper.WidgetEventBuilder(mContext)
                .setItemCodeFromInt(0)
                .setUrl(topicVO.getUrl())
                .setTitle(topicVO.getUrlTitle())
                .launch();
    }


    /**
     * onTopicSelected comes from the follow count tap; onTopicClick comes from the owner's long
     * press and from both action buttons.
     */
    public interface TopicActionListener {
        void onTopicSelected(TopicVO topic);

        void onTopicClick(TopicVO topic);
    }

    /**
     * Has no methods; setCallback only stores the instance.
     */
    public interface TopicAdapterCallback {
    }

    /**
     * Only the author triggers the listener here, not an admin. Returning false leaves the long
     * press unconsumed, so the container's click, onDetailClick, can still fire on release.
     */
    private boolean onOwnerLongClick(TopicVO topicVO, View view) {
        if (user.getUserID() != null && user.getUserID().equals(topicVO.getUserid()) && listener != null) {
            SystemUtils.vibrate2(50L);
            listener.onTopicClick(topicVO);
        }
        return false;
    }


    /**
     * Opens the avatar in the gallery; with no avatar URL it shows a toast instead.
     */
    private void onHeadIconClick(TopicVO topicVO, View view) {
        if (StringUtils.isNotEmpty(topicVO.getHeadIcon())) {
            mContext.startActivity(GalleryAnimationActivity.newIntent(mContext, topicVO.getHeadIcon(), 0));
        } else {
            ToastUtils.show(mContext.getString(R.string.default_img_what));
        }
    }

    /**
     * 点击查看详情
     */
    private void onDetailClick(final TopicVO topicVO, View view) {
        // Unlike the other detail launches, this one also passes a title string.
        new WidgetEventMapper.WidgetEventBuilder(mContext)
                .setItemCodeFromInt(70)
                .setBizId2(topicVO.getId())
                .setTitle(mContext.getString(R.string.detail_topic))
                .launch();
    }

    /**
     * 删除动弹
     */
    private void onCommentClick(TopicVO topicVO, View view) {
        // Vibrates for 50 ms before calling the listener, so the user feels the tap even if the
        // listener does nothing visible.
        if (listener != null) {
            SystemUtils.vibrate2(50L);
            listener.onTopicClick(topicVO);
        }
    }

    private void onContentClick(TopicVO topicVO, View view) {
        // Same path as onCommentClick; the two buttons are never both visible, and either one
        // reaches onTopicClick.
        if (listener != null) {
            SystemUtils.vibrate2(50L);
            listener.onTopicClick(topicVO);
        }
    }

    // counts the occurrences of regStr in text into hashCount
    private int countHashes(String text, String regStr) {
        if (text.indexOf(regStr) == -1) {
            return 0;
        }
        if (text.indexOf(regStr) != -1) {
            hashCount++;
            countHashes(text.substring(text.indexOf(regStr) + regStr.length()), regStr);
        }
        return hashCount;
    }

    /**
     * Shared between bindContent and countHashes; it holds the count for the row bound most
     * recently.
     */
    private int hashCount = 0;

    private void reportTopicClick(TopicVO topic) {
        new WidgetEventMapper.WidgetEventBuilder(mContext)
                .setItemCodeFromInt(70)
                .setBizId2(topic.getId())
                .launch();
    }

    /**
     * Defaults to on; setStatsEnabled can turn off the event launched by openTopic.
     */
    private boolean statsEnabled=true;

    /**
     * Only stores the flag without notifying, so rows already on screen keep their divider until
     * they are bound again.
     */
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
    private boolean showDivider=false;

    public void setStatsEnabled(boolean statsEnabled) {
        this.statsEnabled = statsEnabled;
    }

    /**
     * -1 means no row has been selected; updateFollowState treats it, or any out-of-range value,
     * as a reason to scan all items.
     */
    private int selectedPosition = -1;
}
