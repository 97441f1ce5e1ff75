/*
 * Base adapter for topic detail lists whose header is a data-bound layout hosting a WebView and
 * whose rows are comment items. Subclasses supply the header and item layout ids. createHeaderView
 * stores the header binding and only then calls initHeaderView. setupWebView enables JavaScript
 * and adds a bridge that copies the page's body text into summary. It also adds a client that
 * tells the page-load listener when loading ends or fails. updateEmptyState lets row binding
 * switch between real content and an empty placeholder.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.topicv4.base.CommentListItem;
import cn.telvobex.feparks.function.topicv4.fragment.CommentClickListener;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public abstract class BaseTopicDetailAdapter<T extends ViewDataBinding> extends
		LoadMoreAdapter<CommentListItem> {
	private final Context appContext;
	private final CommentClickListener listener;
	/**
	 * Holds at most the first 100 characters of the loaded page's body text, written from the
	 * JavaScript bridge.
	 */
	private String summary;

	private T binding;
	/**
	 * Told when a page finishes or fails to load; nothing is called while it is null.
	 */
	private OnPageLoadListener loadListener;

	public BaseTopicDetailAdapter(Context context, CommentClickListener mListener) {
		super(context);
		appContext = context;
		listener = mListener;
	}

	public abstract int getHeadLayout();

	public abstract int getItemLayout2();

	public abstract void initHeaderView();


	public interface OnPageLoadListener {
		/**
		 * 页面加载结束或加载出错时回调
		 */
		void onPageLoaded();
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}

	public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
		// The binding is not kept on the holder; subclasses get it back from the row view with
		// DataBindingUtil.getBinding.
		ViewDataBinding binding = createBinding(getItemLayout2(), parent);
		View view = binding.getRoot();
		return new ItemViewHolder(view);
	}

	@Override
	protected View createHeaderView(Context context, ViewGroup parent) {

		binding = DataBindingUtil.inflate(LayoutInflater.from(context), getHeadLayout(), parent, false);
		// Runs after the binding is stored, so initHeaderView can read it through getBinding2.
		initHeaderView();
		return binding.getRoot();
	}

	protected final void setupWebView(final WebView webView) {
		//js使能
		WebSettings webSettings = null;
		if (webView != null) {
			webSettings = webView.getSettings();
		}
		if (webSettings != null) {
			webSettings.setJavaScriptEnabled(true);
		}
		//将java和js类逆行关系映射
		if (webView != null) {
			// Exposes the bridge to page scripts as window.local_obj.
			webView.addJavascriptInterface(new TopicJsBridge(), "local_obj");
		}
		if (webView != null) {
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);

					if (view != null) {
						// Passes the page's visible body text to TopicJsBridge.showSource, which
						// trims it into summary.
						view.loadUrl("javascript:window.local_obj.showSource(" +
								"document.getElementsByTagName('body')[0].innerText);");
					}
					OnPageLoadListener listener = getLoadListener();
					if (listener != null) {
						listener.onPageLoaded();
					}
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap facIcon) {
					super.onPageStarted(view, url, facIcon);
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);

					// An error also ends loading, so listeners hear of a failed page the same way
					// as a finished one.
					OnPageLoadListener listener = getLoadListener();
					if (listener != null) {
						listener.onPageLoaded();
					}
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Links open in this same WebView, and returning true keeps the system from
					// handling them. A null URL loads an empty string.
					if (view != null) {
						view.loadUrl(url != null ? url : "");
					}
					return true;
				}
			});
		}
	}

	public final class TopicJsBridge {
		@JavascriptInterface
		public final void showSource(String htmlContent) {
			try {
				BaseTopicDetailAdapter<T> adapter = BaseTopicDetailAdapter.this;
				// Keeps at most 100 characters: a 250-character text gives its first 100, and a
				// 40-character text stays whole. A null argument throws and is caught, so summary
				// stays unchanged.
				String summaryText = htmlContent.substring(0, Math.min(htmlContent.length(), 100));
				adapter.setSummary(summaryText);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected final void setSummary(String summary) {
		this.summary = summary;
	}

	protected final T getBinding2() {
		return binding;
	}

	protected final OnPageLoadListener getLoadListener() {
		return loadListener;
	}

	public final Context getAppContext() {
		return appContext;
	}

	public final CommentClickListener getListener() {
		return listener;
	}

	/**
	 * For type "empty" it hides the content, shows a white empty placeholder with a hint, and
	 * returns true so the caller stops binding. Any other type shows the content, hides the mask
	 * and returns false. Either view may be null.
	 */
	public final boolean updateEmptyState(final String state, final View view, final LoadingMaskView loadingView) {
		if (TextUtils.equals("empty", state)) {
			if (view != null) {
				view.setVisibility(View.GONE);
			}

			if (loadingView != null) {
				loadingView.setVisibility(View.VISIBLE);
				loadingView.setBackgroundColor(Color.parseColor("#FFFFFF"));
				loadingView.showEmpty();
				loadingView.setEmptyImg(R.drawable.new_topic_empty_hint);
				loadingView.setEmptyTip("快来发表你的评论吧");
			}

			return true;
		} else {
			if (view != null) {
				view.setVisibility(View.VISIBLE);
			}

			if (loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}

			return false;
		}
	}

	public static final class ItemViewHolder extends RecyclerView.ViewHolder {
		public ItemViewHolder(View itemView) {
			super(itemView);
		}
	}

}
