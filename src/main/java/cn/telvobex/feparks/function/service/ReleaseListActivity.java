/*
 * Hosts ReleaseGoodsListFragment in the container of the shared complaint_form_main layout, under
 * a toolbar whose navigation button closes the activity. On creation it hides the layout's loading
 * mask and asks for camera and storage permissions. If they are refused, it shows a toast and
 * finishes.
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

public class ReleaseListActivity extends BaseActivity {

    private ComplaintFormMainBinding binding;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ReleaseListActivity.class);
        return intent;
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * Only a refusal has an effect: it shows a toast and closes the screen. The fragment below is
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

        setTitleText("我的申请");
        LoadingMaskView loadingMaskView = (LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view);
        toolbar.setNavigationOnClickListener(v -> {
            onNavigationClick(v);
        });

        // The mask from the shared layout is hidden at once, since nothing in this activity loads
        // data.
        loadingMaskView.hide();
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            onPermissionResult(granted);
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(binding.container.getId(), ReleaseGoodsListFragment.newInstance());
        // commitAllowingStateLoss lets the commit through even after the activity state was saved,
        // at the cost of this transaction being lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

}
