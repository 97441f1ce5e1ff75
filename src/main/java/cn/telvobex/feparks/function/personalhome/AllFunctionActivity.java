/*
 * Shows a list of modules, passed in through the launching intent, as a four-column grid built in
 * code with no layout file. Tapping a cell hands that module to ModuleNavigator.openModule.
 * Callers should build the intent with newIntent so that the extra key and type match what
 * onCreate reads back.
 */
package cn.telvobex.feparks.function.personalhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import cn.telvobex.feparks.function.homepage.adapter.FunctionGridAdapter;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.component.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** All function modules of the home page in one grid; a tap opens the module as the home grid does. */
public class AllFunctionActivity extends BaseActivity {
    private static final String EXTRA_MODULES = "modules";

    public static Intent newIntent(Context context, List<ModuleVO> modules) {
        // The list is copied into an ArrayList because putExtra needs a Serializable here.
        // onCreate casts it back to a List of ModuleVO.
        return new Intent(context, AllFunctionActivity.class).putExtra(EXTRA_MODULES, new ArrayList<>(modules));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        final FunctionGridAdapter adapter = new FunctionGridAdapter(this, 1);
        grid.setAdapter(adapter);
        adapter.resetItems((List<ModuleVO>) getIntent().getSerializableExtra(EXTRA_MODULES));
        grid.setOnItemClickListener((parent, view, position, id) -> ModuleNavigator.openModule(this, adapter.getItem(position)));
        setContentView(grid);
    }
}
