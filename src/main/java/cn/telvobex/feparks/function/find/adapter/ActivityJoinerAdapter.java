/*
 * Shows the joiners that can be picked for an activity in a RecyclerView and tracks which of them
 * are selected. The host adds rows through addJoiner, addJoiners or updateJoiner, and each of
 * these refreshes the whole list. Tapping a row toggles its selection within the maxCount limit.
 * Delete removes the row, and after a delete or a selection change the listener receives the
 * recomputed selected list. Edit stamps the row's position on the value object so that a later
 * updateJoiner call can put the edited copy back in the same slot.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActJoinItemBinding;
import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;
import cn.telvobex.feparks.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityJoinerAdapter extends RecyclerView.Adapter {

    /**
     * Callbacks to the host. onSelectionChanged always receives a freshly filtered list of
     * selected joiners, and onJoinerModify receives the value object with its modify position
     * already set.
     */
    public interface OnJoinerActionListener {
        void onSelectionChanged(List<ActivityJoinerVO> list);

        void onJoinerModify(ActivityJoinerVO vo);
    }

    private List<ActivityJoinerVO> joiners = new ArrayList<>();
    /**
     * Upper bound on how many joiners can be selected at once; zero or a negative value turns the
     * check off.
     */
    private int maxCount;
    private OnJoinerActionListener listener;

    public ActivityJoinerAdapter(int maxCount, OnJoinerActionListener listener) {
        this.maxCount = maxCount;
        this.listener = listener;
    }

    public class JoinerViewHolder extends RecyclerView.ViewHolder {
        ActJoinItemBinding binding;

        public JoinerViewHolder(ActJoinItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    @Override
    public JoinerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActJoinItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.new_act_join_enterprise_item_content, parent, false);
        return new JoinerViewHolder(binding);
    }

    /**
     * Positions past the end are ignored. The full notifyDataSetChanged rebinds every row, so the
     * positions captured by the click lambdas are refreshed after the shift.
     */
    private void removeJoiner(int position) {
        if (position < joiners.size()) {
            joiners.remove(position);
            notifyDataSetChanged();
        }
    }

    public List<ActivityJoinerVO> getSelectedJoiners() {
        // With an empty list the backing list itself is returned rather than a new one.
        if (joiners == null || joiners.isEmpty()) {
            return joiners;
        }
        List<ActivityJoinerVO> selectedList = new ArrayList<>();
        for (ActivityJoinerVO vo : joiners) {
            if (vo.isSelected()) {
                selectedList.add(vo);
            }
        }
        return selectedList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((JoinerViewHolder) holder, position);
    }

    private void onDeleteClick(int position, View view) {
        removeJoiner(position);
        if (listener != null) {
            listener.onSelectionChanged(getSelectedJoiners());
        }
    }

    private void onModifyClick(ActivityJoinerVO vo, final int position, View view) {
        if (listener != null) {
            // The position is stored only when a listener exists, because updateJoiner reads it
            // later to replace this row.
            vo.setModifyPostion(position);
            listener.onJoinerModify(vo);
        }
    }

    private void onSelectClick(ActivityJoinerVO vo, JoinerViewHolder holder, View view) {
        // the limit only applies when selecting, never when deselecting
        if (!vo.isSelected() && maxCount > 0 && maxCount <= getSelectedJoiners().size()) {
            ToastUtils.showToast("活动人数不能大于" + maxCount + "人");
            return;
        }
        vo.setIsSelected(!vo.isSelected());
        // The icon is updated directly instead of rebinding the row, so the rest of the list is
        // left untouched.
        holder.binding.checkIcon.setSelected(vo.isSelected());
        if (listener != null) listener.onSelectionChanged(getSelectedJoiners());
    }

    public void bindItem(JoinerViewHolder holder, int position) {
        final ActivityJoinerVO vo = joiners.get(position);
        holder.binding.setJoiner(vo);
        holder.binding.executePendingBindings();
        // The check state is reapplied on every bind because holders are recycled and would
        // otherwise keep the previous row's state.
        holder.binding.checkIcon.setSelected(vo.isSelected());
        holder.binding.deleteButton.setOnClickListener((view) ->
                this.onDeleteClick(position, view));
        holder.binding.editButton.setOnClickListener((view) ->
                this.onModifyClick(vo, position, view));
        holder.binding.joinerLayout.setOnClickListener((view) ->
                this.onSelectClick(vo, holder, view));
    }

    public void addJoiner(ActivityJoinerVO vo) {
        joiners.add(vo);
        notifyDataSetChanged();
    }

    public void updateJoiner(ActivityJoinerVO vo, boolean isUpdate) {
        // The edited object replaces the slot only when its stored position is still in range.
        // Example: with five rows, position 2 is replaced, while position 5 or -1 falls through
        // and the object is appended.
        if (isUpdate && vo != null && vo.getModifyPostion() >= 0 && vo.getModifyPostion() < joiners.size()) {
            joiners.set(vo.getModifyPostion(), vo);
        } else {
            joiners.add(vo);
        }
        notifyDataSetChanged();
    }

    public void addJoiners(List<ActivityJoinerVO> vos) {
        joiners.addAll(vos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return joiners.size();
    }
}
