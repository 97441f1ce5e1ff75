/*
 * Binds a topic's detail header and a flat list of comment and reply rows, where each
 * CommentAndReplyVO carries its own view type. bindTopic must run after the header is inflated. It
 * stores the topic, fills the header, picks an image layout from the image count and makes a
 * "#id#" tag in the text clickable. Follow taps only ask the OnCommentActionListener for a change.
 * toggleFollow then applies it to the stored topic, refreshes the header and posts a TopicHolder
 * on EventBus. Row taps and long presses go to the listener, and long presses are enabled only for
 * admins or the author.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicCommentBaseBinding;
import cn.telvobex.feparks.databinding.TopicDetailBinding5;
import cn.telvobex.feparks.databinding.TopicReplyItemBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.model.event.TopicHolder;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.model.vo.square.CommentAndReplyVO;
import cn.telvobex.feparks.model.vo.square.TopicReplyVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import de.greenrobot.event.EventBus;

import java.util.List;

public class TopicCommentAdapter2 extends LoadMoreAdapter<CommentAndReplyVO> {

    /**
     * Row view types; any other value falls back to the comment layout.
     */
    private final static int REPLY_TYPE = 6;//回复的布局
    private final static int COMMENT_TYPE = 5;//评论的布局
    /**
     * Running total for countOccurrences. bindContent resets it to 0 before each count, because
     * the recursion only adds to it.
     */
    private int hashCount = 0;
    private Context mContext;

    TopicDetailBinding5 headBinding;
    private TopicVO topic;
    /**
     * Read once at construction. Row binding calls getUserID and getIs_admin on it, so it must be
     * non-null by then.
     */
    private UserVO currentUser;

    private OnCommentActionListener listener;

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public TopicCommentAdapter2(Context context) {
        super(context);
        mContext = context;
        currentUser = UserManager.getInstance().getUser();
    }

    /**
     * Adds one to hashCount for each match and recurses on the text after that match; the outer
     * call then returns the total. For example, "a#b#c" with "#" adds 1, recurses on "b#c", adds
     * 1, and recurses on "c", which returns 0, so 2 comes back.
     */
    private int countOccurrences(String text, String searchStr) {
        if (text.indexOf(searchStr) == -1) {
            return 0;
        } else if (text.indexOf(searchStr) != -1) {
            hashCount++;
            countOccurrences(text.substring(text.indexOf(searchStr) + searchStr.length()), searchStr);
            return hashCount;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case COMMENT_TYPE:
                final TopicCommentBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_v4_comment_item, parent, false);
                holder = new CommentViewHolder(binding.getRoot());
                ((CommentViewHolder) holder).binding = binding;
                break;
            case REPLY_TYPE:
                final TopicReplyItemBinding replyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_v4_reply_item, parent, false);
                holder = new ReplyViewHolder(replyBinding.getRoot());
                ((ReplyViewHolder) holder).binding = replyBinding;
                break;
            default:
                final TopicCommentBaseBinding commentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_v4_comment_item, parent, false);
                holder = new CommentViewHolder(commentBinding.getRoot());
                ((CommentViewHolder) holder).binding = commentBinding;
                break;
        }
        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.topic_v4_detail_header, parent, false);
        // Tapping the name text only requests a follow change; it does not apply it.
        headBinding.nameText.setOnClickListener(this::onFollowClick);
        return headBinding.getRoot();
    }

    private void onFollowClick(View view) {
        if (listener != null) {
            // Sends the wanted state: "0" when already following, "1" otherwise. topic must
            // already be set by bindTopic.
            listener.onFollowChange(("1".equals(topic.getIs_follow()) ? "0" : "1"));
        }
    }

    /**
     * Flips is_follow and moves follow_count by one to match. For example, following with count
     * "12" becomes "0" and "11". Needs topic and headBinding to be set.
     */
    public void toggleFollow() {
        if ("1".equals(topic.getIs_follow())) {
            topic.setFollow_count("" + (StringUtils.parseInt(topic.getFollow_count()) - 1));
            topic.setIs_follow("0");
        } else {
            topic.setIs_follow("1");
            topic.setFollow_count("" + (StringUtils.parseInt(topic.getFollow_count()) + 1));
        }

        headBinding.setTopic(topic);

        // Subscribers on the default EventBus receive the updated topic.
        EventBus.getDefault().post(new TopicHolder(topic));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItems().get(position).getType();
        if (holder instanceof ReplyViewHolder) {

            TopicReplyVO reply = getItems().get(position).getRep();

            // These flags mark the reply's place in its comment's reply group and drive
            // updateReplyBackground. In the text below, names and content are escaped with
            // htmlEncode before being wrapped in coloured font tags, so user text cannot add
            // markup. A null value shows as "null" through String.valueOf.
            boolean isFirstItem = getItems().get(position).isFirstItem();
            boolean isLastItem = getItems().get(position).isLastItem();
            ((ReplyViewHolder) holder).binding.contentText.setText(Html.fromHtml("<font color=\'#0080FF\'>" + TextUtils.htmlEncode(String.valueOf(reply.getReplyusername())) + "</font><font color=\'#8B8B8C\'>回复了</font><font color=\'#0080FF\'>" + TextUtils.htmlEncode(String.valueOf(reply.getCommentusername())) + ":" + "</font><font color=\'#8B8B8C\'>" + TextUtils.htmlEncode(String.valueOf(reply.getContent())) + "</font>"));
            ((ReplyViewHolder) holder).binding.setTopicReply(reply);
            ((ReplyViewHolder) holder).binding.executePendingBindings();
            updateReplyBackground(((ReplyViewHolder) holder), position, isFirstItem, isLastItem);
            // Long press is enabled only for admins or the reply's author. It is cleared otherwise
            // because recycled holders could keep an earlier row's listener.
            if (StringUtils.isOne(currentUser.getIs_admin()) || currentUser.getUserID().equals(getItems().get(position).getRep().getReplyuserid())) {
                ((ReplyViewHolder) holder).binding.replyLayout.setOnLongClickListener(view -> onReplyLongPress(position, view));
            } else {
                ((ReplyViewHolder) holder).binding.replyLayout.setOnLongClickListener(null);
            }
            ((ReplyViewHolder) holder).binding.replyLayout.setOnClickListener(view -> onReplyClick(position, view));
        } else {
            ((CommentViewHolder) holder).binding.setTopicComment(getItems().get(position).getCom());
            ((CommentViewHolder) holder).binding.executePendingBindings();

            // Only the final row of the whole list gets rounded bottom corners; the other rows get
            // plain white.
            if (getItems().size() == position + 1) {
                //当前项为评论最后一项
                ((CommentViewHolder) holder).binding.replyLayout.setBackgroundResource(R.drawable.rounded_bottombai_bg12);
            } else {
                ((CommentViewHolder) holder).binding.replyLayout.setBackgroundResource(R.color.white);
            }
            // Same admin-or-author rule as for replies, checked against the comment's userid.
            if (StringUtils.isOne(currentUser.getIs_admin()) || currentUser.getUserID().equals(getItems().get(position).getCom().getUserid())) {
                ((CommentViewHolder) holder).binding.commentLayout.setOnLongClickListener(view -> onCommentLongPress(position, view));
            } else {
                ((CommentViewHolder) holder).binding.commentLayout.setOnLongClickListener(null);
            }
            ((CommentViewHolder) holder).binding.commentLayout.setOnClickListener(view -> handleCommentClick(position, view));
        }

    }

    /**
     * Tapping your own comment opens the same action as a long press, while tapping someone else's
     * starts a reply. Nothing happens if there is no listener.
     */
    private void handleCommentClick(int position, View view) {
        if (listener != null) {
            if (currentUser.getUserID().equals(getItems().get(position).getCom().getUserid())) {
                listener.onCommentLongPress(getItems().get(position));
            } else {
                listener.onReply(getItems().get(position));
            }
        }
    }

    /**
     * Returns true only when a listener took the press; otherwise the view treats it as unhandled.
     */
    private boolean onCommentLongPress(int position, View view) {
        if (listener != null) {
            listener.onCommentLongPress(getItems().get(position));
            return true;
        }
        return false;
    }

    /**
     * Replies use the same onCommentLongPress callback as comments and pass the whole row.
     */
    private boolean onReplyLongPress(int position, View view) {
        if (listener != null) {
            listener.onCommentLongPress(getItems().get(position));
            return true;
        }
        return false;
    }

    /**
     * Same split as handleCommentClick, keyed on the reply's author id.
     */
    private void onReplyClick(int position, View view) {
        if (listener != null) {
            if (currentUser.getUserID().equals(getItems().get(position).getRep().getReplyuserid())) {
                listener.onCommentLongPress(getItems().get(position));
            } else {
                listener.onReply(getItems().get(position));
            }
        }
    }

    /**
     * Sets the bubble shape from the reply's place in its group. A reply that is alone gets all
     * corners rounded and a divider. The first of several gets top corners and no divider. A
     * middle reply keeps the flat default colour and no divider. The last gets bottom corners and
     * a divider. Separately, the list's final row rounds its bottom layout.
     */
    private void updateReplyBackground(ReplyViewHolder holder, int position, boolean isFirstItem, boolean isLastItem) {
        holder.binding.contentText.setBackgroundResource(R.color.color_f5f6f7);//默认设置为色值
        if (isFirstItem && isLastItem) {
            holder.binding.contentText.setBackgroundResource(R.drawable.rounded_hui_bg12);
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
        if (!isFirstItem && !isLastItem) {
            holder.binding.divider.setVisibility(View.GONE);
        }
        if (isFirstItem && !isLastItem) {
            holder.binding.contentText.setBackgroundResource(R.drawable.rounded_tophui_bg12);
            holder.binding.divider.setVisibility(View.GONE);
        }
        if (!isFirstItem && isLastItem) {
            holder.binding.contentText.setBackgroundResource(R.drawable.rounded_bottomhui_bg12);
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
        if (position == getItems().size() - 1) {
            holder.binding.bottomLayout.setBackgroundResource(R.drawable.rounded_bottombai_bg12);
        } else {
            holder.binding.bottomLayout.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Must run after createHeaderView, since it writes into headBinding; it also sets the topic
     * that follow actions read.
     */
    public void bindTopic(TopicVO topic) {
        this.topic = topic;
        headBinding.setTopic(topic);

        headBinding.urlLayout.setOnClickListener(view -> openUrl(topic, view));

        // The image count picks the layout: none hides the grid and title, one shows a single
        // image, and more fill the grid.
        List<String> images = StringUtils.splitToList(topic.getImgs());
        if (images.size() == 0) {
            headBinding.imageGrid.setVisibility(View.GONE);
            headBinding.titleLayout.setVisibility(View.GONE);
        } else if (images.size() == 1) {
            headBinding.titleLayout.setVisibility(View.VISIBLE);//显示标题
            headBinding.imageGrid.setVisibility(View.GONE);
            headBinding.singleImage.setVisibility(View.VISIBLE);
            // The text starts invisible and is shown by onLargePic once the same URL is reported
            // back.
            headBinding.contentText.setVisibility(View.INVISIBLE);
            headBinding.singleImage.setScaleType(ImageView.ScaleType.FIT_START);
            ImageLoader.displayImage(headBinding.singleImage, images.get(0), R.color.topic_load_bg);
            headBinding.singleImage.setLoadUrl(images.get(0));
            headBinding.singleImage.setLargePicListener(new ImageViewWithRatioListener.LargePicListener() {
                @Override
                public void onImageClick(boolean isLargePic) {
                    // Only a large picture opens the gallery, at index 0.
                    if (isLargePic) {
                        mContext.startActivity(GalleryAnimationActivity.newIntent(mContext, images.get(0), 0));
                    }
                }

                @Override
                public void onLargePic(String url) {
                    if (images.get(0).equals(url)) {
                        headBinding.contentText.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            headBinding.imageGrid.showImages(StringUtils.splitToList(topic.getImgs()), false);
            headBinding.titleLayout.setVisibility(View.GONE);
        }
        headBinding.tagLayout.setOnClickListener(view -> openTopicSquare(topic, view));
        // Errors while setting tag visibility or binding the content are printed and skipped, so
        // the rest of the header stays bound.
        try {
            if (StringUtils.isEmpty(topic.getTopic_Square_name())) {
                headBinding.tagLayout.setVisibility(View.GONE);
            } else {
                headBinding.tagLayout.setVisibility(View.VISIBLE);
            }
            bindContent(headBinding.timeText, topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openUrl(TopicVO topic, View v) {
        // Opens the topic's link through WidgetEventBuilder with item code 0, passing its URL and
        // title.
        new WidgetEventBuilder(mContext).setItemCodeFromInt(0).setUrl(topic.getUrl()).setTitle(topic.getUrlTitle()).launch();
    }

    private void bindContent(TextView tvContent, TopicVO topic) {
        if (StringUtils.isNotEmpty(topic.getContent())) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(topic.getContent());
            // The reset is needed because countOccurrences adds to hashCount, and the field keeps
            // its value between binds.
            hashCount = 0;
            // With a topic id and at least two '#', the text is rebuilt as the prefix before the
            // "#id#" in the text (else the first '#'), a clickable "#id#", and the suffix after the last '#'. Example: "hi #abc#
            // there" with id 7 gives "hi " + "#7#" + " there". Anything between the outer '#'
            // marks is replaced by the id.
            if (StringUtils.isNotEmpty(topic.getTopic_v2_id()) && countOccurrences(topic.getContent().toString(), "#") > 1) {
                tvContent.setText("");
                String last = "#" + topic.getTopic_v2_id() + "#";
                String start = topic.getContent().substring(0, topic.getContent().contains(last) ? topic.getContent().indexOf(last) : topic.getContent().indexOf("#"));
                String end = topic.getContent().lastIndexOf("#") == topic.getContent().length() ? ""
                        : topic.getContent().substring(topic.getContent().lastIndexOf("#") + 1, topic.getContent().length());
                SpannableString startString = new SpannableString(start);
                SpannableString lastString = new SpannableString(last);
                SpannableString endstring = new SpannableString(end);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onTopicClick(topic);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Colours the tag with color_0080ff and removes the default link
                        // underline.
                        ds.setColor(context.getResources().getColor(R.color.color_0080ff));
                        ds.setUnderlineText(false);
                    }
                };
                lastString.setSpan(clickableSpan, 0, lastString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.append(startString);
                tvContent.append(lastString);
                tvContent.append(endstring);
                // Without LinkMovementMethod, the TextView would not pass taps to the
                // ClickableSpan.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            tvContent.setVisibility(View.GONE);
        }
    }

    private void openTopicSquare(TopicVO topic, View view) {
        // Opens the topic square with item code 5002 and sharing on, passing its id, name, star
        // and release counts and the topic content as extras.
        new WidgetEventBuilder(context).putExtra("id", topic.getTopic_Square_id())
                .putExtra("name", topic.getTopic_Square_name()).putExtra("content", topic.getContent())
                .putExtra("star_number", topic.getTopic_Square_starNumber()).putExtra("release_number", topic.getTopic_Square_releaseNumber())
                .putExtra("type", 1).setShare2(true).setItemCodeFromInt(5002).launch();
    }

    @Override
    public int getItemViewType(int position) {
        //需要监听Header的Type类型，因为默认Type为0，会与CommentType、ReplyType发生混乱
        int headerType = super.getItemViewType(position);
        // Each such row uses the stored type of the item one before its adapter position, so
        // position 3 reads item 2. An empty list keeps the base type.
        if (headerType == 0) {
            if (getItems().size() == 0) {
                return super.getItemViewType(position);
            } else {
                return getItems().get(position - 1).getType();
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public TopicCommentBaseBinding binding;

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        private TopicReplyItemBinding binding;

        ReplyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onFollowChange receives the wanted follow state as "0" or "1"; the adapter only reports
     * actions here.
     */
    public interface OnCommentActionListener {
        void onReply(CommentAndReplyVO commentOrReplyVO);

        void onTopicClick(TopicVO topicVO);

        void onFollowChange(String toString);

        void onCommentLongPress(CommentAndReplyVO commentOrReplyVO);
    }
}
