/*
 * Abstract base for the home page binding. It holds final references to 17 views, handed to the
 * constructor in a fixed order, and three bound values: the page model, the home page response and
 * a title. Subclasses receive those values through the abstract setters and turn them into view
 * updates.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.function.main.floor.HomeFragment;
import cn.telvobex.feparks.model.protocol.homepage.HomepageV4Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.ptr.FEParksRefreshLayout;

public abstract class HomepageBinding2 extends ViewDataBinding {

	public final View mBackgroundView;
	public final LinearLayout mNavLayout;
	public final LoadingMaskView mLoadingMaskView;
	public final LinearLayout mHeaderLayout;
	public final NoScrollRecyclerView mRecyclerView;
	public final LinearLayout mBottomLayout;
	public final TextView mMessageText;
	public final ImageView mBannerImage;
	public final FEParksRefreshLayout mRefreshLayout;
	public final LinearLayout mFooterLayout;
	public final ImageView mSearchIcon;
	public final ImageView mScanIcon;
	public final ScrollView mScrollView;
	public final LinearLayout mTabLayout;
	public final TextView mCityText;
	public final TextView mWeatherText;
	public final RelativeLayout mTopBar;
	/**
	 * The HomeFragment serving as this layout's page model; it is null until setPageModel is
	 * called.
	 */
	protected HomeFragment mPageModel;
	/**
	 * The home page response being shown; it is null until setHomepageData is called.
	 */
	protected HomepageV4Response mHomepageData;
	/**
	 * Set only through setTitle, and null until then.
	 */
	protected String mTitle;

	/**
	 * Parameters are assigned by position, so a subclass must pass the views in exactly this order
	 * or a field will point at the wrong view.
	 */
	protected HomepageBinding2(Object bindingComponent, View root, int localFieldCount,
			View backgroundView, LinearLayout navLayout, LoadingMaskView loadingMaskView,
			LinearLayout headerLayout, NoScrollRecyclerView recyclerView, LinearLayout bottomLayout,
			TextView messageText, ImageView bannerImage, FEParksRefreshLayout refreshLayout,
			LinearLayout footerLayout, ImageView searchIcon, ImageView scanIcon,
			ScrollView scrollView, LinearLayout tabLayout, TextView cityText, TextView weatherText,
			RelativeLayout topBar) {
		// localFieldCount goes straight to ViewDataBinding and is the number of observable fields
		// the subclass tracks.
		super(bindingComponent, root, localFieldCount);
		this.mBackgroundView = backgroundView;
		this.mNavLayout = navLayout;
		this.mLoadingMaskView = loadingMaskView;
		this.mHeaderLayout = headerLayout;
		this.mRecyclerView = recyclerView;
		this.mBottomLayout = bottomLayout;
		this.mMessageText = messageText;
		this.mBannerImage = bannerImage;
		this.mRefreshLayout = refreshLayout;
		this.mFooterLayout = footerLayout;
		this.mSearchIcon = searchIcon;
		this.mScanIcon = scanIcon;
		this.mScrollView = scrollView;
		this.mTabLayout = tabLayout;
		this.mCityText = cityText;
		this.mWeatherText = weatherText;
		this.mTopBar = topBar;
	}

	/**
	 * The three setters share one contract: each takes one bound value, and the subclass decides
	 * which views it updates.
	 */
	public abstract void setPageModel(HomeFragment pageModel);

	public abstract void setHomepageData(HomepageV4Response homepageData);

	public abstract void setTitle(String title);
}
