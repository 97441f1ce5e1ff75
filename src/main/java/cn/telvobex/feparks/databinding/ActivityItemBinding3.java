/*
 * Abstract base for an activity list item binding. It keeps final references to ten views, passed
 * in by a subclass constructor in a fixed order, and a protected ActivityVO that subclasses store
 * through setActivity.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.find.base.ActivityVO;

public abstract class ActivityItemBinding3 extends ViewDataBinding {

	public final ImageView mImageView;
	public final LinearLayout mTagLayout;
	public final LinearLayout mInfoLayout;
	public final RelativeLayout mContainer;
	public final View mDivider;
	public final ImageView mIconImage;
	public final LinearLayout mFooterLayout;
	public final TextView mLabelText;
	public final ImageView mArrowImage;
	public final View mSeparator;
	/**
	 * Starts as null, and nothing in this class assigns or reads it; only a subclass's setActivity
	 * gives it a value.
	 */
	protected ActivityVO mActivity;

	protected ActivityItemBinding3(Object bindingComponent, View root, int localFieldCount,
			ImageView imageView, LinearLayout tagLayout, LinearLayout infoLayout,
			RelativeLayout container, View divider, ImageView iconImage, LinearLayout footerLayout,
			TextView labelText, ImageView arrowImage, View separator) {
		// localFieldCount passes straight to ViewDataBinding and sets how many observable fields
		// the subclass can track.
		super(bindingComponent, root, localFieldCount);
		this.mImageView = imageView;
		this.mTagLayout = tagLayout;
		this.mInfoLayout = infoLayout;
		this.mContainer = container;
		this.mDivider = divider;
		this.mIconImage = iconImage;
		this.mFooterLayout = footerLayout;
		this.mLabelText = labelText;
		this.mArrowImage = arrowImage;
		this.mSeparator = separator;
	}

	public abstract void setActivity(ActivityVO activity);
}
