/*
 * Renders a thread of comments, each as one line of text built from HTML. The line holds the
 * commenter's name in grey, then either a separator and the text for top-level comments, or a
 * reply marker naming the replied-to user for deeper ones. When depth is not 1 and a comment has
 * replies, bindComment fills the row's inner RecyclerView with a new CommentAdapter of depth 1
 * over the converted replies, so nesting stops after one level. A tap on a comment's text passes
 * that CommentListItem to the shared CommentClickListener, which every nested adapter also
 * receives.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicNewReplyAdapterItemBinding;
import cn.telvobex.feparks.function.topicv4.base.CommentListItem;
import cn.telvobex.feparks.function.topicv4.fragment.CommentClickListener;
import cn.telvobex.support.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class CommentAdapter extends RecyclerView.Adapter {
   private Context context;
   /**
    * A value of 1 marks an adapter that must not show sub-replies; the outer list uses any other
    * value, which is also handed to ReplyListConverter.
    */
   private int depth;
   /**
    * The caller's list kept by reference, or an empty list when null was given.
    */
   private List<CommentListItem> comments;
   private final CommentClickListener listener;

   public CommentAdapter(int depth, Context context, List<CommentListItem> comments, CommentClickListener listener) {
      super();
      this.depth = depth;
      this.context = context;
      this.listener = listener;
      this.comments = new ArrayList<>();
      if(comments == null) {
         this.comments.clear();
      } else {
         this.comments = comments;
      }

   }

   public CommentAdapter.CommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_new_reply_adapter_item_layout, parent, false);
      View view = binding.getRoot();
      return new CommentAdapter.CommentViewHolder(view);
   }

   public final CommentClickListener getListener() {
      return this.listener;
   }

   /**
    * HTML-encodes the string form of any value, so characters such as < and & in user text appear
    * literally after Html.fromHtml instead of being read as markup; a null value becomes the text
    * null.
    */
   private static String escapeHtml(Object value) {
      return TextUtils.htmlEncode(String.valueOf(value));
   }

   public void bindComment(final CommentAdapter.CommentViewHolder holder, final int position) {
      final TopicNewReplyAdapterItemBinding binding = DataBindingUtil.bind(holder.itemView);
      if(binding != null) {
         final CommentListItem item = this.comments.get(position);
         View marginTop = binding.marginTop;
         int visibility;
         // 8 and 0 are View.GONE and View.VISIBLE: the spacer above a row is removed for the first
         // comment only, so there are gaps between comments but none at the top.
         if(position == 0) {
            visibility = 8;
         } else {
            visibility = 0;
         }

         marginTop.setVisibility(visibility);
         String replyPart;
         // With no replied-to user, the reply part is just the separator character also used after
         // names in the top-level branch; otherwise it is a fixed prefix followed by the escaped
         // grey user name and that separator.
         if(TextUtils.isEmpty(item.getReplyUser())) {
            replyPart = "\uff1a";
         } else {
            StringBuilder replyBuilder = new StringBuilder();
            replyPart = replyBuilder.append("\u56de\u590d<font color=\'#999999\'>").append(escapeHtml(item.getReplyUser())).append("\uff1a</font>").toString();
         }

         TextView content = binding.content;
         Spanned text;
         // Levels 1 and below render as name, separator, content; higher levels put replyPart
         // between the name and the content, so in a level 2 comment the grey name is followed
         // directly by the reply prefix.
         if(item.getLevel() <= 1) {
            StringBuilder builder = new StringBuilder();
            text = Html.fromHtml(builder.append("<font color=\'#999999\'>").append(escapeHtml(item.getCommentUser())).append("\uff1a</font>").append(escapeHtml(item.getCommentContent())).toString());
         } else {
            StringBuilder builder = new StringBuilder();
            text = Html.fromHtml(builder.append("<font color=\'#999999\'>").append(escapeHtml(item.getCommentUser())).append("</font>").append(replyPart).append(escapeHtml(item.getCommentContent())).toString());
         }

         content.setText(text);
         // A depth of 1 always hides sub-replies, and every nested adapter is built with depth 1,
         // which ends the recursion.
         if(this.depth != 1 && !CollectionUtils.isEmpty(item.getReply())) {
            RecyclerView subReply = binding.recyclerViewSubReply;
            subReply.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = binding.recyclerViewSubReply;
            if(recyclerView != null) {
               recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            }

            recyclerView = binding.recyclerViewSubReply;
            if(recyclerView != null) {
               // A new layout manager and adapter are built on every bind, so recycled rows never
               // keep the previous comment's replies.
               recyclerView.setAdapter(new CommentAdapter(1, this.context, ReplyListConverter.toCommentList(this.depth, item.getReply()), this.listener));
            }
         } else {
            RecyclerView subReply = binding.recyclerViewSubReply;
            subReply.setVisibility(View.GONE);
         }

         // The tap is attached to the content text rather than the whole row, so taps inside the
         // nested reply list go to the nested adapter's own rows.
         binding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               CommentClickListener clickListener = CommentAdapter.this.getListener();
               if(clickListener != null) {
                  clickListener.onCommentClick(item);
               }

            }
         });
      }

   }

   @Override
   public int getItemCount() {
      return this.comments.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindComment((CommentAdapter.CommentViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createCommentViewHolder(parent, viewType);
   }

   public static final class CommentViewHolder extends RecyclerView.ViewHolder {
      public CommentViewHolder(View itemView) {
         super(itemView);
      }
   }
}
