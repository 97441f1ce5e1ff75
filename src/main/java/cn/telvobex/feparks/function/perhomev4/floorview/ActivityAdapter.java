/*
 * Binds activity items from the base adapter's dataSet into list rows, reusing each row's binding
 * through the view tag. Tapping a row's card launches a widget event with item code 3001 and that
 * activity's id.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityItemBaseBinding;
import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class ActivityAdapter extends BaseListAdapter<ActivityVO> {

    private Context context;

    public ActivityAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public static class ActivityViewHolder {
        public ActivityItemBaseBinding binding;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityViewHolder holder;
        // A row is inflated only when there is no view to reuse, and its holder is stored as the
        // tag so later calls recover the binding from convertView.
        if (convertView == null) {
            holder = new ActivityViewHolder();
            ActivityItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                    , R.layout.home_floor_act_list_item, parent, false);
            holder.binding = binding;
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (ActivityViewHolder) convertView.getTag();
        }
        // The listener is replaced on every bind, so a reused row opens the activity at its
        // current position.
        holder.binding.cardView.setOnClickListener(v -> onActivityClick(position, v));
        holder.binding.setActivity(dataSet.get(position));
        holder.binding.executePendingBindings();

        return holder.binding.getRoot();
    }


    private void onActivityClick(int position, View v) {
        // The activity is looked up in dataSet when the tap happens, not when the row was bound.
        new WidgetEventMapper.WidgetEventBuilder(context)
                .setItemCodeFromInt(Integer.valueOf(3001))
                .setBizId(dataSet.get(position).getId())
                .launch();
    }

}
