/*
 * Holds two views created once in the constructor and reused across binds: a vertical header
 * layout that buildInfoFloorView fills, and a TabLayout that sits in the tab row with one tab per
 * hall. The items are the halls. Each hall row gets its own four-column grid with a
 * ModuleGridAdapter, and binding a hall swaps in that hall's module list. Module taps reach
 * moduleClickListener through the inner grid adapter, tab selection goes to the listener given to
 * the constructor, and callers reach the tabs through getTabLayout.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ModuleItemBinding;
import cn.telvobex.feparks.function.perhomev4.floorview.InfoFloorView;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationResponse;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The service halls as one list: row 0 is the header (the message floor), row 1 a tab row with one
 * tab per hall, and each hall from row 2 on is its title over a grid of its modules. A tapped module
 * goes to the OnModuleClickListener.
 */
public class ServiceHallTabAdapter extends LoadMoreAdapter<ServiceHallVO> {

    public interface OnModuleClickListener {
        void onModuleClick(ModuleVO module);
    }

    /**
     * Any other view type builds a hall row, so this value must differ from every type the base
     * class returns for hall positions.
     */
    private static final int TYPE_TABS = 3;

    private final TabLayout tabLayout;
    private final LinearLayout headerLayout;
    private OnModuleClickListener moduleClickListener;

    public ServiceHallTabAdapter(Context context, TabLayout.OnTabSelectedListener tabSelectedListener) {
        super(context);
        // Created once here, so the same tab strip and its selection survive the tab row being
        // recycled or rebuilt.
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A null listener is allowed; tab selection is then reported to no one.
        if (tabSelectedListener != null) {
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
        // Built before any RecyclerView asks for the header, so buildInfoFloorView can fill it at
        // any time and createHeaderView always returns this same instance.
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setModuleClickListener(OnModuleClickListener listener) {
        this.moduleClickListener = listener;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Puts the message floor (the overlay floor that carries the counts) in the header and returns
     * it, or null when the response has none.
     */
    public InfoFloorView buildInfoFloorView(AllApplicationResponse response) {
        // Cleared first, so repeated calls replace the floor instead of stacking several floors.
        headerLayout.removeAllViews();
        if (response.getOverlyList() == null) {
            return null;
        }
        // Takes the first overlay floor that has a model map and ignores the rest. With floors
        // whose maps are null, set and set, only the second floor is shown and returned.
        for (FloorVO floor : response.getOverlyList()) {
            if (floor.getModelMap() != null) {
                InfoFloorView infoView = new InfoFloorView(context);
                infoView.setFloorVO(floor);
                headerLayout.addView(infoView);
                return infoView;
            }
        }
        return null;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        return headerLayout;
    }

    @Override
    public int getItemCount() {
        // Reports three positions beyond the halls, so 4 halls give 7. Position 1 is the tab row,
        // as getItemViewType shows.
        return items.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 1 ? TYPE_TABS : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TABS) {
            // A view can have only one parent, so the shared tabLayout is detached from any
            // earlier holder before a new holder wraps it; adding it again while attached would
            // throw.
            if (tabLayout.getParent() != null) {
                ((ViewGroup) tabLayout.getParent()).removeView(tabLayout);
            }
            return new RecyclerView.ViewHolder(tabLayout) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_service_list_header, parent, false);
        RecyclerView grid = view.findViewById(R.id.recycler_view);
        // Four modules per row. Nested scrolling is off so that the outer list does all the
        // scrolling.
        grid.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        grid.setNestedScrollingEnabled(false);
        // Each hall holder owns its grid adapter, and binding only swaps that adapter's data.
        grid.setAdapter(new ModuleGridAdapter());
        return new HallViewHolder(view, grid);
    }

    /**
     * Index 0 is the tab row; index i + 1 is hall i.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            bindTabs();
            return;
        }
        ServiceHallVO hall = items.get(position - 1);
        HallViewHolder hallHolder = (HallViewHolder) holder;
        hallHolder.titleText.setText(hall.getItemname());
        ModuleGridAdapter gridAdapter = (ModuleGridAdapter) hallHolder.grid.getAdapter();
        // A hall without children gets an empty list, so its grid shows nothing instead of failing
        // on null.
        gridAdapter.modules = hall.getChildList() != null ? hall.getChildList() : new ArrayList<ModuleVO>();
        gridAdapter.notifyDataSetChanged();
    }

    private void bindTabs() {
        // Tabs are rebuilt only when the count or any title differs from the halls, so a rebind
        // with unchanged halls keeps the current selection. With halls A, B and tabs A, B nothing
        // happens; with halls A, C the strip is cleared and A, C are added.
        boolean same = tabLayout.getTabCount() == items.size();
        for (int i = 0; same && i < items.size(); i++) {
            CharSequence text = tabLayout.getTabAt(i).getText();
            // String.valueOf turns a null name into the text "null", while a tab with no text
            // fails the check, so a hall with a null name forces a rebuild on every bind.
            same = text != null && text.toString().equals(String.valueOf(items.get(i).getItemname()));
        }
        if (same) {
            return;
        }
        tabLayout.removeAllTabs();
        for (ServiceHallVO hall : items) {
            // Passing false keeps each new tab unselected, so adding tabs does not select any of
            // them.
            tabLayout.addTab(tabLayout.newTab().setText(hall.getItemname()), false);
        }
    }

    static class HallViewHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final RecyclerView grid;

        HallViewHolder(View itemView, RecyclerView grid) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.title);
            this.grid = grid;
        }
    }

    /**
     * An inner class, not a static one, so each tap reads the outer moduleClickListener at that
     * moment. onBindItemViewHolder replaces modules as a whole list.
     */
    private class ModuleGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<ModuleVO> modules = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ModuleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.module_item, parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) {
            };
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ModuleVO module = modules.get(position);
            ModuleItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.setModule(module);
            binding.executePendingBindings();
            // The listener field is read on tap, so a listener set after binding still receives
            // the module.
            holder.itemView.setOnClickListener(v -> {
                if (moduleClickListener != null) {
                    moduleClickListener.onModuleClick(module);
                }
            });
        }

        @Override
        public int getItemCount() {
            return modules.size();
        }
    }
}
