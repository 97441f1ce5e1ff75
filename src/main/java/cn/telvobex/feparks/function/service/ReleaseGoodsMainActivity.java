/*
 * Host fragment for publishing goods. It registers on EventBus, hides the loading mask, asks for
 * camera and storage permissions, and places a ReleaseGoodsPublishFragment in its container. A
 * toolbar text action opens ReleaseListActivity. A DelayedEvent with code 3, received while
 * registered between initFragment and onDestroy, opens the same list. Refused permissions show a
 * toast and close the host activity.
 */
package cn.telvobex.feparks.function.service;

import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.view.LoadingMaskView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

public class ReleaseGoodsMainActivity extends BaseFragment<ComplaintFormMainBinding> {

    @Override public int getLayout() {
        return R.layout.complaint_form_main;
    }

    @Override public void initFragment() {
        // Pairs with the unregister call in onDestroy. onEventMainThread receives DelayedEvent on
        // the main thread by EventBus's naming convention.
        EventBus.getDefault().register(this);   //注册EventBus
        setTitle("");
        ((LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view)).hide();
        // The subscriber gets a single Boolean, which is true only if camera, read and write
        // storage are all granted.
        new RxPermissions(getActivity())
                .request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(b -> onPermissionResult(b));
        // Uses the activity's fragment manager to place the publish form in this fragment's
        // container view. commitAllowingStateLoss avoids an exception after state has been saved.
        FragmentTransaction supportFragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
        supportFragmentManager.replace(binding.container.getId(), ReleaseGoodsPublishFragment.newInstance());
        supportFragmentManager.commitAllowingStateLoss();
    }

    /**
     * Turns the first menu item into a TextView action with 34 pixels of right padding. Tapping it
     * opens the release list.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_repair_main_publish, menu);
        MenuItem findGoods = menu.getItem(0);
        TextView findGoodTextView = new TextView(getContext());
        findGoodTextView.setTextColor(Color.parseColor(""));
        findGoodTextView.setText("");
        findGoods.setActionView(findGoodTextView);
        findGoodTextView.setPadding(0, 0, 34, 0);
        findGoodTextView.setOnClickListener(v -> openList(v));
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void openList(View view) {
        startActivity(ReleaseListActivity.createIntent(getContext()));
    }

    private void onPermissionResult(Boolean aBoolean) throws Exception {
        if (!aBoolean) {
            ToastUtils.showToast(getString(R.string.xt_qjrsxtyysy));
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //反注册EventBus
    }

    /**
     * Only code 3 opens the list. Codes 0 and 2, used elsewhere in this package, are ignored here.
     */
    public void onEventMainThread(DelayedEvent event) {
        if (3 == event.getCode()) {
            startActivity(ReleaseListActivity.createIntent(getContext()));
        }
    }

}
