package cn.telvobex.feparks.function.find.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityJoinerItemBinding;
import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The joiners already signed up for an activity, each row with an edit and a cancel button that
 * are handed to the listener.
 */
public class ActivityJoinerAdapter2 extends RecyclerView.Adapter<ActivityJoinerAdapter2.JoinerViewHolder> {

    public interface OnJoinerActionListener {
        void onEditJoiner(ActivityJoinerVO data);

        void onCancelJoiner(ActivityJoinerVO data);
    }

    private final List<ActivityJoinerVO> joiners = new ArrayList<>();
    private final OnJoinerActionListener listener;

    // The seat limit is shown by the screen's header, not by the rows.
    public ActivityJoinerAdapter2(int maxCount, OnJoinerActionListener listener) {
        this.listener = listener;
    }

    static class JoinerViewHolder extends RecyclerView.ViewHolder {
        final ActivityJoinerItemBinding binding;

        JoinerViewHolder(ActivityJoinerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setJoiners(List<ActivityJoinerVO> list) {
        joiners.clear();
        if (list != null) {
            joiners.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public JoinerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActivityJoinerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.joiner_item_4, parent, false);
        return new JoinerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(JoinerViewHolder holder, int position) {
        final ActivityJoinerVO vo = joiners.get(position);
        holder.binding.setActivityJoiner(vo);
        holder.binding.executePendingBindings();
        // arrowIcon is the layout's del button and dotView its edit button
        holder.binding.arrowIcon.setOnClickListener(v -> listener.onCancelJoiner(vo));
        holder.binding.dotView.setOnClickListener(v -> listener.onEditJoiner(vo));
    }

    @Override
    public int getItemCount() {
        return joiners.size();
    }
}
