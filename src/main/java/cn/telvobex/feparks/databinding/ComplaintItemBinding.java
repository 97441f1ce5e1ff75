/*
 * Binds one complaint list card from a ComplaintVO: a type icon, the content, a colored type
 * label, the creation time and a reply status. setComplaint stores the record, sets bit 1L and
 * asks for a rebind. executeBindings reads the record once, picks resources by type and writes
 * every view in one step. A type of "1" selects the suggest drawable, text_orange_color and "建议";
 * any other value selects the complaint drawable, text_red_color and "投诉".
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ComplaintVO;
import cn.telvobex.support.utils.StringUtils;

public class ComplaintItemBinding extends ComplaintItemBaseBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final ImageView mIconView;
	@NonNull
	private final TextView mContentView;
	@NonNull
	private final TextView mStatusView;
	@NonNull
	private final TextView mTimeView;
	@NonNull
	private final TextView mReplyView;
	/**
	 * Bits 1L (complaint set) and 2L (invalidateAll) drive rebinding. The constructor's
	 * invalidateAll replaces the initial all-ones value.
	 */
	private long mDirtyFlags = -1L;

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only the container and the delete control have id entries (slots 6 and 7). Slots 1 to 5
		// are bound views taken by index.
		sViewsWithIds.put(R.id.container, 6);
		sViewsWithIds.put(R.id.delete, 7);
	}

	public ComplaintItemBinding(DataBindingComponent bindingComponent, @NonNull View view)
	{
		this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
	}

	private ComplaintItemBinding(DataBindingComponent bindingComponent, @NonNull View view,
			Object[] bindings)
	{
		// The root CardView at slot 0 is passed up as cardView, together with the container and
		// delete views.
		super(bindingComponent, view, 0, (CardView) bindings[0], (LinearLayout) bindings[6],
		(TextView) bindings[7]);
		this.cardView.setTag(null);
		this.mIconView = (ImageView) bindings[1];
		this.mIconView.setTag(null);
		this.mContentView = (TextView) bindings[2];
		this.mContentView.setTag(null);
		this.mStatusView = (TextView) bindings[3];
		this.mStatusView.setTag(null);
		this.mTimeView = (TextView) bindings[4];
		this.mTimeView.setTag(null);
		this.mReplyView = (TextView) bindings[5];
		this.mReplyView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setComplaint(@Nullable ComplaintVO complaint)
	{
		this.complaint = complaint;
		synchronized (this)
		{
			mDirtyFlags |= 1L;
		}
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
			// Taking the flags and clearing them under the lock keeps any setComplaint call made
			// during binding for the next pass.
			mDirtyFlags = 0L;
		}
		ComplaintVO complaint = this.complaint;
		boolean complaintContentReplyEmpty = false;
		boolean complaintTypeIsSuggest = false;
		String complaintType = null;
		String complaintCreatetime = null;
		String complaintContent = null;
		String complaintContentReply = null;
		String complaintReplyStatus = null;
		String complaintTypeLabel = null;
		int complaintTypeColor = 0;

		Drawable complaintTypeIcon = null;

		// Runs when the complaint was set (1L) or after invalidateAll (2L). The record's getters
		// are read at most once per pass.
		if ((dirtyFlags & 3L) != 0)
		{
			if (complaint != null)
			{
				// read complaint.getContentReply()
				complaintContentReply = complaint.getContentReply();
				// read complaint.getContent()
				complaintContent = complaint.getContent();
				// read complaint.getType()
				complaintType = complaint.getType();
				// read complaint.getCreatetime()
				complaintCreatetime = complaint.getCreatetime();
			}
			complaintContentReplyEmpty = StringUtils.isEmpty(complaintContentReply);
			complaintTypeIsSuggest = StringUtils.isEqualNonEmpty(complaintType, "1");
			// The extra bits mark the chosen branch in the local copy only.
			if ((dirtyFlags & 3L) != 0)
			{
				if (complaintContentReplyEmpty)
				{
					dirtyFlags |= 0x200L;
				}
				else
				{
					dirtyFlags |= 0x100L;
				}
			}
			if ((dirtyFlags & 3L) != 0)
			{
				if (complaintTypeIsSuggest)
				{
					dirtyFlags |= 0x8L | 0x20L;
				}
				else
				{
					dirtyFlags |= 0x4L | 0x10L;
				}
			}
			if ((dirtyFlags & 3L) != 0)
			{
				if (complaintTypeIsSuggest)
				{
					dirtyFlags |= 0x80L;
				}
				else
				{
					dirtyFlags |= 0x40L;
				}
			}


			// Worked example: reply "done" and type "2" give "已回复", the label "投诉" in
			// text_red_color and the complaint drawable. An empty reply gives "未回复" instead.
			complaintReplyStatus = complaintContentReplyEmpty ? "未回复" : "已回复";
			complaintTypeLabel = complaintTypeIsSuggest ? "建议" : "投诉";
			// The color is turned into an int through mStatusView first, because setTextColor
			// takes a color value, not a resource id.
			complaintTypeColor = getColorFromResource(this.mStatusView,
					complaintTypeIsSuggest ? R.color.text_orange_color : R.color.text_red_color);

			complaintTypeIcon = getDrawableFromResource(this.mIconView,
					complaintTypeIsSuggest ? R.drawable.suggest : R.drawable.complaint);
		}
		if ((dirtyFlags & 3L) != 0)
		{

			ImageViewBindingAdapter.setImageDrawable(this.mIconView, complaintTypeIcon);
			TextViewBindingAdapter.setText(this.mContentView, complaintContent);
			TextViewBindingAdapter.setText(this.mStatusView, complaintTypeLabel);
			// The status view shows the type label in the chosen color, while mReplyView shows the
			// reply status string.
			this.mStatusView.setTextColor(complaintTypeColor);
			TextViewBindingAdapter.setText(this.mTimeView, complaintCreatetime);
			TextViewBindingAdapter.setText(this.mReplyView, complaintReplyStatus);
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 2L alone passes the 3L test, so every view is rewritten on the next pass.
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
     * No variable id is accepted here; the complaint is set through setComplaint.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
