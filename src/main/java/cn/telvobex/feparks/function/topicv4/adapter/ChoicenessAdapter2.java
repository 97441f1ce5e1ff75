/*
 * Shows a list of topic cards, each with a title and a rounded image, and passes a tap on a card
 * to a shared TopicClickListener. RecyclerView calls onCreateViewHolder and onBindViewHolder,
 * which hand off to createChoicenessViewHolder and bindChoiceness. The listener is read through
 * listenerOf at the moment of the tap, not at bind time. SubjectsAdapter builds one of these
 * adapters for each subject row's horizontal list.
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
import cn.telvobex.feparks.databinding.TopicNewSubjectsSubItemBinding;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.topicv4.base.ChoicenessItem;
import cn.telvobex.feparks.function.topicv4.holder.TopicClickListener;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class ChoicenessAdapter2 extends RecyclerView.Adapter {
   /**
    * Either the caller's own list, kept by reference, or a fresh empty list when null was passed;
    * getItemCount reads its size, so a null input shows zero cards.
    */
   private List<ChoicenessItem> items;
   private final TopicClickListener listener;

   public ChoicenessAdapter2(List<ChoicenessItem> items, TopicClickListener listener) {
      super();
      this.listener = listener;
      this.items = new ArrayList<>();
      if(items == null) {
         this.items.clear();
      } else {
         this.items = items;
      }

   }

   /**
    * Static accessor the click callback uses to read the listener of the adapter that bound the
    * row.
    */
   public static final TopicClickListener listenerOf(ChoicenessAdapter2 adapter) {
      return adapter.listener;
   }

   public ChoicenessAdapter2.ChoicenessViewHolder createChoicenessViewHolder(ViewGroup parent, int viewType) {
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_new_subjects_sub_item_layout, parent, false);
      return new ChoicenessAdapter2.ChoicenessViewHolder(binding.getRoot());
   }

   public void bindChoiceness(ChoicenessAdapter2.ChoicenessViewHolder holder, int position) {
      // Binds to the view inflated in createChoicenessViewHolder; if the view has no binding,
      // nothing is set and the row keeps whatever it showed before.
      final TopicNewSubjectsSubItemBinding binding = DataBindingUtil.bind(holder.itemView);
      if(binding != null) {
         final ChoicenessItem item = this.items.get(position);
         TextView title = binding.title;
         title.setText(item.getTitle());
         // The stored image path is turned into a full address by StyleUtils before loading.
         ImageLoader.displayRoundImage(binding.image, StyleUtils.buildFullUrl(item.getImgUrl()));
         // The handler captures this row's item, so a tap reports the type, id and title of the
         // item most recently bound to this view.
         binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               TopicClickListener clickListener = ChoicenessAdapter2.listenerOf(ChoicenessAdapter2.this);
               // A null listener makes the tap do nothing.
               if(clickListener != null) {
                  clickListener.onTopicClick(item.getType(), item.getId(), item.getTitle());
               }

            }
         });
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only creates ChoicenessViewHolder.
      this.bindChoiceness((ChoicenessAdapter2.ChoicenessViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createChoicenessViewHolder(parent, viewType);
   }

   public static final class ChoicenessViewHolder extends RecyclerView.ViewHolder {
      public ChoicenessViewHolder(View itemView) {
         super(itemView);
      }
   }
}
