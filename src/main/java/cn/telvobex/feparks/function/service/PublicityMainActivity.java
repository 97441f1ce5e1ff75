/*
 * Host fragment for adding a publicity item. It hides the loading mask, asks for camera and
 * storage permissions, and places a PublicityAddFragment in its container. A toolbar text action
 * opens PublicityMainListActivity. The fragment is also registered on EventBus from initFragment
 * until onDestroy, and opens the same list when a DelayedEvent with code 2 arrives. A refused
 * permission request shows a toast and closes the host activity.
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
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.view.LoadingMaskView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

@ActivityConfig(enabled = true)
public class PublicityMainActivity extends BaseFragment<ComplaintFormMainBinding> {

    @Override public int getLayout() {
        return R.layout.complaint_form_main;
    }

    @Override public void initFragment() {
        setTitle("");
        // Pairs with the unregister call in onDestroy. The handler name onEventMainThread follows
        // EventBus's convention for delivery on the main thread.
        EventBus.getDefault().register(this);   //注册EventBus
        ((LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view)).hide();
        // RxPermissions emits a single Boolean for the whole request, which is true only if all
        // three permissions are granted.
        new RxPermissions(getActivity())
                .request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(b -> onPermissionResult(b));

        // Uses the activity's fragment manager rather than a child manager, placing the add form
        // in this fragment's container view. commitAllowingStateLoss avoids an exception if the
        // activity state has already been saved.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(binding.container.getId(), PublicityAddFragment.newInstance());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Turns the first menu item into a TextView action with 34 pixels of right padding. Tapping it
     * opens the publicity list.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_repair_main_publish, menu);
        MenuItem publish = menu.getItem(0);
        TextView publishView = new TextView(getContext());
        publishView.setTextColor(Color.parseColor(""));
        publishView.setText("");
        publish.setActionView(publishView);
        publishView.setPadding(0, 0, 34, 0);
        publishView.setOnClickListener(v -> openList(v));
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void openList(View view) {
        startActivity(PublicityMainListActivity.createIntent(getContext()));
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
     * Only code 2 opens the list. Other codes, such as 0 from OnlineAskPublishActivity or 3
     * handled by ReleaseGoodsMainActivity, are ignored here.
     */
    public void onEventMainThread(DelayedEvent event) {
        if (2 == event.getCode()) {
            startActivity(PublicityMainListActivity.createIntent(getContext()));
        }
    }

}
