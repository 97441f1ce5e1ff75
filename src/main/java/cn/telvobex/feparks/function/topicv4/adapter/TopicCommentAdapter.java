/*
 * Drives a topic page made of a header and a list of comments. The header holds a nested topic
 * list and a comment tab, and setupContent fills them from plaza data. Each comment row shows
 * author, date, star and reply counts, images, a limited number of replies, a delete icon, and
 * text with an optional clickable topic tag; onBindItemViewHolder fills it from items.
 * removeComment, updateStarCount and updateItem edit items in place and refresh the list. Row taps
 * go to the CommentClickListener returned by getListener.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicNewMainBinding;
import cn.telvobex.feparks.databinding.TopicNewMainReplyItemBinding;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.topicv4.base.Choiceness;
import cn.telvobex.feparks.function.topicv4.base.CommentListItem;
import cn.telvobex.feparks.function.topicv4.base.Subjects;
import cn.telvobex.feparks.function.topicv4.base.TopicPlazaReponse;
import cn.telvobex.feparks.function.topicv4.fragment.CommentClickListener;
import cn.telvobex.feparks.function.topicv4.fragment.TopicHome;
import cn.telvobex.feparks.function.topicv4.widget.TopicNewCommentTabLayout;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.UserManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TopicCommentAdapter extends BaseTopicDetailAdapter<TopicNewMainBinding> {
    private final ReplyImageListener replyImageListener;

    /**
     * Passed to each row's CommentAdapter as its display count.
     */
    public int getReplyDisplayCount() {
        return 2;
    }

    @Override
    public void initHeaderView() {
    }

    /**
     * Every step reads the header binding again and skips itself when the binding or the view is
     * null, so a call made before the header exists does nothing.
     */
    public final void setupContent(int pageType,TopicPlazaReponse plaza) {
        TopicNewMainBinding headBinding = (TopicNewMainBinding)this.getBinding2();
        if (headBinding != null) {
            RecyclerView topicList = headBinding.topicList;
            if (topicList != null) {
                topicList.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getAppContext())));
            }
        }

        TopicNewMainBinding contentBinding = (TopicNewMainBinding)this.getBinding2();
        if (contentBinding != null) {
            RecyclerView topicList = contentBinding.topicList;
            if (topicList != null) {
                // The list always has two entries, choiceness and then subjects. A missing section
                // is still added as null, so the order is kept. Each section that is present is
                // tagged with its topic type, so TopicAdapter chooses the matching holder.
                List topics = (List)(new ArrayList());
                Choiceness  choiceness;
                if (plaza != null && (choiceness = plaza.getChoiceness()) != null) {
                    choiceness.setTopicType(TopicHome.TopicHomeType.getChoicenessType());
                }else{
                    choiceness = null;
                }
                topics.add(choiceness);
                Subjects subjects;
                if (plaza != null && (subjects = plaza.getSubjects()) != null) {
                    subjects.setTopicType(TopicHome.TopicHomeType.getSubjectsType());
                }else{
                    subjects = null;
                }
                topics.add(subjects);
                topicList.setAdapter(new TopicAdapter( (List)topics,replyImageListener));
            }
        }
        TopicNewMainBinding typeBinding = (TopicNewMainBinding) this.getBinding2();
        if(typeBinding!=null){
            // The tab receives the page type and the reply image listener, which is the same
            // listener handed to the nested topic list.
            TopicNewCommentTabLayout commentTab = typeBinding.commentTab;
            if(commentTab!=null){
                commentTab.setType(pageType);
            }
        }
        TopicNewMainBinding listenerBinding = (TopicNewMainBinding) this.getBinding2();
        if(listenerBinding!=null){
            TopicNewCommentTabLayout commentTab = listenerBinding.commentTab;
            if(commentTab!=null){
                commentTab.setListener(replyImageListener);
            }
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row view must have been inflated through data binding, because the binding is read
        // back from the view rather than kept on the holder.
        TopicNewMainReplyItemBinding binding = (TopicNewMainReplyItemBinding) android.databinding.DataBindingUtil.getBinding(holder.itemView);
        final CommentListItem comment = (CommentListItem)this.items.get(position);
        TextView textView = binding.name;
        textView.setText(comment.getCommentUser());
        textView = binding.time;
        textView.setText(comment.getCommentDate());
        final CheckBox checkBox = binding.starCheckBox;
        // An empty or null count is shown as "0", and a null star flag leaves the box unchecked.
        checkBox.setText(TextUtils.isEmpty(comment.getStarCount())?"0":comment.getStarCount());
        Boolean isStar = comment.isStar();
        checkBox.setChecked(isStar != null ? isStar.booleanValue() : false);
        // A new listener is attached on every bind, so it always refers to this row's current
        // comment.
        checkBox.setOnClickListener((View.OnClickListener)(new ReplyCheckClickListener(checkBox,TopicCommentAdapter.this,comment)));
        textView = binding.replyTv;
        textView.setText(TextUtils.isEmpty(comment.getReplyCount())?"0":comment.getReplyCount());
        // The icon depends on whether the reply count, parsed by StyleUtils, is above zero.
        binding.replyIcon.setImageResource(StyleUtils.parseIntOrZero(comment.getReplyCount()) > 0 ? R.drawable.activity_reply_default : R.drawable.activity_reply);
        binding.replyLayout.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getListener().onReplyClick(comment);
            }
        }));
        ImageLoader.displayCircleImage(binding.headImg, StyleUtils.resolveUrl((View)binding.headImg, comment.getCommentUserHeaderIcon()), R.drawable.head_loading);
        RecyclerView imgList = binding.imgRecyclerView;
        if(imgList!=null){
            Context context = this.context;
            // Comment images are laid out three per row, and a new image adapter is created on
            // each bind.
            RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager)(new GridLayoutManager(context,3));
            imgList.setLayoutManager(layoutManager);
        }
        imgList = binding.imgRecyclerView;
        if(imgList!=null){
            List imgs = comment.getImgs();
            Context appContext = this.getAppContext();
            imgList.setAdapter(new ReplyImageAdapter(imgs,null,appContext));
        }
        Collection replies = comment.getReply();
        // Rows without replies hide the reply list. Other rows show it with a CommentAdapter given
        // the display count of 2, the comment's replies and the same click listener.
        if (CollectionUtils.isEmpty(replies)){
            RecyclerView replyList = binding.replyRecyclerView;
            if (replyList != null) {
                replyList.setVisibility(View.GONE);
            }
        }else{
            RecyclerView replyList = binding.replyRecyclerView;
            if (replyList != null) {
                Context context = this.context;
                replyList.setVisibility(View.VISIBLE);
                replyList.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context)));
            }
            replyList = binding.replyRecyclerView;
            if (replyList != null) {
                int displayCount = this.getReplyDisplayCount();
                Context mContext = this.context;
                List replyItems = comment.getReply();
                CommentClickListener commentListener = this.getListener();
                replyList.setAdapter((RecyclerView.Adapter)(new CommentAdapter(displayCount, mContext, replyItems, commentListener)));
            }
        }
        ImageView imgDelete = binding.imgDelete;
        UserVO user = UserManager.getInstance().getUser();
        // Only the comment's author sees the delete icon. INVISIBLE, rather than GONE, keeps its
        // space in the layout.
        imgDelete.setVisibility(TextUtils.equals(user.getUserID(), comment.getCommentUserId()) ? View.VISIBLE : View.INVISIBLE);
        binding.imgDelete.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getListener().onDeleteClick(comment);
            }
        }));
        textView = binding.tvContent;
        this.setCommentText(textView, comment);
    }

    @Override
    public int getItemLayout2() {
        return R.layout.topic_new_main_reply_item_layout;
    }

    @Override
    public int getHeadLayout() {
        return R.layout.topic_new_main;
    }


    /**
     * Without a topic name, the text is just the content. With one, the text is "#" + name + "#"
     * followed by the content, and the tag part becomes clickable and coloured. For example, name
     * "Run" and content "today" give "#Run#today", with characters 0 to 5 as the tag.
     */
    private final void setCommentText( TextView TextView, CommentListItem comment) {
        CharSequence charSequence = null;
        if (TextUtils.isEmpty(comment.getTopicName())) {
            charSequence = comment.getCommentContent();
        } else {
            String title = "#" + comment.getTopicName() + "#";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String text = title + comment.getCommentContent();
            builder.append(text);
            // Tapping the tag opens the topic through WidgetEventMapper, passing the topic's
            // title, id and type.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick( View widget) {
                    (new WidgetEventMapper.WidgetEventBuilder(TopicCommentAdapter.this.getAppContext())).setItemCodeFromInt(763).putExtra("title", comment.getTopicName()).putExtra("topicId", comment.getTopicId()).putExtra("topicType", comment.getType()).launch();
                }
            }, 0, title.length(), 33);
            charSequence = builder;
            TextView.setText(charSequence);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2299EE")), 0, title.length(), 33);
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            TextView.setMovementMethod(LinkMovementMethod.getInstance());

        }
        // Both branches end here, so in the tag case the builder is shown carrying both spans.
        TextView.setText(charSequence);
    }

    /**
     * Scans every item and keeps the last one whose id matches, then removes only that item and
     * refreshes the whole list. An empty list or no match changes nothing.
     */
    public final void removeComment( String commentId) {
        if (!CollectionUtils.isEmpty((Collection)this.items)) {
            CommentListItem target = null;
            List dataSet = this.items;
            Iterable iterable = (Iterable)dataSet;

            boolean isEqual;
            for(Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
                Object next = iterator.next();

                CommentListItem item = (CommentListItem)next;
                String itemCommentId = item.getCommentId();
                isEqual = TextUtils.equals(itemCommentId, commentId);
                if (isEqual) {
                    target = item;
                }
            }
            if(target!=null){
                this.items.remove(target);
                this.notifyDataSetChanged();
            }
        }
    }


    /**
     * Toggles the star state of the matching comment and moves its count with it: unstarred adds
     * one, starred subtracts one, with a floor of zero. For example, "3" while starred becomes "2"
     * and unstarred; "0" while starred would give -1 and is reset to "0".
     */
    public final void updateStarCount(String commentId) {
            if (CollectionUtils.isEmpty((Collection)this.items)) {
                return;
            }
            List dataSet = this.items;
            Iterable iterable = (Iterable)dataSet;
            int itemIndex = 0;
            boolean isEqual;
            int count;
            int index = -1;
            for(Iterator iterator = iterable.iterator(); iterator.hasNext(); ++itemIndex) {
                Object next = iterator.next();
                CommentListItem item = (CommentListItem) next;
                isEqual = TextUtils.equals(item.getCommentId(), commentId);
                if (isEqual) {
                    if (!Boolean.TRUE.equals(item.isStar())) {
                        // A null or empty count is read as "0". A non-numeric count throws
                        // NumberFormatException.
                        count = Integer.parseInt(TextUtils.isEmpty(item.getStarCount()) ? "0" : item.getStarCount()) + 1;
                    } else {
                        count = Integer.parseInt(TextUtils.isEmpty(item.getStarCount()) ? "0" : item.getStarCount()) - 1;
                    }

                   item.setStarCount(String.valueOf(count));
                   if (Integer.parseInt(item.getStarCount() == null ? "0" : item.getStarCount()) <  0) {
                       item.setStarCount("0");
                   }
                   item.setStar(Boolean.TRUE.equals(item.isStar()) ? false : true);
                   // adapter position is offset by one for the header
                   index = itemIndex + 1;

                }
            }
         Log.i("NewTopic","-->>>Topic-nitify:"+index);
        // With no match, index stays -1 and nothing is redrawn. If several rows match, each one is
        // toggled but only the last one's row is refreshed.
        if (index >= 0) {
            notifyItemChanged(index);
        }

    }

    /**
     * A comment posted from another screen: it replaces the row with its id, or comes first in the list.
     */
    public final void updateItem(CommentListItem comment) {
        // A null comment is ignored.
        if (comment == null) {
            return;
        }
        // Only the first row with the same id is replaced.
        for (int i = 0; i < this.items.size(); i++) {
            if (TextUtils.equals(((CommentListItem) this.items.get(i)).getCommentId(), comment.getCommentId())) {
                this.items.set(i, comment);
                this.notifyDataSetChanged();
                return;
            }
        }
        // Inserting at the front shifts every row, so the whole list is refreshed.
        this.items.add(0, comment);
        this.notifyDataSetChanged();
    }

    /**
     * The comment listener goes to the base class constructor. The reply image listener is kept
     * here for the header's topic list and tab.
     */
    public TopicCommentAdapter(Context context, ReplyImageListener listener, CommentClickListener mListener) {
        super(context, mListener);
        replyImageListener = listener;
    }

}
