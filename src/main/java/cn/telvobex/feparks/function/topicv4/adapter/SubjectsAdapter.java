/*
 * Shows subject rows, each with a title, a horizontal list of that subject's topics and a more
 * button. bindSubjects installs a ChoicenessAdapter2 over item.getTopicList() in the row's inner
 * RecyclerView and gives it the same TopicClickListener. Taps on inner topics and on more
 * therefore reach one handler. The more button reports the stored user id as the type argument,
 * while inner topic taps report each topic's own type.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicNewSubjectsItemBinding;
import cn.telvobex.feparks.function.topicv4.base.SubjectsItem;
import cn.telvobex.feparks.function.topicv4.fragment.TopicUserStore;
import cn.telvobex.feparks.function.topicv4.holder.TopicClickListener;

import java.util.ArrayList;
import java.util.List;

public final class SubjectsAdapter extends RecyclerView.Adapter {
   private final TopicClickListener listener;
   private Context context;
   /**
    * The caller's list kept by reference, or an empty list for null.
    */
   private List<SubjectsItem> subjects;

   public SubjectsAdapter(Context context, List<SubjectsItem> subjects, TopicClickListener listener) {
      super();
      this.context = context;
      this.listener = listener;
      this.subjects = new ArrayList<>();
      if(subjects == null) {
         this.subjects.clear();
      } else {
         this.subjects = subjects;
      }

   }

   /**
    * Static accessor used by the more button's click handler.
    */
   public static final TopicClickListener listenerOf(SubjectsAdapter adapter) {
      return adapter.listener;
   }

   public SubjectsAdapter.SubjectsViewHolder createSubjectsViewHolder(ViewGroup parent, int viewType) {
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_new_subjects_item_layout, parent, false);
      return new SubjectsAdapter.SubjectsViewHolder(binding.getRoot());
   }

   public void bindSubjects(SubjectsAdapter.SubjectsViewHolder holder, int position) {
      final TopicNewSubjectsItemBinding binding = DataBindingUtil.bind(holder.itemView);
      if(binding != null) {
         final SubjectsItem item = this.subjects.get(position);
         TextView title = binding.title;
         title.setText(item.getTitle());
         RecyclerView recyclerView = binding.recyclerView;
         // A new horizontal layout manager and inner adapter are made on each bind, replacing
         // whatever a recycled row showed; a null topic list gives an empty inner list because
         // ChoicenessAdapter2 substitutes an empty list.
         LinearLayoutManager manager = new LinearLayoutManager(this.context);
         manager.setOrientation(LinearLayoutManager.HORIZONTAL);
         recyclerView.setLayoutManager(manager);
         recyclerView = binding.recyclerView;
         recyclerView.setAdapter(new ChoicenessAdapter2(item.getTopicList(), this.listener));
         binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               TopicClickListener clickListener = SubjectsAdapter.listenerOf(SubjectsAdapter.this);
               if(clickListener != null) {
                  // The subject's id and title are sent with the stored user id in place of a
                  // topic type; a null listener makes the tap do nothing.
                  clickListener.onTopicClick(String.valueOf(TopicUserStore.Provider.getUserId()), item.getId(), item.getTitle());
               }

            }
         });
      }

   }

   @Override
   public int getItemCount() {
      return this.subjects.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindSubjects((SubjectsAdapter.SubjectsViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createSubjectsViewHolder(parent, viewType);
   }

   public static final class SubjectsViewHolder extends RecyclerView.ViewHolder {
      public SubjectsViewHolder(View itemView) {
         super(itemView);
      }
   }
}
