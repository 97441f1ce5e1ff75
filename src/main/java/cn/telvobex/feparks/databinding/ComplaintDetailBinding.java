/*
 * Binds the complaint detail screen from one ComplaintVO: creation time, type icon and label,
 * content, and the reply with its label. setComplaint stores the record, sets bit 1L and asks for
 * a rebind. executeBindings later reads the record, works out visibilities, the icon and the
 * labels, and writes them to the views. A type of "1" selects the suggest_tip drawable and "建议";
 * any other value selects complaint_tip and "投诉". Empty fields hide their views with GONE, so
 * those views take no space.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ComplaintVO;
import cn.telvobex.support.utils.StringUtils;

public class ComplaintDetailBinding extends ComplaintDetailBaseBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final RelativeLayout mRootLayout;
	@NonNull
	private final ImageView mTypeIconView;
	@NonNull
	private final TextView mTypeLabelView;
	@NonNull
	private final TextView mTimeView;
	@NonNull
	private final TextView mTitleView;
	@NonNull
	private final TextView mReplyLabelView;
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
		// Slots 8 and 9 hold views that have ids but no bound values. Slots 1 to 7 are bound views
		// taken by index.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_layout, 8);
		sViewsWithIds.put(R.id.main_content, 9);
	}

	public ComplaintDetailBinding(DataBindingComponent bindingComponent, @NonNull View view)
	{
		this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
	}

	private ComplaintDetailBinding(DataBindingComponent bindingComponent,
			@NonNull View view, Object[] bindings)
	{
		// Slot 5 is passed up as replyLayout, with slots 9 and 8 after it, in the order the
		// superclass constructor expects.
		super(bindingComponent, view, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[9],
		(View) bindings[8]);
		this.replyLayout.setTag(null);
		this.mRootLayout = (RelativeLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mTitleView = (TextView) bindings[1];
		this.mTitleView.setTag(null);
		this.mTypeIconView = (ImageView) bindings[2];
		this.mTypeIconView.setTag(null);
		this.mTypeLabelView = (TextView) bindings[3];
		this.mTypeLabelView.setTag(null);
		this.mTimeView = (TextView) bindings[4];
		this.mTimeView.setTag(null);
		this.mReplyLabelView = (TextView) bindings[6];
		this.mReplyLabelView.setTag(null);
		this.mReplyView = (TextView) bindings[7];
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
		// Listeners are told about this variable's id before the rebind, which requestRebind
		// schedules.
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
		boolean complaintImgEmpty = false;
		boolean complaintTypeIsSuggest = false;
		String complaintReplyTime = null;
		String complaintCreatetime = null;
		String complaintTypeLabel = null;
		String complaintReplyLabel = null;
		String complaintContentReply = null;
		String complaintContent = null;
		String complaintType = null;
		String complaintImg = null;
		String fromVal0 = null;
		int complaintContentReplyAndroidVisibility = 0;
		int complaintImgAndroidVisibility = 0;
		Drawable complaintTypeIcon = null;

		// Derived values are computed once per pass, when the complaint was set or everything was
		// invalidated. With a null complaint, every getter value stays null.
		if ((dirtyFlags & 3L) != 0)
		{
			if (complaint != null)
			{
				// read complaint.getContentReply()
				complaintContentReply = complaint.getContentReply();
				// read complaint.getImg()
				complaintImg = complaint.getImg();
				// read complaint.getContent()
				complaintContent = complaint.getContent();
				// read complaint.getType()
				complaintType = complaint.getType();
				// read complaint.getReplyTime()
				complaintReplyTime = complaint.getReplyTime();
				// read complaint.getCreatetime()
				complaintCreatetime = complaint.getCreatetime();
			}
			complaintContentReplyEmpty = StringUtils.isEmpty(complaintContentReply);
			complaintImgEmpty = StringUtils.isEmpty(complaintImg);
			complaintTypeIsSuggest = StringUtils.isEqualNonEmpty(complaintType, "1");
			// String concatenation turns a null reply time into the text null, so the label then
			// reads "回复 null". The label is hidden only when the reply content is empty.
			fromVal0 = "回复 " + complaintReplyTime;
			// These branches set bits only in the local dirtyFlags copy; mDirtyFlags itself is not
			// changed here.
			if ((dirtyFlags & 3L) != 0)
			{
				if (complaintContentReplyEmpty)
				{
					dirtyFlags |= 0x20L;
				}
				else
				{
					dirtyFlags |= 0x10L;
				}
			}
			if ((dirtyFlags & 3L) != 0)
			{
				if (complaintImgEmpty)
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
					dirtyFlags |= 0x8L;
				}
				else
				{
					dirtyFlags |= 0x4L;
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

			// Worked example: reply "ok", empty img and type "1" give VISIBLE reply views, a GONE
			// replyLayout, the suggest_tip icon and the label "建议".
			complaintContentReplyAndroidVisibility = complaintContentReplyEmpty
					? View.GONE : View.VISIBLE;
			complaintImgAndroidVisibility = complaintImgEmpty ? View.GONE : View.VISIBLE;
			// The drawable is looked up by resource id through mTypeIconView.
			complaintTypeIcon = getDrawableFromResource(this.mTypeIconView,
					complaintTypeIsSuggest ? R.drawable.suggest_tip : R.drawable.complaint_tip);
			complaintTypeLabel = complaintTypeIsSuggest ? "建议" : "投诉";
			complaintReplyLabel = fromVal0 + ":";
		}
		// All views are written together under the same mask, so a pass never updates only some of
		// them.
		if ((dirtyFlags & 3L) != 0)
		{

			// replyLayout takes the visibility worked out from the image field. The reply label
			// and reply text share one visibility, so they show and hide together.
			this.replyLayout.setVisibility(complaintImgAndroidVisibility);
			// The creation time goes to mTitleView, and the content goes to mTimeView further
			// down.
			TextViewBindingAdapter.setText(this.mTitleView, complaintCreatetime);
			ImageViewBindingAdapter.setImageDrawable(this.mTypeIconView, complaintTypeIcon);
			TextViewBindingAdapter.setText(this.mTypeLabelView, complaintTypeLabel);
			TextViewBindingAdapter.setText(this.mTimeView, complaintContent);
			TextViewBindingAdapter.setText(this.mReplyLabelView, complaintReplyLabel);
			this.mReplyLabelView.setVisibility(complaintContentReplyAndroidVisibility);
			TextViewBindingAdapter.setText(this.mReplyView, complaintContentReply);
			this.mReplyView.setVisibility(complaintContentReplyAndroidVisibility);
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 2L alone passes the 3L test in executeBindings, so every view is rewritten on the
			// next pass.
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
