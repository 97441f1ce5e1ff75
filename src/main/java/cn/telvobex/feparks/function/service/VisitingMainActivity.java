/*
 * Despite its name, this is a fragment. It hosts VisitingAppointmentFragment2 in the container of
 * the shared complaint_form_main layout, hides that layout's loading mask and asks for camera and
 * storage permissions, closing the host activity if they are refused. Its first menu item is
 * replaced by a text view that opens VisitingMainListActivity. While registered on the default
 * EventBus, from initFragment until onDestroy, it also opens that list when a DelayedEvent with
 * code 4 arrives.
 */
package cn.telvobex.feparks.function.service;

import android.Manifest;
import android.content.Intent;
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

public class VisitingMainActivity extends BaseFragment<ComplaintFormMainBinding> {

    private void openList(View view) {
        Intent intent = VisitingMainListActivity.createIntent(getContext());
        startActivity(intent);
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            ToastUtils.showToast(getString(R.string.xt_qjrsxtyysy));
            // A refusal closes the whole host activity, not just this fragment; a grant does
            // nothing, as the inner fragment is added regardless.
            getActivity().finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.complaint_form_main;
    }

    @Override
    public void initFragment() {
        setTitle("来访预约");

        // Paired with the unregister in onDestroy, so events stop reaching this fragment once it
        // is destroyed.
        de.greenrobot.event.EventBus.getDefault().register(this);

        LoadingMaskView loadingMaskView = (LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view);

        loadingMaskView.hide();

        new RxPermissions(getActivity()).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            onPermissionResult(granted);
        });

        // The activity's fragment manager is used rather than a child manager, so the inner
        // fragment belongs to the host activity.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(binding.container.getId(), VisitingAppointmentFragment2.newInstance());
        // commitAllowingStateLoss avoids an exception when the state was already saved, at the
        // cost of losing this transaction on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_repair_main_publish, menu);
        // An action view on the first item takes its own clicks, so taps go to the text view's
        // listener rather than to onOptionsItemSelected.
        final MenuItem item = menu.getItem(0);
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#ff44baf1"));
        textView.setText(getString(R.string.ht_wdyy));
        item.setActionView(textView);

        // setPadding takes pixels, so the right padding is a fixed 34 px whatever the screen
        // density.
        textView.setPadding(0, 0, 34, 0);
        textView.setOnClickListener(this::openList);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted DelayedEvent; only code 4 is acted on
     * and every other code is ignored.
     */
    public void onEventMainThread(DelayedEvent event) {
        switch (event.getCode()) {
            case 4:
                Intent intent = VisitingMainListActivity.createIntent(getContext());
                startActivity(intent);
                break;

        }
    }
}
