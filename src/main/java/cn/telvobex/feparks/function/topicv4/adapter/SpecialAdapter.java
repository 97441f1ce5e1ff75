/*
 * Lists topics as ranked rows on top of LoadMoreAdapter, which holds the items and supplies
 * createBinding. Each row shows its 1-based rank in a badge whose background marks the first three
 * places, followed by the topic title. A tap launches a page through WidgetEventMapper with the
 * topic's id, type and title as extras.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicNewListItemBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.topicv4.base.SpecialItem;
import cn.telvobex.feparks.function.topicv4.fragment.TopicUserStore;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public final class SpecialAdapter extends LoadMoreAdapter<SpecialItem> {
   private final Context context;

   public SpecialAdapter(Context context) {
      super(context);
      this.context = context;
   }

   public final Context getContext() {
      return this.context;
   }

   @Override
   public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
      return this.createItemViewHolder(parent, viewType);
   }

   @Override
   public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      final TopicNewListItemBinding binding = DataBindingUtil.bind(holder.itemView);
      final SpecialItem item = this.items.get(position);

      TextView number = binding.number;
      // The rank shown is position plus one, so position 0 reads 1.
      number.setText(String.valueOf(position + 1));
      int background;
      // Positions 0, 1 and 2 each get their own badge background; every later position, for
      // example position 5 shown as 6, shares the default one. The background is set on each bind,
      // so a recycled view never keeps an earlier rank's style.
      switch(position) {
      case 0:
         background = R.drawable.topic_selection_number_bg_1;
         break;
      case 1:
         background = R.drawable.topic_selection_number_bg_2;
         break;
      case 2:
         background = R.drawable.topic_selection_number_bg_3;
         break;
      default:
         background = R.drawable.topic_selection_number_bg_default;
      }

      number.setBackgroundResource(background);
      TextView title = binding.title;
      title.setText(item.getTitle());
      // The item code is 764 when the item's type equals the stored user id as a string and 763
      // otherwise; the extras are keyed topicId, topicType and title.
      binding.getRoot().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // the target page depends on whether the topic type matches the stored one
            (new WidgetEventMapper.WidgetEventBuilder(SpecialAdapter.this.getContext())).setItemCode(String.valueOf(TextUtils.equals(String.valueOf(TopicUserStore.Provider.getUserId()), item.getType())?764:763)).putExtra("topicId", item.getId()).putExtra("topicType", item.getType()).putExtra("title", item.getTitle()).launch();
         }
      });
   }

   /**
    * Inflates through the base class's createBinding; onCreateItemViewHolder delegates here, and
    * viewType is not used.
    */
   public SpecialAdapter.SpecialViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      ViewDataBinding binding = this.createBinding(R.layout.topic_new_list_item_layout, parent);
      View view = binding.getRoot();
      return new SpecialAdapter.SpecialViewHolder(view);
   }

   public static final class SpecialViewHolder extends RecyclerView.ViewHolder {
      public SpecialViewHolder(View itemView) {
         super(itemView);
      }
   }
}
