/*
 * Binds an enterprise resource card from an EnterpriseReourcesVO: an image loaded through
 * BindingUtils, the name, summary, publish time and resource type, plus a price caption built from
 * two string resources. setResource stores the record, sets bit 1L and asks for a rebind.
 * executeBindings rewrites the record's views when bit 1L or 2L is set. The price caption does not
 * depend on the record and is rebuilt only after invalidateAll sets bit 2L.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.EnterpriseReourcesVO;
import cn.telvobex.support.component.BindingUtils;

public class EnterpriseResourceBinding extends EnterpriseItemBaseBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout mContentLayout;
	@NonNull
	private final TextView mPriceView;
	@NonNull
	private final TextView mSummaryView;
	private long mDirtyFlags = -1L;

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Views with ids but no bound values fill slots 7 to 11. Slots 0 to 6 are reached by
		// index.
		sViewsWithIds.put(R.id.card_view, 7);
		sViewsWithIds.put(R.id.container, 8);
		sViewsWithIds.put(R.id.imgVie_wrap, 9);
		sViewsWithIds.put(R.id.bottom_layout, 10);
		sViewsWithIds.put(R.id.more_btn, 11);
	}

	public EnterpriseResourceBinding(DataBindingComponent bindingComponent, @NonNull View view)
	{
		this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
	}

	private EnterpriseResourceBinding(DataBindingComponent bindingComponent,
			@NonNull View view, Object[] bindings)
	{
		// The order of the cast slots must match the superclass parameter order. Swapping two
		// TextView slots still compiles but binds text to the wrong view.
		super(bindingComponent, view, 0, (LinearLayout) bindings[10],
		(CardView) bindings[7], (LinearLayout) bindings[8], (ImageView) bindings[1],
		(TextView) bindings[2], (RelativeLayout) bindings[9], (TextView) bindings[11],
		(TextView) bindings[6], (TextView) bindings[5]);
		this.resImage.setTag(null);
		this.nameText.setTag(null);
		this.mContentLayout = (LinearLayout) bindings[0];
		this.mContentLayout.setTag(null);
		this.mPriceView = (TextView) bindings[3];
		this.mPriceView.setTag(null);
		this.mSummaryView = (TextView) bindings[4];
		this.mSummaryView.setTag(null);
		this.addressText.setTag(null);
		this.summaryText.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setResource(@Nullable EnterpriseReourcesVO resource)
	{
		this.resource = resource;
		synchronized (this)
		{
			mDirtyFlags |= 1L;
		}
		// Listeners are told about this variable's id before the rebind is scheduled.
		notifyPropertyChanged(37);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			// Taking the flags and clearing them under the lock keeps any setResource call made
			// during binding for the next pass.
			mDirtyFlags = 0L;
		}
		EnterpriseReourcesVO resource = this.resource;
		String resourceImg_null = null;
		String resourceRes_type = null;
		String resource_name = null;
		String resource_pub_time = null;
		String resourcesummary = null;

		// With a null resource, every value stays null and is passed on as null to the image
		// loader and the text views.
		if ((dirtyFlags & 3L) != 0)
		{
			if (resource != null)
			{
				// read resource.getImg()
				resourceImg_null = resource.getImg();
				// read resource.getRes_type()
				resourceRes_type = resource.getRes_type();
				// read resource.getRes_name()
				resource_name = resource.getRes_name();
				// read resource.getPub_time()
				resource_pub_time = resource.getPub_time();
				// read resource.getSummary()
				resourcesummary = resource.getSummary();
			}
		}
		if ((dirtyFlags & 3L) != 0)
		{

			BindingUtils.loadImage(this.resImage, resourceImg_null);
			TextViewBindingAdapter.setText(this.nameText, resource_name);
			TextViewBindingAdapter.setText(this.mSummaryView, resourcesummary);
			// The publish time is shown in addressText, and the resource type in summaryText.
			TextViewBindingAdapter.setText(this.addressText, resource_pub_time);
			TextViewBindingAdapter.setText(this.summaryText, resourceRes_type);
		}
		// Only invalidateAll sets 2L, so setResource alone skips this block. Example: after
		// setResource, dirtyFlags is 1L. 1L & 3L is nonzero, so the record's views update, but 1L
		// & 2L is 0, so the price text is left unchanged.
		if ((dirtyFlags & 2L) != 0)
		{
			// The caption is the rmb_unit string followed directly by the day_price string, with
			// no separator.
			TextViewBindingAdapter.setText(this.mPriceView,
					this.mPriceView.getResources().getString(R.string.rmb_unit)
							+ this.mPriceView.getResources().getString(R.string.day_price));
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Setting 2L rewrites both the record's views and the price caption on the next pass.
			mDirtyFlags = 2L;
		}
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
		return false;
	}

    /**
     * No variable id is accepted; the resource is set through setResource.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
