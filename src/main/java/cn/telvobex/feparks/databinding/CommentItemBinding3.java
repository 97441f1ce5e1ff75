/*
 * Binds a comment row: the username and content of the comment held by the superclass are written
 * into two text views. One mapBindings pass fills four slots, and only the image view has an id
 * entry. The layout includes no child layouts and observes no fields. Rebinding is driven by
 * mDirtyFlags, which invalidateAll sets to 2L and executeBindings clears.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.CommentVO;

public class CommentItemBinding3 extends CommentBaseBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final RelativeLayout mRootLayout;
	private long mDirtyFlags = -1L;

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.news_list_imgv, 3);
	}

	public CommentItemBinding3(DataBindingComponent bindingComponent, @NonNull View view)
	{
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
	}

	private CommentItemBinding3(DataBindingComponent bindingComponent,
			@NonNull View view, Object[] bindings)
	{
		// Slot 3 is the image view listed in sViewsWithIds. Slots 2 and 1 are the content and
		// username text views, whose tags are cleared below.
		super(bindingComponent, view, 0, (ImageView) bindings[3], (TextView) bindings[2],
		(TextView) bindings[1]);
		this.mRootLayout = (RelativeLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.contentText.setTag(null);
		this.usernameText.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// With zero observed local fields, no child change can mark this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		CommentVO comment = this.comment;
		String commentUsername = null;
		String commentContent = null;
		// The 3L mask accepts a variable change (1L) or invalidateAll (2L). If comment is null,
		// both strings stay null and the text views are set to null.
		if ((dirtyFlags & 3L) != 0)
		{

			if (comment != null)
			{
				// read comment.getUsername()
				commentUsername = comment.getUsername();
				// read comment.getContent()
				commentContent = comment.getContent();
			}
		}
		if ((dirtyFlags & 3L) != 0)
		{

			TextViewBindingAdapter.setText(this.contentText, commentContent);
			TextViewBindingAdapter.setText(this.usernameText, commentUsername);
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 2L alone passes the 3L test, so the next pass rewrites both texts.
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
     * Rejects every variable id, so the comment cannot be set through setVariable.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
