/*
 * Hosts the service tab, filling its container with a fresh ServiceHallFragment once the activity
 * exists and again after a park switch. The StringPair event only raises shouldLoadFragment, and
 * the swap happens the next time the tab becomes visible, so a hidden tab is not rebuilt.
 */
package cn.telvobex.feparks.function.main.floor;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ServiceMainFragmentBinding;
import cn.telvobex.feparks.model.event.StringPair;
import cn.telvobex.support.component.BaseFragment;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

public class ServiceFragment extends BaseFragment<ServiceMainFragmentBinding> {
    /**
     * True means the container needs a new hall fragment; loadServiceFragment clears it.
     */
    private boolean shouldLoadFragment = true;

    private void loadServiceFragment() {
        shouldLoadFragment = false;
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // replace drops whatever hall fragment was in the container, so each load starts from a
        // new instance.
        transaction.replace(R.id.service_fragment_container, ServiceHallFragment.newInstance());
        transaction.commit();
    }

    @Override
    public int getLayout() {
        return R.layout.per_service_main_fragment;
    }

    @Override
    public void initFragment() {
        EventBus.getDefault().register(this);
        binding.serviceCenterView.setVisibility(View.GONE);
        binding.serviceHallView.setVisibility(View.VISIBLE);
        // The hall view is the default; only an event with item code 10001 swaps in the center
        // view and sets its title.
        if (event != null && 10001 == event.getItemCodes()) {
            binding.serviceHallView.setVisibility(View.GONE);
            binding.serviceCenterView.setVisibility(View.VISIBLE);
            setTitle("服务中心");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadServiceFragment();
    }

    public void onEventMainThread(StringPair event) {
        shouldLoadFragment = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (shouldLoadFragment && !hidden) {
            loadServiceFragment();
        }
        if (!hidden) {
            if (null != getActivity()) {
                StatService.onPageStart(getActivity(), "服务");
            }
        } else {
            if (null != getActivity()) {
                StatService.onPageEnd(getActivity(), "服务");
            }
        }
    }
}
