/*
 * Shows a home-page grid of function modules from a FloorVO. setFloorVO reads the module list from
 * the floor's model map and hides the whole view when it is missing or empty. Otherwise it
 * installs a click handler and feeds at most twelve items to a reused FunctionGridAdapter. A tap
 * on an item whose item code parses to 999 goes to an optional OnAllFunctionClickListener set by
 * the host; any other item opens through ModuleNavigator.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FunctionGridBinding;
import cn.telvobex.feparks.function.homepage.adapter.FunctionGridAdapter;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页GRID布局模块
 */

public class FunctionGridFloorView extends LinearLayout {

    private Context context;
    private FunctionGridBinding binding;

    /**
     * Callback for the host to react to the item with code 999; with no listener registered, that
     * tap does nothing.
     */
    public interface OnAllFunctionClickListener {
        void onAllFunctionClick();
    }

    public FunctionGridFloorView(Context context) {
        this(context, null);
    }

    public FunctionGridFloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * Returns null, not an empty list, when the model map is missing, because the
     * NullPointerException is caught; setFloorVO treats null and empty alike.
     */
    public List<ModuleVO> getFunctionList(FloorVO floorVO) {
        try {
            List<ModuleVO> result = floorVO.getModelMap().getModuleFunctionList();
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * position indexes into the full list; the adapter shows the first twelve entries in the same
     * order, so every visible position maps to the same element.
     */
    private void onItemClick(List<ModuleVO> data, AdapterView<?> parent, View view, int position, long id) {
        ModuleVO moduleVO = data.get(position);
        if (999 == StringUtils.parseInt(moduleVO.getItemcode())) {
            if (listener != null) {
                listener.onAllFunctionClick();
            }
        } else {
            ModuleNavigator.openModule(context, moduleVO);
        }
    }

    private void setData(List<ModuleVO> moduleVOList) {
        FunctionGridAdapter adapter;
        // The adapter is created on first use and reused afterwards, so later setFloorVO calls
        // only swap its items.
        if (binding.functionGrid.getAdapter() == null) {
            adapter = new FunctionGridAdapter(context, 1);
            binding.functionGrid.setAdapter(adapter);
        } else {
            adapter = ((FunctionGridAdapter) binding.functionGrid.getAdapter());
        }
        //gridview最多显示12个
        int size = moduleVOList.size();
        List<ModuleVO> showData = new ArrayList<>();
        // Copies the first min(size, 12) items; for example, 15 modules yield items 0 to 11, and 5
        // modules yield all 5.
        for (int i = 0; i < size; i++) {
            if (i < 12) {
                showData.add(moduleVOList.get(i));
            } else {
                break;
            }
        }
        adapter.resetItems(showData);
    }

    private void setListener(final List<ModuleVO> data) {
        binding.functionGrid.setOnItemClickListener((parent, view, position, id) -> onItemClick(data, parent, view, position, id));
    }

    public void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so the root can be added below with explicit layout parameters
        // instead of those from the XML.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_floor_function_grid_view, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(binding.getRoot(), layoutParams);
    }

    public void setFloorVO(FloorVO floorVO) {
        final List<ModuleVO> functionVOList = getFunctionList(floorVO);
        if (functionVOList == null || functionVOList.size() == 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        setListener(functionVOList);
        setData(functionVOList);
    }

    /**
     * Stays null until setFunctionGridViewClickListener is called; onItemClick checks for that
     * before calling it.
     */
    private OnAllFunctionClickListener listener;

    public void setFunctionGridViewClickListener(OnAllFunctionClickListener listener) {
        this.listener = listener;
    }
}
