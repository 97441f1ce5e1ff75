/*
 * Shows a paged list of ShoppingVO goods. LoadMoreAdapter supplies the items list and calls the
 * item create and bind hooks here, each row keeps its ShopListItemBinding on ShoppingViewHolder,
 * and taps go to an optional click listener.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ShopListItemBinding;
import cn.telvobex.feparks.model.vo.ShoppingVO;
import cn.telvobex.feparks.model.vo.SkusVo;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ShoppingAdapter extends LoadMoreAdapter<ShoppingVO> {

	public ShoppingAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, final int viewType) {
		ShopListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.shop_list_item, parent, false);
		ShoppingViewHolder viewHolder = new ShoppingViewHolder(binding.getRoot());
		// The binding is stored on the holder, so binding a row needs no view lookup.
		viewHolder.binding = binding;
		return viewHolder;
	}

	@Override
	public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		ShoppingViewHolder holder = (ShoppingViewHolder) viewHolder;
		holder.binding.setVo(items.get(position));
		// The thumbnail URL goes to the loader unchanged, with no placeholder.
		ImageLoader.displayImage(holder.binding.thumb, items.get(position).getThumb());
		// Only the first sku is bound, and it is cleared when the list has none.
		if (items.get(position).getSkus() != null && items.get(position).getSkus().size() > 0) {
			holder.binding.setSku((SkusVo) items.get(position).getSkus().get(0));
		} else {
			holder.binding.setSku(null);
		}
		// position is captured at bind time, so a tap reports the item that was at that index when
		// the row was bound. The listener is read on click, so setting it later still applies.
		holder.binding.itemContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (clickListener != null) {
					clickListener.click(items.get(position));
				}
			}
		});
		// OR-ing the flag keeps the paint's other flags and strikes through the old price;
		// rebinding leaves it set.
		holder.binding.oldPrice.getPaint().setFlags(holder.binding.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	public void setClickListener(ShoppingClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Null until setClickListener is called, and taps are ignored until then.
	 */
	private ShoppingClickListener clickListener;

	public interface ShoppingClickListener {
		void click(ShoppingVO good);
	}

	public static class ShoppingViewHolder extends RecyclerView.ViewHolder {
		public ShopListItemBinding binding;
		public ShoppingViewHolder(View view){
			super(view);
		}
	}
}
