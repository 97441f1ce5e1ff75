/*
 * Lists vote options and their result percentages in a RecyclerView, highlighting the options
 * marked as checked. onCreateViewHolder delegates to createHolder, which inflates the row layout
 * through data binding. onBindViewHolder delegates to bindItem, which sets each row's option text,
 * percentage and colours. The option list is fixed when the adapter is built, and getItemCount
 * reads its size.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.VoteResultItemBinding;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.topicv4.base.VoteOperations;

import java.util.ArrayList;
import java.util.List;

public final class VoteResultAdapter extends RecyclerView.Adapter {

	private List<VoteOperations> operations;

	private Context context;

	public VoteResultAdapter(Context mContext, List<VoteOperations> operations) {
		super();
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mContext, "mContext");
		this.context = mContext;
		this.operations = new ArrayList<VoteOperations>();
		// A null list becomes an empty ArrayList, so getItemCount returns 0. Otherwise the
		// caller's list is kept by reference, not copied.
		if (operations == null) {
			this.operations.clear();
		} else {
			this.operations = operations;
		}
	}

	public VoteResultHolder createHolder(ViewGroup parent, int viewType) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
		ViewDataBinding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_detail_vote_result_content_adapter_item_layout, parent, false);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) view, "DataBindingUtil.inflate<\u2026em_layout, parent, false)");
		View root = view.getRoot();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) root, "DataBindingUtil.inflate<\u2026yout, parent, false).root");
		return new VoteResultHolder(root);
	}

	public final void bindItem(VoteResultHolder holder, int position) {
		// DataBindingUtil.bind returns null when the row view does not come from a data-binding
		// layout. In that case the row is left as it was.
		ViewDataBinding bound = DataBindingUtil.bind(holder.itemView);
		if (bound == null) return;
		VoteResultItemBinding binding = (VoteResultItemBinding) bound;
		final VoteOperations item = operations.get(position);
		TextView content = binding.content;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) content, "binding.content");
		content.setText(item != null ? item.getContent() : null);
		TextView percentText = binding.percent;
		// A null or empty percentage is shown as "0.00%". Any other value is shown exactly as
		// received.
		percentText.setText(TextUtils.isEmpty(item != null ? item.getPercent() : null) ? "0.00%" : item != null ? item.getPercent() : null);
		// A checked option gets white text on the success background, and any other option gets
		// #ff333333 text on the plain background. Both properties are set on every bind, so a
		// recycled row never keeps the previous option's styling.
		percentText.setTextColor(StyleUtils.parseColor((item != null ? item.isChecked() : false) ? "#ffffff" : "#ff333333"));
		binding.percent.setBackgroundResource((item != null ? item.isChecked() : false) ? R.drawable.topic_detail_vote_content_item_success_bg : R.drawable.topic_detail_vote_content_item_bg);
	}

	@Override
	public int getItemCount() {
		return operations.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((cn.telvobex.feparks.function.topicv4.adapter.VoteResultAdapter.VoteResultHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public static final class VoteResultHolder extends RecyclerView.ViewHolder {

		public VoteResultHolder(View itemView) {
			super(itemView);
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		}
	}

}
