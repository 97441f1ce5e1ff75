/*
 * Lists selected topics as ranked rows on top of LoadMoreAdapter, with a header view inflated from
 * its own layout. Rows use the same item layout as SpecialAdapter. Each has a 1-based rank badge
 * whose background marks the first three places, the title, and a tap that launches a page through
 * WidgetEventMapper carrying the topic id, type and title.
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
import cn.telvobex.feparks.databinding.TopicNewListHeadBinding;
import cn.telvobex.feparks.databinding.TopicNewListItemBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.topicv4.base.TopicSelectionItem;
import cn.telvobex.feparks.function.topicv4.fragment.TopicUserStore;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public final class TopicSelectionAdapter extends LoadMoreAdapter<TopicSelectionItem> {
   private final Context context;

   public TopicSelectionAdapter(Context context) {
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
   protected View createHeaderView(Context context, ViewGroup viewGroup) {
      TopicNewListHeadBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.topic_new_list_head_layout, viewGroup, false);
      return binding.getRoot();
   }

   @Override
   public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      final TopicNewListItemBinding binding = DataBindingUtil.bind(holder.itemView);
      // items belongs to LoadMoreAdapter; position is used directly as the index into it and as
      // the source of the rank.
      final TopicSelectionItem item = this.items.get(position);

      TextView number = binding.number;
      number.setText(String.valueOf(position + 1));
      int background;
      // Example: position 1 shows 2 on the second-place background, and position 3 shows 4 on the
      // default one; setting the background on each bind keeps recycled views from carrying an old
      // rank's style.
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
            (new WidgetEventMapper.WidgetEventBuilder(TopicSelectionAdapter.this.getContext())).setItemCode(String.valueOf(TextUtils.equals(String.valueOf(TopicUserStore.Provider.getUserId()), item.getType())?764:763)).putExtra("topicId", item.getId()).putExtra("topicType", item.getType()).putExtra("title", item.getTitle()).launch();
         }
      });
   }

   /**
    * Built through the base class's createBinding; viewType is not used, so every row gets this
    * holder.
    */
   public TopicSelectionAdapter.TopicSelectionViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      ViewDataBinding binding = this.createBinding(R.layout.topic_new_list_item_layout, parent);
      View view = binding.getRoot();
      return new TopicSelectionAdapter.TopicSelectionViewHolder(view);
   }

   public static final class TopicSelectionViewHolder extends RecyclerView.ViewHolder {
      public TopicSelectionViewHolder(View itemView) {
         super(itemView);
      }
   }
}
