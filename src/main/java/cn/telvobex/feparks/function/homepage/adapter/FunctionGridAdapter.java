/*
 * Adapts a list of ModuleVO to grid cells with data binding, choosing the cell layout from the
 * style fixed at construction. Each new cell's binding is kept as its root view's tag, so a
 * recycled cell skips inflating and is only rebound.
 */
package cn.telvobex.feparks.function.homepage.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ModuleItemBinding;
import cn.telvobex.feparks.databinding.ModuleItemCompactBinding;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

/**
 * Grid of function modules (icon and name) on the home pages. Style 1 draws the full module item,
 * any other style the compact one. Written from its callers.
 */
public class FunctionGridAdapter extends BaseListAdapter<ModuleVO> {
    private final int style;

    public FunctionGridAdapter(Context context, int style) {
        super(context);
        this.style = style;
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup parent) {
        ViewDataBinding binding;
        if (recycledView == null) {
            // Style 1 picks module_item; any other value, such as 0 or 2, picks
            // module_item_compact.
            int layout = style == 1 ? R.layout.module_item : R.layout.module_item_compact;
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ViewDataBinding) recycledView.getTag();
        }
        // The binding's class, not the style field, picks the setter, since the two generated
        // binding types share no setModule method.
        if (binding instanceof ModuleItemBinding) {
            ((ModuleItemBinding) binding).setModule(dataSet.get(position));
        } else {
            ((ModuleItemCompactBinding) binding).setModule(dataSet.get(position));
        }
        // Applies the new module at once, so the recycled cell already shows it when it is
        // returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
