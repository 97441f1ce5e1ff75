/*
 * Binds a Subjects entry to a vertical list. Each bind gives the binding's RecyclerView a new
 * LinearLayoutManager and a new SubjectsAdapter, built from the holder's context, the entry's list
 * and this holder. Creator inflates the layout through TopicViewHolder.factory, so the binding
 * exists.
 */
package cn.telvobex.feparks.function.topicv4.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicSubjectsBinding;
import cn.telvobex.feparks.function.topicv4.adapter.SubjectsAdapter;
import cn.telvobex.feparks.function.topicv4.base.Subjects;

import java.util.List;

public final class SubjectsViewHolder extends TopicViewHolder<Subjects, TopicSubjectsBinding> {
    public static final Creator creator = new Creator();

    @Override
    public void bind(Subjects data, int position) {
        TopicSubjectsBinding binding = getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                Context context = getContext();
                // The layout manager is replaced on every bind, before the adapter is set.
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            }
        }
        binding = getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                Context context = getContext();
                // The context comes from the item view in TopicViewHolder's constructor. If it is
                // null, bind ends with a NullPointerException before any adapter is set.
                if (context == null) {
                    throw new NullPointerException();
                }
                // A null entry passes a null list to the adapter instead of stopping the bind.
                List list = data != null ? data.getList() : null;
                recyclerView.setAdapter(new SubjectsAdapter(context, list, this));
            }
        }
    }

    public SubjectsViewHolder(View view) {
        super(view);
    }

    public static final class Creator {
        public final SubjectsViewHolder create(ViewGroup parent) {
            return new SubjectsViewHolder(TopicViewHolder.factory.inflate(parent, R.layout.topic_new_subjects_item_holder_layout));
        }

        private Creator() {
        }
    }
}
