/*
 * Binds TopicVO items to data-bound topic rows and wires each row's taps. Row taps open screens
 * through WidgetEventMapper: item code 70 opens the topic detail, 5002 the topic square and 0 the
 * topic's URL. Delete and edit requests go to an OnTopicActionListener that the host sets.
 * bindContent rebuilds the content text with a clickable "#tag#" span, using the shared count
 * field through countOccurrences. The delete button shows only for the author or an admin, never
 * in read-only mode, judged against the user read at construction. updateFollowState changes one
 * item's follow data in place, posts it on EventBus and redraws the list.
 */
package cn.telvobex.feparks.function.perhomev4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicItemBaseBinding2;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.topicv4.NewTopicListActivity;
import cn.telvobex.feparks.model.event.TopicHolder;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class TopicListAdapter extends LoadMoreAdapter<TopicVO> {

    /**
     * Read once in the constructor, so a later change of the signed-in user is not seen by this
     * adapter.
     */
    private UserVO currentUser;
    private boolean readOnly;

    private OnTopicActionListener listener;
    private String tagId;
    /**
     * Shared counter for countOccurrences, which only increments it; bindContent resets it to 0
     * before each count.
     */
    private int count = 0;
    private Context context;
    /**
     * Passed to the topic detail screen as its share flag in openTopicFeedback; it stays true
     * unless the three-argument constructor sets it.
     */
    private boolean showButton = true;

    public void setOnTopicActionListener(OnTopicActionListener listener) {
        this.listener = listener;
    }

    public interface OnTopicActionListener {

        void onDeleteTopic(TopicVO vo);

        void onEditTopic(TopicVO vo);
    }

    /**
     * A null or empty id is ignored; otherwise a TopicVO carrying only this id is handed to
     * removeItem.
     */
    public void removeTopicById(String topicID) {
        if (StringUtils.isEmpty(topicID)) {
            return;
        }

        TopicVO topicVO = new TopicVO();
        topicVO.setId(topicID);
        removeItem(topicVO);
    }

    public void updateFollowState(String topicId, String isfollow) {
        if (StringUtils.isEmpty(topicId)) {
            return;
        }

        // Only the first topic with this id is changed, then the loop breaks; the list is redrawn
        // even when no id matched.
        for (TopicVO vo : getItems()) {
            if (!topicId.equals(vo.getId())) {
                continue;
            }

            vo.setIs_follow(isfollow);
            // "1" counts as followed and adds one, and any other value subtracts one. For example,
            // a count of "5" becomes "6" for "1" and "4" for "0".
            vo.setFollow_count(("1".equals(isfollow) ? StringUtils.parseInt(vo.getFollow_count()) + 1 : StringUtils.parseInt(vo.getFollow_count()) - 1) + "");
            TopicHolder data = new TopicHolder(vo);
            // Wrapping the changed topic in a TopicHolder lets any EventBus subscriber for
            // TopicHolder receive the updated topic.
            de.greenrobot.event.EventBus.getDefault().post(data);
            break;
        }

        notifyDataSetChanged();
    }

    public TopicListAdapter(Context context) {
        this(context, false);
    }

    public TopicListAdapter(Context context, boolean readOnly) {
        super(context);
        this.context = context;
        this.readOnly = readOnly;
        currentUser = UserManager.getInstance().getUser();
    }

    public TopicListAdapter(Context context, boolean readOnly, boolean showButton) {
        super(context);
        this.context = context;
        this.readOnly = readOnly;
        currentUser = UserManager.getInstance().getUser();
        this.showButton = showButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The binding is attached to the holder after construction; onBindItemViewHolder reaches
        // every view through holder.binding.
        TopicItemBaseBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.per_topic_list_item, parent, false);
        TopicViewHolder holder = new TopicViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TopicViewHolder topicHodler = (TopicViewHolder) holder;

        topicHodler.binding.headLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // Each handler captures the bind-time position and reads getItems() only when it fires.
        topicHodler.binding.containerLayout.setOnClickListener(view -> {
            openTopicFeedback(position, view);
        });
        topicHodler.binding.typeTitleLayout.setOnClickListener(view -> {
            openTopicSquare(position, view);
        });
        // Hide the square title when the topic belongs to no topic square
        try {
            if (StringUtils.isEmpty(this.getItems().get(position).getTopic_Square_name())) {
                topicHodler.binding.typeTitleLayout.setVisibility(View.GONE);
            } else {
                topicHodler.binding.typeTitleLayout.setVisibility(View.VISIBLE);
            }
            bindContent(topicHodler.binding.titleView, getItems().get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

        topicHodler.binding.likeView.setOnClickListener(view -> {
            onTopicEdit(position, view);
        });
        topicHodler.binding.containerLayout.setOnLongClickListener(view -> {
            return onLongClickTopic(position, view);
        });

        // readOnly also makes canManageTopic return false, so the visibility set below keeps the
        // button hidden.
        if (readOnly) {
            topicHodler.binding.deleteButton.setVisibility(View.GONE);
        }

        topicHodler.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does nothing until a listener is set; with one, vibrate2(50) runs before
                // the delete request.
                if (listener != null) {
                    SystemUtils.vibrate2(50);
                    listener.onDeleteTopic(getItems().get(position));
                }
            }
        });

        if (canManageTopic(getItems().get(position))) {
            topicHodler.binding.deleteButton.setVisibility(View.VISIBLE);
        } else {
            topicHodler.binding.deleteButton.setVisibility(View.GONE);
        }

        final List<String> thumbnails = StringUtils.splitToList(getItems().get(position).getThumbnail());
        final List<String> images = StringUtils.splitToList(getItems().get(position).getImgs());

        // Exactly one thumbnail with exactly one full image uses the single image view; any other
        // non-empty combination, such as one thumbnail with two images, goes to the grid.
        if (thumbnails.size() == 0) {
            topicHodler.binding.imageGridView.setVisibility(View.GONE);
            topicHodler.binding.singleImageView.setVisibility(View.GONE);
        } else if (thumbnails.size() == 1 && images.size() == 1) {
            topicHodler.binding.singleImageView.setVisibility(View.VISIBLE);
            topicHodler.binding.imageGridView.setVisibility(View.GONE);

            topicHodler.binding.singleImageView.setVisibility(View.VISIBLE);
            // The big-picture tip stays invisible until the image view reports a large picture
            // whose tag equals the URL given to setLoadUrl, so a report for another URL cannot
            // show it on this row.
            topicHodler.binding.bigPicTipView.setVisibility(View.INVISIBLE);
            topicHodler.binding.singleImageView.setScaleType(ImageView.ScaleType.FIT_START);
            ImageLoader.displayImage(topicHodler.binding.singleImageView, thumbnails.get(0), R.color.topic_load_bg);
            topicHodler.binding.singleImageView.setLoadUrl(thumbnails.get(0));
            topicHodler.binding.singleImageView.setLargePicListener(new ImageViewWithRatioListener.LargePicListener() {
                @Override
                public void onLargePic(String tag) {
                    if (thumbnails.get(0).equals(tag)) {
                        topicHodler.binding.bigPicTipView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onImageClick(boolean succeed) {
                    if (succeed) { // 原生图片查看界面
                        context.startActivity(GalleryAnimationActivity.newIntent(context, images.get(0), 0));
                    } else {
                        new WidgetEventMapper.WidgetEventBuilder(context)
                                .setItemCodeFromInt(70)
                                .setBizId2(getItems().get(position).getId())
                                .launch();
                    }
                }
            });
        } else {
            topicHodler.binding.imageGridView.showImages(thumbnails, images, true);
            topicHodler.binding.singleImageView.setVisibility(View.GONE);

            topicHodler.binding.imageGridView.setOnEmptyItemClickListener(() -> {
                openTopicById(position);
            });
        }

        topicHodler.binding.shareLayout.setOnClickListener(view -> {
            openTopicUrl(position, view);
        });

        // executePendingBindings applies the new topic to the layout at once rather than on the
        // next frame, so a recycled row does not show the previous topic's values when drawn.
        topicHodler.binding.setTopic(getItems().get(position));
        topicHodler.binding.executePendingBindings();
    }

    private void openTopicUrl(int position, View view) {
        new WidgetEventMapper.WidgetEventBuilder(context)
                .setItemCodeFromInt(0)
                .setUrl(getItems().get(position).getUrl())
                .launch();
    }

    /**
     * Content is shown as is, and empty content hides the view. When there is a topic_v2_id and at
     * least two '#', the text between the first and last '#' is replaced by "#" + topic_v2_id +
     * "#" as a clickable span. For example, content "a#x#b#y#c" with id "t1" shows "a", "#t1#" and
     * "c", dropping "x#b#y".
     */
    private void bindContent(TextView contentView, TopicVO topicVO) {
        if (StringUtils.isNotEmpty(topicVO.getContent())) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(topicVO.getContent());
            // Must be reset here, since countOccurrences adds to this field instead of starting
            // from zero.
            count = 0;
            if (StringUtils.isNotEmpty(topicVO.getTopic_v2_id())) {

                if (countOccurrences(topicVO.getContent().toString(), "#") > 1) {

                    contentView.setText("");

                    String bao = "#" + topicVO.getTopic_v2_id() + "#";
                    String head = topicVO.getContent().substring(0, topicVO.getContent().indexOf("#"));// 截取前段
                    String end = "";
                    // When '#' is the last character, the substring is empty and so is end.
                    if (topicVO.getContent().lastIndexOf("#") != topicVO.getContent().length()) {
                        end = topicVO.getContent().substring(topicVO.getContent().lastIndexOf("#") + 1, topicVO.getContent().length());// 截取后端
                    }
                    SpannableString headstr = new SpannableString(head);
                    SpannableString bodystr = new SpannableString(bao);
                    SpannableString endstr = new SpannableString(end);

                    final TopicVO topic = topicVO;


                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // A tap does nothing when the adapter's tagId, set through setTagId,
                            // equals this topic's tag id; otherwise NewTopicListActivity opens for
                            // the tag id and the topic_v2_id.
                            if (!topic.getTopic_tag_id().equals(getTagId())) {
                                context.startActivity(NewTopicListActivity.createIntent(context, topic.getTopic_tag_id(),topic.getTopic_v2_id()));
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.color_0080ff));
                            ds.setUnderlineText(false);//去掉下划线
                        }
                    };

                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either edge out of the
                    // clickable range.
                    bodystr.setSpan(clickableSpan, 0, bodystr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentView.append(headstr);
                    contentView.append(bodystr);
                    contentView.append(endstr);
                    // Without LinkMovementMethod the TextView would not pass taps to the
                    // ClickableSpan.
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());

                }
            }
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    private boolean canManageTopic(TopicVO topicVO) {
        if (readOnly) {
            return false;
        }

        // isOne on the admin flag lets an admin manage any topic, not only the author.
        return currentUser.getUserID().equals(topicVO.getUserid()) || StringUtils.isOne(currentUser.getIs_admin());
    }

    /**
     * Each level that finds key adds one to the shared count field and recurses on the text after
     * the match, ignoring the returned value, so the result is right only if count was 0 before
     * the call. For example, "a#b#c" with "#" raises count from 0 to 2 and returns 2; text without
     * key returns 0 and leaves count alone.
     */
    private int countOccurrences(String text, String key) {

        if (text.indexOf(key) == -1) {
            return 0;
        } else {
            if (text.indexOf(key) != -1) {
                count++;
            }
            countOccurrences(text.substring(text.indexOf(key) + key.length()), key);
            return count;
        }

    }

    private void openTopicById(int position) {
        new WidgetEventMapper.WidgetEventBuilder(context)
                .setItemCodeFromInt(70)
                .setBizId2(this.getItems().get(position).getId())
                .launch();
    }

    /**
     * Unlike the delete button, a long press reacts only for the author, not for admins. Other
     * users' presses return false and stay unconsumed; the author's press is consumed, so the
     * container's click handler does not run after it.
     */
    private boolean onLongClickTopic(int position, View view) {
        if (!currentUser.getUserID().equals(getItems().get(position).getUserid())) {
            return false;
        }

        if (listener != null) {
            SystemUtils.vibrate2(50);
            listener.onDeleteTopic(getItems().get(position));
        }

        return true;
    }

    /**
     * Wired to the like view's click in onBindItemViewHolder, so that tap asks the listener to
     * edit the topic; without a listener nothing happens.
     */
    private void onTopicEdit(int position, View view) {
        if (listener != null) {
            listener.onEditTopic(getItems().get(position));
        }
    }

    /**
     * Opens the square screen with item code 5002, passing the topic's square id, name, content,
     * star and release numbers, type 1 and sharing off.
     */
    private void openTopicSquare(int position, View view) {

        new WidgetEventMapper.WidgetEventBuilder(context)
                .putExtra("id", getItems().get(position).getTopic_Square_id())
                .putExtra("name", getItems().get(position).getTopic_Square_name())
                .putExtra("content", getItems().get(position).getTopic_Square_content())
                .putExtra("star_number", getItems().get(position).getTopic_Square_starNumber())
                .putExtra("release_number", getItems().get(position).getTopic_Square_releaseNumber())
                .putExtra("type", 1)
                .setShare2(false)
                .setItemCodeFromInt(5002)
                .launch();

    }

    /**
     * Opens the topic detail with item code 70; sharing there follows showButton.
     */
    private void openTopicFeedback(int position, View view) {
        new WidgetEventMapper.WidgetEventBuilder(context)
                .setItemCodeFromInt(70)
                .setShare2(showButton)
                .setBizId2(this.getItems().get(position).getId())
                .launch();
    }


    /**
     * Row holder whose binding is set by onCreateItemViewHolder right after construction.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {

        public TopicItemBaseBinding2 binding;

        public TopicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
