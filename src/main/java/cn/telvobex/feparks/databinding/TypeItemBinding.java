/*
 * Binds a type entry from a TypeVO held by the superclass: the name text, plus an icon whose
 * visibility and image both come from that name. The root, icon and name views are found by index
 * in one mapBindings pass, with no includes and no id-only views. Binding runs through
 * mDirtyFlags, which invalidateAll sets to 2L and executeBindings clears under the object's lock.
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

import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class TypeItemBinding extends TypeBaseBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout mRootLayout;
	private long mDirtyFlags = -1L;

	static
	{
		sIncludes = null;
		sViewsWithIds = null;
	}

	public TypeItemBinding(DataBindingComponent bindingComponent, @NonNull View view)
	{
		this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
	}

	private TypeItemBinding(DataBindingComponent bindingComponent, @NonNull View view,
			Object[] bindings)
	{
		// Slots 1 and 2 become iconView and nameText in the superclass, and slot 0 is the root.
		super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
		this.iconView.setTag(null);
		this.nameText.setTag(null);
		this.mRootLayout = (LinearLayout) bindings[0];
		this.mRootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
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
			mDirtyFlags = 0L;
		}
		TypeVO type = this.type;
		String typeName = null;
		boolean typeNameString = false;
		int iconViewAndroidVisibility = 0;

		// A null type leaves typeName null. StringUtils.isNotEmpty then picks VISIBLE or INVISIBLE
		// for the icon.
		if ((dirtyFlags & 3L) != 0)
		{
			if (type != null)
			{
				// read type.getName()
				typeName = type.getName();
			}
			typeNameString = StringUtils.isNotEmpty(typeName);
			// The extra bits mark the chosen branch in the local copy only.
			if ((dirtyFlags & 3L) != 0)
			{
				if (typeNameString != false)
				{
					dirtyFlags |= 0x8L;
				}
				else
				{
					dirtyFlags |= 0x4L;
				}
			}

			// the icon stays in place but is hidden when the name is empty
			iconViewAndroidVisibility = typeNameString ? View.VISIBLE : View.INVISIBLE;
		}
		if ((dirtyFlags & 3L) != 0)
		{

			this.iconView.setVisibility(iconViewAndroidVisibility);
			// The name string itself is passed to BindingUtils.loadImage as the image source, so
			// the icon is reloaded whenever the name is rebound.
			BindingUtils.loadImage(this.iconView, typeName);
			TextViewBindingAdapter.setText(this.nameText, typeName);
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 2L alone passes the 3L test, so the next pass rewrites the icon and the name.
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
     * No variable id is accepted, so setVariable cannot change the type.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
