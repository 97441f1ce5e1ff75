/*
 * Hosts one join screen for an activity and picks which fragment to show from the integer type
 * extra. The activity detail travels in the same intent. The choice is made once in onCreate, and
 * results that reach the activity are handed on to that fragment.
 */
package cn.telvobex.feparks.function.find.join;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NewActJoinLayoutBinding;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.BaseFragment;

/**
 * 活动：参与
 */
@ActivityConfig(enabled = true)
public class NewActJoinActivity extends BaseActivity {
    public static String historyListKey = "HISTORY_LIST";

    /**
     * onCreate reads the type back to choose the fragment. The detail travels as a Serializable
     * extra under PARAM.
     */
    public static Intent createIntent(Context context, ActivityDetailResponse activityDetail, int
            enterpriseMaxNums) {
        Intent intent = new Intent(context, NewActJoinActivity.class);
        intent.putExtra("PARAM", activityDetail);
        intent.putExtra("type", enterpriseMaxNums);
        return intent;
    }

    private Fragment currentFragment;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that reach the activity are also passed to the hosted fragment.
        if (currentFragment != null)
            currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDetailResponse detail = (ActivityDetailResponse) getIntent()
                .getSerializableExtra("PARAM");
        // A missing type defaults to 12, which is the personal join fragment.
        int tipe = getIntent().getIntExtra("type", 12);

        NewActJoinLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout
                .new_act_join_layout);
        BaseFragment fragment = null;

        // Types 13 and 9 also pass detail.getUnitPersonInt() as the seat limit. Any type not
        // listed falls through to the same list fragment as type 9.
        if (tipe == 12) {
            fragment = ActJoinPersonalFragment.newInstance(detail);
        } else if (tipe == 8 || tipe == 11) {
            fragment = ActJoinOrgFragment.newInstance(detail);
        } else if (tipe == 10) {
            fragment = ActJoinEnterpriseFragment.newInstance(detail);
        } else if (tipe == 13) {
            fragment = ActJoinDetailFragment.newInstance(detail.getUnitPersonInt(), detail);
        } else if (tipe == 9) {
            fragment = ActJoinListFragment.newInstance(detail.getUnitPersonInt(), detail.getId() + "",
                    tipe, detail);
        } else {
            fragment = ActJoinListFragment.newInstance(detail.getUnitPersonInt(), detail.getId() + "",
                    tipe, detail);
        }
        // Kept so onActivityResult can forward results to it.
        currentFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace leaves the chosen fragment as the only one in the container.
        transaction.replace(binding.container.getId(), currentFragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.cancel();
    }

}
