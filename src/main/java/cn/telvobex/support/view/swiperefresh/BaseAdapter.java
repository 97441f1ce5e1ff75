/*
 * Links LoadMoreAdapter's item holder hooks to three abstract methods: onCreateItemViewHolder goes
 * to onCreateHolder, and onBindItemViewHolder goes to onBindHolder, which passes the holder's
 * binding and the item at that position to bindData.
 */
package cn.telvobex.support.view.swiperefresh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Load-more RecyclerView adapter whose rows are one binding each: subclasses give the row layout,
 * create the holder and fill the binding from the item in bindData.
 */
public abstract class BaseAdapter<T, VDB extends ViewDataBinding> extends LoadMoreAdapter<T> {
    protected Context context;

    public BaseAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void bindData(VDB binding, T item);

    @SuppressWarnings("unchecked")
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are not an ItemViewHolder are left unbound. The cast assumes the binding is
        // of this adapter's VDB type, and bindData receives whatever the subclass stored in
        // binding.
        if (holder instanceof ItemViewHolder) {
            bindData(((ItemViewHolder<VDB>) holder).binding, getItem(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindHolder(holder, position);
    }

    public static class ItemViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public B binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
