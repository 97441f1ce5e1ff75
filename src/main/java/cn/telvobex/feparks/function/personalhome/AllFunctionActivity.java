package cn.telvobex.feparks.function.personalhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.homepage.adapter.FunctionGridAdapter;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.component.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every function of the legacy home page in one grid (that page shows the first eleven and this
 * entry); a tap opens the function.
 */
public class AllFunctionActivity extends BaseActivity {

    public static Intent newIntent(Context context, List<ModuleVO> modules) {
        Intent intent = new Intent(context, AllFunctionActivity.class);
        intent.putExtra("modules", new ArrayList<>(modules));
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_function_activity);
        FunctionGridAdapter adapter = new FunctionGridAdapter(this, 1);
        GridView grid = findViewById(R.id.all_function_grid);
        grid.setAdapter(adapter);
        adapter.resetItems((List<ModuleVO>) getIntent().getSerializableExtra("modules"));
        grid.setOnItemClickListener((parent, view, position, id) -> ModuleNavigator.openModule(this, adapter.getItem(position)));
    }
}
