/*
 * Binds one receipt detail row from a GetHistoryReceiptsDetailDataVo: the sender's image loaded
 * with BindingUtils.loadSealImage, the sender's nickname, and the total fee with a yuan sign in
 * front. The layout has no includes and no id-only views, so mapBindings returns just the four
 * bound views. setReceipt stores the record, sets bit 1L and asks for a rebind. executeBindings
 * then reads the record under the 3L mask and writes all three values.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsDetailDataVo;
import cn.telvobex.support.component.BindingUtils;

public class ReceiptDetailItemBinding extends ReceiptDetailBaseBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout mRootLayout;
	@NonNull
	private final ImageView mAvatarView;
	@NonNull
	private final TextView mNicknameView;
	@NonNull
	private final TextView mFeeView;
	private long mDirtyFlags = -1L;

	static
	{
		sIncludes = null;
		sViewsWithIds = null;
	}

	public ReceiptDetailItemBinding(DataBindingComponent bindingComponent, @NonNull View view)
	{
		// Four slots: the root layout at 0, and the avatar, nickname and fee views at 1 to 3.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
	}

	private ReceiptDetailItemBinding(DataBindingComponent bindingComponent,
			@NonNull View view, Object[] bindings)
	{
		// No views are passed up, so this class keeps its own references to all four.
		super(bindingComponent, view, 0);
		this.mRootLayout = (LinearLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mAvatarView = (ImageView) bindings[1];
		this.mAvatarView.setTag(null);
		this.mNicknameView = (TextView) bindings[2];
		this.mNicknameView.setTag(null);
		this.mFeeView = (TextView) bindings[3];
		this.mFeeView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setReceipt(@Nullable GetHistoryReceiptsDetailDataVo receipt)
	{
		this.receipt = receipt;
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
			// Taking the flags and clearing them under the lock keeps any setReceipt call made
			// during binding for the next pass.
			mDirtyFlags = 0L;
		}
		GetHistoryReceiptsDetailDataVo receipt = this.receipt;
		String receiptFrom_userimage = null;
		String receiptFrom_nickname = null;
		String receiptTotal_fee_Y = null;
		String receiptToString = null;

		if ((dirtyFlags & 3L) != 0)
		{
			if (receipt != null)
			{
				// read receipt.getFrom_userimage()
				receiptFrom_userimage = receipt.getFrom_userimage();
				// read receipt.getFrom_nickname()
				receiptFrom_nickname = receipt.getFrom_nickname();
				// read receipt.getTotal_fee_Y()
				receiptTotal_fee_Y = receipt.getTotal_fee_Y();
			}


			// Concatenation never gives null. A fee of "12.50" gives "¥12.50", and a null fee or
			// null receipt gives "¥null".
			receiptToString = "¥" + receiptTotal_fee_Y;
		}
		if ((dirtyFlags & 3L) != 0)
		{

			// All three views are written together whenever bit 1L or 2L is set.
			BindingUtils.loadSealImage(this.mAvatarView, receiptFrom_userimage);
			TextViewBindingAdapter.setText(this.mNicknameView, receiptFrom_nickname);
			TextViewBindingAdapter.setText(this.mFeeView, receiptToString);
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Setting 2L makes the next pass rewrite every view, even if no receipt was set.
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
     * No variable id is accepted; the receipt is set through setReceipt.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
