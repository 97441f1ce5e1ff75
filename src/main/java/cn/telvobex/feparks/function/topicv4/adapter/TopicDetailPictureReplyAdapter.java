/*
 * Drives a topic detail screen whose header shows a title, body text and picture, and whose rows
 * are comments. It extends BaseTopicDetailAdapter by supplying the header and row layouts and by
 * filling the header binding returned from getBinding2. initHeaderView wires the toolbar icons to
 * the TopicCommentActions, and bindResponse fills the header from a TopicDetailResonse.
 * onBindItemViewHolder fills each comment row from the inherited items list, nests a three-column
 * image grid and a reply list inside it, and sends star, reply and delete taps to the
 * CommentClickListener returned by getListener.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PictureCommentItemBinding;
import cn.telvobex.feparks.databinding.PictureHeadBinding;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.topicv4.base.CommentListItem;
import cn.telvobex.feparks.function.topicv4.base.TopicDetailResonse;
import cn.telvobex.feparks.function.topicv4.fragment.CommentClickListener;
import cn.telvobex.feparks.function.topicv4.fragment.TopicCommentActions;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.UserVOHelper;

import java.util.List;

public final class TopicDetailPictureReplyAdapter extends BaseTopicDetailAdapter<PictureHeadBinding> {

	private final TopicCommentActions headListener;

	public TopicDetailPictureReplyAdapter(Context context, CommentClickListener mListener, TopicCommentActions mHeadListener) {
		super(context, mListener);
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mListener, "mListener");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mHeadListener, "mHeadListener");
		this.headListener = mHeadListener;
	}

	public final TopicCommentActions getHeadListener() {
		return headListener;
	}


	/**
	 * Each field copes with a null header binding or a null response. A null response clears both
	 * texts and gives ImageLoader a null URL, with topic_detail_picture_reply_head_icon as the
	 * placeholder.
	 */
	public void bindResponse(TopicDetailResonse resonse) {
		PictureHeadBinding headerBinding = getBinding2();

		if (headerBinding != null && headerBinding.topicTitle != null)
			headerBinding.topicTitle.setText(resonse != null ? resonse.getTitle() : null);
		if (headerBinding != null && headerBinding.topicContent != null)
			headerBinding.topicContent.setText(resonse != null ? resonse.getContent() : null);
		ImageLoader.displayImage(headerBinding != null ? headerBinding.topicImage : null, resonse != null ? resonse.getImgUrl() : null, R.drawable.topic_detail_picture_reply_head_icon);
	}

	@Override
	public int getHeadLayout() {
		return R.layout.topic_new_detail_picture_head_layout;
	}

	@Override
	public void initHeaderView() {
		PictureHeadBinding headerBinding = getBinding2();
		headerBinding.toolbarLayout.leftIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				getHeadListener().onLeftClick();
			}
		});
		headerBinding.toolbarLayout.rightIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				getHeadListener().onRightClick();
			}
		});
		// The right icon receives a listener but is then hidden with GONE, so onRightClick cannot
		// be triggered from this header while it stays hidden.
		ImageView toolbarRightIcon = headerBinding.toolbarLayout.rightIcon;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) toolbarRightIcon, "headBinding!!.toolbarLayout.rightIcon");
		toolbarRightIcon.setVisibility(View.GONE);
	}

	@Override
	public int getItemLayout2() {
		return R.layout.topic_new_detail_picture_item_layout;
	}

	/**
	 * Passed as the first argument to CommentAdapter for each comment's nested reply list.
	 */
	public int getReplyDisplayCount() {
		return 2;
	}

	@Override
	public void onBindItemViewHolder( RecyclerView.ViewHolder holder, int position) {
		PictureCommentItemBinding binding = (PictureCommentItemBinding) DataBindingUtil.bind(holder.itemView);
		final CommentListItem item = items.get(position);
		// When updateEmptyState returns true for the item's type, the row is treated as the empty
		// placeholder and nothing else in it is bound.
		if (updateEmptyState(item.getType(), binding != null ? binding.commentLayout : null, binding != null ? binding.emptyLayout : null)) {
			return;
		}
		TextView name = (TextView) binding.name;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) name, "binding!!.name");
		name.setText(item != null ? item.getCommentUser() : null);
		TextView time = binding.time;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) time, "binding.time");
		time.setText(item != null ? item.getCommentDate() : null);
		TextView tvContent = binding.tvContent;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) tvContent, "binding.tvContent");
		tvContent.setText(item != null ? item.getCommentContent() : null);
		final CheckBox starCheck = (CheckBox) binding.starCb;
		// A null or empty star count is shown as "0".
		starCheck.setText(TextUtils.isEmpty(item != null ? item.getStarCount() : null) ? "0" : item != null ? item.getStarCount() : null);
		Boolean isStar = item != null ? item.isStar() : null;
		starCheck.setChecked(isStar != null ? isStar.booleanValue() : false);
		// Toggles the star and updates the count shown on the check box
		starCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// The listener is told first, with the box's new checked state. The shown count is
				// then recomputed from the text the box currently displays.
				getListener().onStarClick(item, starCheck.isChecked());
				int starCount = 0;
				try {
					String text = starCheck.getText().toString();
					starCount = Integer.parseInt(text);
				} catch (Exception e) {

				}
				// Example: text "5" that is now checked becomes "6". Text "0" that is now
				// unchecked stays "0" instead of going negative. Unparseable text counts as 0, so
				// checking it gives "1".
				item.setStarCount(String.valueOf(starCheck.isChecked() ? starCount + 1 : starCount > 0 ? starCount - 1 : 0));
				starCheck.setText(item.getStarCount());
				// The stored flag flips: true becomes false, while false or null becomes true.
				item.setStar(!kotlin.jvm.internal.Intrinsics.areEqual(item.isStar(), true));
			}
		});
		TextView replyTv = binding.replyTv;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) replyTv, "binding.replyTv");
		replyTv.setText(TextUtils.isEmpty(item != null ? item.getReplyCount() : null) ? "0" : item != null ? item.getReplyCount() : null);
		// A positive reply count selects activity_reply_default. Zero or an unparseable count
		// selects activity_reply.
		binding.replyIcon.setImageResource(
				StyleUtils.parseIntOrZero(item != null ? item.getReplyCount() : null) > 0
						? R.drawable.activity_reply_default : R.drawable.activity_reply);
		binding.replyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				getListener().onReplyClick(item);
			}
		});
		ImageLoader.displayCircleImage(binding.headImg, StyleUtils.buildFullUrl(item != null ? item.getCommentUserHeaderIcon() : null), R.drawable.head_loading);
		if (binding.imgRecyclerView != null) {
			// A new three-column GridLayoutManager and a new ReplyImageAdapter are set on every
			// bind, so a recycled row never keeps the previous comment's images.
			RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) new GridLayoutManager(this.context, 3);
			binding.imgRecyclerView.setLayoutManager(layoutManager);
		}
		if (binding.imgRecyclerView != null) {
			List<String> imgs = item != null ? item.getImgs() : null;
			Context appContext = getAppContext();
			RecyclerView.Adapter adapter = new ReplyImageAdapter(imgs, null, appContext);
			binding.imgRecyclerView.setAdapter(adapter);
		}
		// A null or empty reply list hides the nested list. Otherwise the list is made visible and
		// given a fresh vertical LinearLayoutManager and CommentAdapter on each bind.
		if (CollectionUtils.isEmpty(item != null ? item.getReply() : null)) {
			if (binding.replyRecyclerView != null) binding.replyRecyclerView.setVisibility(View.GONE);
		} else {
			if (binding.replyRecyclerView != null) binding.replyRecyclerView.setVisibility(View.VISIBLE);
			if (binding.replyRecyclerView != null) {
				RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) new LinearLayoutManager(this.context);
				binding.replyRecyclerView.setLayoutManager(layoutManager);
			}
			if (binding.replyRecyclerView != null) {
				RecyclerView.Adapter adapter = (RecyclerView.Adapter) new CommentAdapter(getReplyDisplayCount(), this.context, item != null ? item.getReply() : null, getListener());
				binding.replyRecyclerView.setAdapter(adapter);
			}
		}
		// Tapping the comment text fires the same onReplyClick as the reply area.
		binding.tvContent.setOnClickListener(new View.OnClickListener() {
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
