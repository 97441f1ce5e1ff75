/*
 * Holds thirteen public, final view references for common item bindings, so subclasses and callers
 * can reach the views directly. The class is abstract and binds no data itself. A subclass finds
 * the views and passes them to the constructor, together with its count of observed fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CommonItemBinding extends ViewDataBinding
{
	@NonNull
	public final RelativeLayout contentLayout;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final LinearLayout footerLayout;
	@NonNull
	public final FrameLayout avatarFrame;
	@NonNull
	public final TextView nameView;
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final FrameLayout badgeFrame;
	@NonNull
	public final TextView timeView;
	@NonNull
	public final FrameLayout actionFrame;
	@NonNull
	public final CheckBox checkBox;
	@NonNull
	public final RelativeLayout headerLayout;
	@NonNull
	public final ImageView arrowView;
	@NonNull
	public final TextView descriptionView;

	/**
	 * localFieldCount goes to ViewDataBinding unchanged, and each view is stored as given. Callers
	 * must keep the parameter order: the two RelativeLayouts, four TextViews and three
	 * FrameLayouts can be swapped with no type error.
	 */
	protected CommonItemBinding(Object bindingComponent, View root, int localFieldCount,
			RelativeLayout contentLayout, TextView titleView, LinearLayout footerLayout,
			FrameLayout avatarFrame, TextView nameView, ImageView imageView, FrameLayout badgeFrame,
			TextView timeView, FrameLayout actionFrame, CheckBox checkBox,
			RelativeLayout headerLayout, ImageView arrowView, TextView descriptionView)
	{
		super(bindingComponent, root, localFieldCount);
		this.contentLayout = contentLayout;
		this.titleView = titleView;
		this.footerLayout = footerLayout;
		this.avatarFrame = avatarFrame;
		this.nameView = nameView;
		this.imageView = imageView;
		this.badgeFrame = badgeFrame;
		this.timeView = timeView;
		this.actionFrame = actionFrame;
		this.checkBox = checkBox;
		this.headerLayout = headerLayout;
		this.arrowView = arrowView;
		this.descriptionView = descriptionView;
	}
}
