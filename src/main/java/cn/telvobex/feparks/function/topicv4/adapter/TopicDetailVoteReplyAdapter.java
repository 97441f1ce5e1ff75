/*
 * Drives a topic detail screen whose header holds a vote, and whose rows are comments. It extends
 * BaseTopicDetailAdapter by supplying the header and row layouts and by filling the header binding
 * returned from getBinding2. bindResponse shows either a results view or a voting form, depending
 * on whether the response reports that the user has voted. Submitting the form passes the checked
 * option ids to the TopicVoteListener. Each comment row shows an avatar, the author and text as
 * one styled line, a nested reply list, and a delete icon on the user's own comments.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.VoteCommentItemBinding;
import cn.telvobex.feparks.databinding.VoteHeadBinding;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.topicv4.base.CommentListItem;
import cn.telvobex.feparks.function.topicv4.base.TopicDetailResonse;
import cn.telvobex.feparks.function.topicv4.fragment.CommentClickListener;
import cn.telvobex.feparks.function.topicv4.fragment.TopicCommentActions;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.UserVOHelper;

public final class TopicDetailVoteReplyAdapter extends BaseTopicDetailAdapter<VoteHeadBinding> {

	private final TopicCommentActions headListener;

	private final TopicVoteListener voteListener;

	/**
	 * voteListener may be null. In that case tapping submit does nothing.
	 */
	public TopicDetailVoteReplyAdapter(Context context, CommentClickListener mListener, TopicVoteListener voteListener, TopicCommentActions mHeadListener) {
		super(context, mListener);
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mListener, "mListener");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mHeadListener, "mHeadListener");
		this.voteListener = voteListener;
		this.headListener = mHeadListener;
	}

	public final TopicVoteListener getVoteListener() {
		return voteListener;
	}

	public final TopicCommentActions getHeadListener() {
		return headListener;
	}

	public void bindResponse(TopicDetailResonse resonse) {
		VoteHeadBinding headerBinding = getBinding2();
		// The image URL is first passed through StyleUtils.resolveUrl together with the target
		// view, and then loaded with img_loading as the placeholder.
		ImageLoader.displayImage(headerBinding != null ? headerBinding.topicImage : null, StyleUtils.resolveUrl(headerBinding != null ? headerBinding.topicImage : null, resonse != null ? resonse.getImgUrl() : null), R.drawable.img_loading);
		if (headerBinding != null && headerBinding.topicTitle != null)
			headerBinding.topicTitle.setText(resonse != null ? resonse.getTitle() : null);
		if (headerBinding != null && headerBinding.topicContent != null)
			headerBinding.topicContent.setText(resonse != null ? resonse.getContent() : null);
		// Only an explicit true from getVoted counts as voted. False, null or a null response all
		// show the voting form.
		if (kotlin.jvm.internal.Intrinsics.areEqual(resonse != null ? resonse.getVoted() : null, true)) {
			// In the voted branch, the submit button is hidden, a fixed results title is set, and
			// the options are handed to VoteResultAdapter, which shows each option's percentage.
			if (headerBinding != null && headerBinding.voteSubmit != null) {
				headerBinding.voteSubmit.setVisibility(View.GONE);
			}
			if (headerBinding != null && headerBinding.voteTitle != null)
				headerBinding.voteTitle.setText("投票结果");
			if (headerBinding != null && headerBinding.voteContent != null) {
				RecyclerView.LayoutManager voteContentLayoutManager = (RecyclerView.LayoutManager) new LinearLayoutManager(getAppContext());
				headerBinding.voteContent.setLayoutManager(voteContentLayoutManager);
			}
			if (headerBinding != null && headerBinding.voteContent != null) {
				Context appContext = getAppContext();
				RecyclerView.Adapter adapter = new VoteResultAdapter(appContext, resonse != null ? resonse.getVoteOperations() : null);
				headerBinding.voteContent.setAdapter(adapter);
			}
		} else {
			if (headerBinding != null && headerBinding.voteTitle != null)
				headerBinding.voteTitle.setText("投票（" + (TextUtils.equals("1", resonse != null ? resonse.getVoteType() : null) ? "多选" : "单选") + '）');
			if (headerBinding != null && headerBinding.voteContent != null) {
				RecyclerView.LayoutManager voteContentLayoutManager = (RecyclerView.LayoutManager) new LinearLayoutManager(getAppContext());
				headerBinding.voteContent.setLayoutManager(voteContentLayoutManager);
			}
			Context appContext = getAppContext();
			boolean multiChoice = TextUtils.equals("1", resonse != null ? resonse.getVoteType() : null);
			// The adapter is built even when voteContent is absent, because the submit listener
			// captures it and reads getCheckedIds when tapped.
			final VoteContentAdapter voteAdapter = new VoteContentAdapter(appContext, multiChoice, resonse != null ? resonse.getVoteOperations() : null);
			if (headerBinding != null && headerBinding.voteContent != null)
				headerBinding.voteContent.setAdapter(voteAdapter);
			if (headerBinding != null && headerBinding.voteSubmit != null)
				headerBinding.voteSubmit.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View v) {
						TopicVoteListener voteListener = TopicDetailVoteReplyAdapter.this.getVoteListener();
						if (voteListener != null) voteListener.onVoteSubmit(voteAdapter.getCheckedIds());
					}
				});
		}
	}

	@Override
	public int getHeadLayout() {
		return R.layout.topic_new_detail_vote_head_layout;
	}

	@Override
	public void initHeaderView() {
		VoteHeadBinding headerBinding = getBinding2();
		// A null header binding throws a NullPointerException here, before any listener is set.
		if (headerBinding == null) kotlin.jvm.internal.Intrinsics.throwNpe();
		headerBinding.toolbarLayout.leftIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				TopicDetailVoteReplyAdapter.this.getHeadListener().onLeftClick();
			}
		});
		if (headerBinding == null) kotlin.jvm.internal.Intrinsics.throwNpe();
		headerBinding.toolbarLayout.rightIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				TopicDetailVoteReplyAdapter.this.getHeadListener().onRightClick();
			}
		});
	}

	@Override
	public int getItemLayout2() {
		return R.layout.topic_new_detail_vote_item_layout;
	}

	/**
	 * Passed both to ReplyListConverter.convert and to CommentAdapter when a row's nested reply
	 * list is built.
	 */
	public int getReplyDisplayCount() {
		return 1;
	}

	@Override
	public void onBindItemViewHolder( RecyclerView.ViewHolder holder, int position) {
		VoteCommentItemBinding binding = (VoteCommentItemBinding) DataBindingUtil.bind(holder.itemView);
		final CommentListItem item = items.get(position);
		// When updateEmptyState returns true for the item's type, the row is treated as the empty
		// placeholder and nothing else in it is bound.
		if (updateEmptyState(item.getType(), binding != null ? binding.commentLayout : null, binding != null ? binding.emptyLayout : null)) {
			return;
		}
		// Past the placeholder check, a null binding throws a NullPointerException rather than
		// leaving the row half filled.
		if (binding == null) kotlin.jvm.internal.Intrinsics.throwNpe();
		ImageLoader.displayCircleImage(binding.headImg, StyleUtils.buildFullUrl(item != null ? item.getCommentUserHeaderIcon() : null), R.drawable.head_loading);
		TextView content = (TextView) binding.content;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) content, "binding.content");
		// The author name is wrapped in a #999999 font tag and followed by a full-width colon, and
		// then the comment text. A null name or null content appears as the word "null", because
		// the pieces are joined by string concatenation.
		content.setText(Html.fromHtml("<font color='#999999'>" + (item != null ? item.getCommentUser() : null) + "："
				+ "</font>" + (item != null ? item.getCommentContent() : null)));
		// A null or empty reply list hides the nested list. Otherwise a fresh vertical
		// LinearLayoutManager and a CommentAdapter are set on each bind, fed the replies after
		// ReplyListConverter.convert.
		if (CollectionUtils.isEmpty(item != null ? item.getReply() : null)) {
			if (binding.replyRecyclerView != null) binding.replyRecyclerView.setVisibility(View.GONE);
		} else {
			if (binding.replyRecyclerView != null) binding.replyRecyclerView.setVisibility(View.VISIBLE);
			if (binding.replyRecyclerView != null) {
				RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) new LinearLayoutManager(this.context);
				binding.replyRecyclerView.setLayoutManager(layoutManager);
			}
			if (binding.replyRecyclerView != null) {
				RecyclerView.Adapter adapter = (RecyclerView.Adapter) new CommentAdapter(getReplyDisplayCount(), this.context, ReplyListConverter.convert(getReplyDisplayCount(), item != null ? item.getReply() : null), getListener());
				binding.replyRecyclerView.setAdapter(adapter);
			}
		}
		// Tapping the comment line fires onReplyClick for this item.
		binding.content.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				getListener().onReplyClick(item);
			}
		});
		ImageView imgDelete = binding.imgDelete;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) imgDelete, "binding.imgDelete");
		UserVO currUserVO = UserVOHelper.getInstance().getCurrUserVO();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) currUserVO, "UserVOHelper.getInstance().currUserVO");
		// The delete icon shows only when the current user's id equals the comment author's id.
		// INVISIBLE keeps the icon's space, so the row layout does not shift between rows.
		imgDelete.setVisibility(
				TextUtils.equals(currUserVO.getUserID(), item != null ? item.getCommentUserId() : null)
						? View.VISIBLE : View.INVISIBLE);
		binding.imgDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				getListener().onDeleteClick(item);
			}
		});
	}


}
