/*
 * Hosts VisitingAppointmentFragment in the container of the shared complaint_form_main layout,
 * under a toolbar whose navigation button closes the screen. VisitingMainActivity opens it through
 * createIntent, from its menu or on an event. On creation it hides the loading mask and asks for
 * camera and storage permissions. It finishes after a toast if they are refused.
 */
package cn.telvobex.feparks.function.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.view.LoadingMaskView;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class VisitingMainListActivity extends BaseActivity {

    private ComplaintFormMainBinding binding;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, VisitingMainListActivity.class);
        return intent;
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * Only a refusal has an effect, closing the screen after a toast. The fragment below is
     * committed without waiting for this answer.
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            ToastUtils.showToast(getString(R.string.xt_qjrsxtyysy));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ComplaintFormMainBinding) DataBindingUtil.setContentView(this, R.layout.complaint_form_main);

        bindToolbar(binding, true);

        setTitleText(getString(R.string.ht_wdyy));
        LoadingMaskView loadingMaskView = (LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view);
        toolbar.setNavigationOnClickListener(v -> {
            onNavigationClick(v);
        });

        // The mask is hidden straight away, since this activity itself loads nothing.
        loadingMaskView.hide();

        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            onPermissionResult(granted);
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(binding.container.getId(), VisitingAppointmentFragment.newInstance());
        // commitAllowingStateLoss avoids an exception if the state was already saved, at the cost
        // of the transaction being lost on restore.
        transaction.commitAllowingStateLoss();
    }

}
