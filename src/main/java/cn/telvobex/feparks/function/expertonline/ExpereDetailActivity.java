package cn.telvobex.feparks.function.expertonline;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * An expert's page: hosts ExpertDetailFragmentNew (the expert and the answered questions), which
 * reads the expert id from this activity's intent; the title bar's "提问" opens ExpertAskActivity.
 */
public class ExpereDetailActivity extends BaseActivity {

    public static Intent createIntent(Context context, String expertId) {
        Intent intent = new Intent(context, ExpereDetailActivity.class);
        intent.putExtra("expertId", expertId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComplaintFormMainBinding binding = DataBindingUtil.setContentView(this, R.layout.complaint_form_main);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.expert_online));
        toolbar.setNavigationOnClickListener(v -> finish());
        ((LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view)).setVisibility(View.GONE);
        // The fragment makes its own hidden toolbar the action bar (BaseFragment.setupToolbar); this
        // screen's bar takes it back, so that 提问 shows on the bar the user sees.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                setNavigationIcon(R.drawable.toolbar_new_black_back);
            }
        }, false);
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), new ExpertDetailFragmentNew())
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_ask, Menu.NONE, "提问").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_ask) {
            startActivity(ExpertAskActivity.createIntent(this, getIntent().getStringExtra("expertId")));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
