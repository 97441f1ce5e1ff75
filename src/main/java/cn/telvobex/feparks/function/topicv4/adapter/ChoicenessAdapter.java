/*
 * Shows a list of ChoicenessItem titles in a RecyclerView and reports a tap on a row to a
 * TopicClickListener, passing that item's type, id and title. onCreateViewHolder delegates to
 * createHolder, which inflates the row layout through data binding. onBindViewHolder delegates to
 * bindItem, which looks up the row's binding, sets the title and installs a click handler for that
 * position. The item list is fixed when the adapter is built, and getItemCount reads its size.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ChoicenessMoreItemBinding;
import cn.telvobex.feparks.function.topicv4.base.ChoicenessItem;
import cn.telvobex.feparks.function.topicv4.holder.TopicClickListener;

import java.util.ArrayList;
import java.util.List;

public final class ChoicenessAdapter extends RecyclerView.Adapter {

	private List<ChoicenessItem> items;

	private final TopicClickListener clickListener;

	public ChoicenessAdapter(List<ChoicenessItem> items, TopicClickListener clickListener) {
		super();
		this.clickListener = clickListener;
		// A null list becomes an empty ArrayList, so getItemCount returns 0. Otherwise the
		// caller's list is kept by reference, not copied, so changes the caller makes to it show
		// up once the adapter is notified.
		this.items = new ArrayList<ChoicenessItem>();
		if (items == null) {
			this.items.clear();
		} else {
			this.items = items;
		}
	}

	public final TopicClickListener getClickListener() {
		return clickListener;
	}

	public ChoicenessHolder createHolder(ViewGroup parent, int viewType) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
		View view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_choiceness_more_item_holder_layout, parent, false).getRoot();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) view, "DataBindingUtil.inflate<\u2026 parent, false).getRoot()");
		return new ChoicenessHolder(view);
	}

	public final void bindItem(ChoicenessHolder holder, int position) {
		// DataBindingUtil.bind returns null when the row view does not come from a data-binding
		// layout. In that case the row is left untouched.
		ViewDataBinding bound = DataBindingUtil.bind(holder.itemView);
		if (bound == null) return;
		ChoicenessMoreItemBinding binding = (ChoicenessMoreItemBinding) bound;
		// A null entry in the list still binds, showing no title.
		final ChoicenessItem item = items.get(position);
		TextView title = binding.title;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) title, "binding.title");
		title.setText(item != null ? item.getTitle() : null);
		// Each bind replaces the row's click handler with one that captures this position's item.
		// A recycled row therefore never reports the item it showed before.
		binding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				TopicClickListener clickListener = ChoicenessAdapter.this.getClickListener();
				if (clickListener != null) {
					clickListener.onItemClick(item.getType(), item.getId(), item.getTitle());
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ChoicenessHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public static final class ChoicenessHolder extends RecyclerView.ViewHolder {

		public ChoicenessHolder(View itemView) {
			super(itemView);
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		}
	}

}
