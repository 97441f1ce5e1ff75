/*
 * Binds a detail screen whose layout embeds two included layouts, a header and a comment layout,
 * and shows a banner image built from the title. Views and child bindings are found once by
 * mapBindings, using the include table and id map from the static block, and are then handed to
 * the superclass. Changes arrive through setTitle or through field notices from the included
 * bindings. Each one sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * those bits under the object's lock, loads the banner when needed and runs both child bindings on
 * every pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class ActivityDetailBinding extends ActivityRefreshListBinding
{
	/**
	 * Describes which of the twelve binding slots are filled by included layouts, keyed by the
	 * index of the view that holds each include.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final RelativeLayout mContainerLayout;
	@NonNull
	private final RelativeLayout mSecondaryLayout;
	/**
	 * Bit set of pending work: 0x1 comment layout changed, 0x2 header changed, 0x8 title set, 0x10
	 * full invalidation. It starts as all ones, but the constructor's invalidateAll replaces that
	 * with 0x10.
	 */
	private long mDirtyFlags = -1L;

	static
	{
		// Slot 4 gets the comment layout included in the root view, and slot 3 gets the header
		// included in the view at slot 1. These numbers must match the casts in the private
		// constructor.
		sIncludes.setIncludes(0, new String[]{
				"include_comment_layout"
		}, new int[]{
				4
		}, new int[]{
				R.layout.include_comment_layout
		});
		sIncludes.setIncludes(1, new String[]{
				"act_detail_header2"
		}, new int[]{
				3
		}, new int[]{
				R.layout.act_detail_header2
		});
		// Views that have ids but no bound values get slots 5 to 11, so the array passed to the
		// constructor holds all twelve entries.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main_content, 5);
		sViewsWithIds.put(R.id.appbar, 6);
		sViewsWithIds.put(R.id.collapsing_toolbar, 7);
		sViewsWithIds.put(R.id.toolbar, 8);
		sViewsWithIds.put(R.id.toolbar_title_tv, 9);
		sViewsWithIds.put(R.id.listview, 10);
		sViewsWithIds.put(R.id.loading_mask_view, 11);
	}

	public ActivityDetailBinding(DataBindingComponent bindingComponent, @NonNull View view)
	{
		// mapBindings walks the view tree once and returns the twelve views or child bindings,
		// indexed by slot.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
	}

	private ActivityDetailBinding(DataBindingComponent bindingComponent,
			@NonNull View view, Object[] bindings)
	{
		// The 2 is the number of observed local fields, matching the two cases in onFieldChange.
		super(bindingComponent, view, 2, (android.support.design.widget.AppBarLayout) bindings[6],
		(ImageView) bindings[2],
		(android.support.design.widget.CollapsingToolbarLayout) bindings[7],
		(ActivityDetailBinding2) bindings[3],
		(SwipeRefreshRecyclerView) bindings[10], (LoadingMaskView) bindings[11],
		(android.support.design.widget.CoordinatorLayout) bindings[5],
		(CommentLayoutBinding) bindings[4], (android.support.v7.widget.Toolbar) bindings[8],
		(TextView) bindings[9]);
		this.headerImage.setTag(null);
		this.mContainerLayout = (RelativeLayout) bindings[0];
		this.mContainerLayout.setTag(null);
		this.mSecondaryLayout = (RelativeLayout) bindings[1];
		this.mSecondaryLayout.setTag(null);
		setRootTag(view);
		// Makes the first pass load the banner and run both child bindings.
		invalidateAll();
	}

	/**
	 * Only field id 0 from the header sets bit 0x2 and reports a change. Any other id returns
	 * false and leaves the flags alone.
	 */
	private boolean onChangeHeader(ActivityDetailBinding2 Header, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Same rule as onChangeHeader, but for the comment layout and bit 0x1.
	 */
	private boolean onChangeCommentLayout(CommentLayoutBinding CommentLayout, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setTitle(@Nullable String title)
	{
		this.title = title;
		// The bit is set under the lock because executeBindings reads and clears mDirtyFlags under
		// the same lock. The 8L bit then passes the 0x18 test there.
		synchronized (this)
		{
			mDirtyFlags |= 8L;
		}
		notifyPropertyChanged(61);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// localFieldId picks which observed child changed. Unknown ids report no change.
		switch (localFieldId)
		{
			case 0:
				return onChangeCommentLayout((CommentLayoutBinding) object, fieldId);
			case 1:
				return onChangeHeader((ActivityDetailBinding2) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			// Taking the flags and clearing them in one locked step means a setter that runs
			// during binding leaves fresh bits for the next pass instead of losing them.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		String title = this.title;
		// The 0x18 mask covers a title change (0x8) and a full invalidation (0x10). Example: after
		// setTitle, dirtyFlags is 0x8, and 0x8 & 0x18 = 0x8, so the banner reloads. If only the
		// comment layout changed, 0x1 & 0x18 = 0 and the image is left as it is.
		if ((dirtyFlags & 0x18L) != 0)
		{

			BindingUtils.loadBannerImage(this.headerImage, title);
		}
		// Both child bindings run on every pass, whatever bits were set, so their own pending
		// changes are applied here.
		executeBindingsOn(this.appBarBinding);
		executeBindingsOn(this.refreshBinding);
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x10L;
		}
		// The children are invalidated too, so the next pass rebinds everything on screen.
		appBarBinding.invalidateAll();
		refreshBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		// Pending work in either child counts, because executeBindings is where their bindings
		// run.
		if (appBarBinding.hasPendingBindings())
		{
			return true;
		}
		if (refreshBinding.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

    /**
     * No variable id is accepted, so the title changes through setTitle and not through
     * setVariable.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
