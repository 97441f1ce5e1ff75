/*
 * An activity that shows the publicity list. It reuses the complaint form layout, hides its
 * loading mask, asks for camera and storage permissions, and places a PublicityListFragment in the
 * container. Refused permissions show a toast and close it, and the toolbar's navigation button
 * closes it directly.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.NewBaseActivity;
import cn.telvobex.support.view.LoadingMaskView;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PublicityMainListActivity extends NewBaseActivity<ComplaintFormMainBinding> {

    public static Intent createIntent(Context context) {
        return new Intent(context, PublicityMainListActivity.class);
    }

    @Override public int getLayoutResId() {
        return R.layout.complaint_form_main;
    }

    @Override public void initViews() {
        setTitleText("");
        // The mask is both hidden and set to GONE below, so it also takes no layout space.
        LoadingMaskView view = (LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        view.hide();
        view.setVisibility(View.GONE);

        // Asked again even when an earlier screen already asked. RxPermissions emits true at once
        // for permissions that are already granted.
        new RxPermissions(this)
                .request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(b -> onPermissionResult(b));

        // commitAllowingStateLoss avoids an exception if the activity state has already been
        // saved.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(binding.container.getId(), PublicityListFragment.newInstance());
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void onPermissionResult(Boolean aBoolean) throws Exception {
        if (!aBoolean) {
            ToastUtils.showToast(getString(R.string.xt_qjrsxtyysy));
            finish();
        }
    }

    private void onNavigationClick(View v) {
        finish();
    }
}
