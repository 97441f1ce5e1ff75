/*
 * Shows a topic's detail as an HTML page in a WebView header, above comment rows that hold nested
 * reply lists. initHeaderView builds the WebView from the application context, sets it up through
 * setupWebView and places it in the header's webContainer. loadHtml points it at the response's
 * page URL, and releaseWebView removes and destroys it. Each comment row shows either the empty
 * placeholder or the commenter's avatar, text and replies, plus a delete icon for the author.
 * Clicks go to the shared CommentClickListener.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicDetailBeautifulHeadBinding;
import cn.telvobex.feparks.databinding.TopicDetailBeautifulItemBinding;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.topicv4.base.CommentListItem;
import cn.telvobex.feparks.function.topicv4.base.TopicDetailResonse;
import cn.telvobex.feparks.function.topicv4.fragment.CommentClickListener;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.UserManager;

import java.util.List;

public final class TopicDetailAdapter extends BaseTopicDetailAdapter<TopicDetailBeautifulHeadBinding> {
	private WebView webView;

	@Override
	public int getItemLayout2() {
		return R.layout.topic_new_detail_beautiful_item_layout;
	}

	@Override
	public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Gets back the binding that createItemHolder inflated for this row view.
		TopicDetailBeautifulItemBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
		final CommentListItem item = items.get(position);

		// An "empty" item shows the placeholder and ends binding here; the code below treats
		// itemBinding as present.
		if (updateEmptyState(item.getType(), itemBinding != null ? itemBinding.contentLayout : null,
				itemBinding != null ? itemBinding.loadingMaskView : null)) {
			return;
		}

		ImageLoader.displayCircleImage(itemBinding.avatarImage, StyleUtils.buildFullUrl(item.getCommentUserHeaderIcon()), R.drawable.head_loading);

		TextView contentText = itemBinding.contentText;
		// Name and content are escaped before being wrapped in HTML, so user text cannot add tags.
		contentText.setText(Html.fromHtml("<font color='#999999'>" + TextUtils.htmlEncode(String.valueOf(item.getCommentUser()))
				+ "：</font>" + TextUtils.htmlEncode(String.valueOf(item.getCommentContent()))));


		if (CollectionUtils.isEmpty(item.getReply())) {
			RecyclerView replyList = itemBinding.replyList;
			if (replyList != null) {
				replyList.setVisibility(View.GONE);
			}
		} else {
			RecyclerView replyList = itemBinding.replyList;
			if (replyList != null) {
				replyList.setVisibility(View.VISIBLE);
			}

			RecyclerView replyListLayout = itemBinding.replyList;
			if (replyListLayout != null) {
				Context context = this.context;
				replyListLayout.setLayoutManager(new LinearLayoutManager(context));
			}

			// A new CommentAdapter is built on every bind from replies converted with reply style
			// 1, so a reused row never keeps an earlier row's replies.
			RecyclerView replyListAdapter = itemBinding.replyList;
			if (replyListAdapter != null) {
				int replyStyle = this.getReplyStyle();
				Context context = this.context;
				List replyItems = ReplyListConverter.convert(this.getReplyStyle(), item.getReply());
				CommentClickListener listener = this.getListener();
				CommentAdapter adapter = new CommentAdapter(replyStyle,
						context, replyItems, listener);
				replyListAdapter.setAdapter(adapter);
			}
		}
		itemBinding.contentText.setOnClickListener((new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				getListener().onCommentClick(item);
			}
		}));

		ImageView deleteImage = itemBinding.deleteImage;
		UserManager manager = UserManager.getInstance();
		UserVO user = manager.getUser();
		// Only the comment's author sees the delete icon. INVISIBLE rather than GONE keeps its
		// space in the row.
		int visibility = !TextUtils.equals(user.getUserID(), item.getCommentUserId()) ? View.INVISIBLE : View.VISIBLE;
		deleteImage.setVisibility(visibility);
		itemBinding.deleteImage.setOnClickListener((new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				getListener().onCommentDelete(item);
			}
		}));
	}

	public void loadHtml(TopicDetailResonse resonse) {
		if (webView != null) {
			// Does nothing before initHeaderView or after releaseWebView, when webView is null. A
			// null response passes null to buildFullUrl.
			webView.loadUrl(StyleUtils.buildFullUrl(resonse != null ? resonse.getHtmlUrl() : null));
		}
	}




	public TopicDetailAdapter(Context context, CommentClickListener mListener) {
		super(context, mListener);
	}

	@Override
	public int getHeadLayout() {
		return R.layout.topic_new_detail_beautiful_head_layout;
	}

	@Override
	public void initHeaderView() {
		Context context = this.context;
		Context applicationContext = context.getApplicationContext();
		// Built from the application context, so the WebView holds no reference to the screen's
		// context.
		this.webView = new WebView(applicationContext);

		if (webView != null) {
			// Not focusable, so it does not take focus from the surrounding list.
			webView.setFocusable(false);
		}
		setupWebView(webView);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		webView.setLayoutParams(params);
		ViewDataBinding headBinding = this.getBinding2();

		((TopicDetailBeautifulHeadBinding) headBinding).webContainer.addView((View) webView);
	}

	/**
	 * Style passed to ReplyListConverter and CommentAdapter for nested replies.
	 */
	public int getReplyStyle() {
		return 1;
	}

	/**
	 * Detaches the WebView before destroying it; afterwards loadHtml does nothing. The header
	 * binding must already exist.
	 */
	public final void releaseWebView() {
		ViewDataBinding headBinding = this.getBinding2();

		((TopicDetailBeautifulHeadBinding) headBinding).webContainer.removeAllViews();
		if (webView != null) {
			webView.destroy();
		}
		webView = null;
	}

}
