/*
 * Hosts two bus-schedule pages in a tabbed ViewPager and obtains a GPS location for them. On init
 * it checks location permission, asking with request code 1000 when needed; once permission is
 * available, startLocating registers GPS updates. Fixes go into the static currentLocation, and
 * refreshBusItems then unregisters the listener and calls handleListFailure on every page. Updates
 * are also removed in onDestroyView.
 */
package cn.telvobex.feparks.function.bus;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusMainBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.LocationUtils;
import cn.telvobex.support.view.LoadingMaskView;

import java.util.ArrayList;
import java.util.List;

public class BusMainActivity extends BaseFragment<BusMainBinding> {

    // The "location disabled" tip is shown only once per process
    private static boolean shouldShowLocationTip = true;
    /**
     * Static, so a fix outlives this fragment and startLocating can refresh the pages at once when
     * one is already known.
     */
    public static Location currentLocation = null;
    /**
     * Assigned in startLocationUpdates; refreshBusItems and onDestroyView use it to unregister the
     * listener.
     */
    LocationManager locationManager;

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Null fixes are ignored, so no refresh happens for them.
            if (location != null) {
                currentLocation = location;
                refreshBusItems();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    @Override
    public int getLayout() {
        return R.layout.bus_main;
    }

    @Override
    public void initFragment() {
        // The base toolbar is hidden because this layout supplies its own back and help buttons.
        mToolbar.setVisibility(View.GONE);
        binding.backButton.setImageDrawable(DrawableUtil.tintBackArrow(getContext(), 0xffffffff));

        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        binding.viewPager.setOffscreenPageLimit(2);
        setupViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        LoadingMaskView loadingMaskView = (LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view);
        loadingMaskView.hide();
        binding.helpButton.setOnClickListener(this::onHelpClick);
        binding.backButton.setOnClickListener(this::onBackClick);
        // Runs after the pager is set up, because a granted permission can lead to
        // refreshBusItems, which reads the pager adapter.
        requestLocationPermission();
    }

    private void setupViewPager(ViewPager viewPager) {
        BusPagerAdapter adapter = new BusPagerAdapter(getChildFragmentManager());
        String serviceCode = this.event.getItemCode();
        // Both pages get the same service code; the first uses type "0" with true and the second
        // type "1" with false.
        adapter.addPage(BusMainFragment.newInstance("0", true, serviceCode), "普通班次");
        adapter.addPage(BusMainFragment.newInstance("1", false, serviceCode), getString(R.string.sy_qybc));
        viewPager.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    private void handlePermissionResult(String[] permissions, int[] grantResults) {
        // An empty result array is ignored, and only the first entry, fine location, decides the
        // outcome.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                    ContextCompat.checkSelfPermission(getActivity(), permissions[0]);
                } else {
                    // When the system says a rationale should be shown, the permission is simply
                    // requested again.
                    requestLocationPermission();
                }
            } else {
                startLocating();
            }
        }
    }

    private void requestLocationPermission() {
        // Either fine or coarse location is enough to proceed; only when both are missing is the
        // request sent, and its result comes back through onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
        } else {
            startLocating();
        }
    }

    private void onHelpClick(View view) {
        new WidgetEventMapper.WidgetEventBuilder(getContext())
                .setItemCodeFromInt(71)
                .launch();
    }

    private void startLocating() {
        // With GPS off, the toast appears at most once per process because the static flag is
        // cleared before showing it.
        if (LocationUtils.isGpsEnabled()) {
            startLocationUpdates();
            // A last-known fix lets the pages refresh right away instead of waiting for the
            // listener.
            if (currentLocation != null) {
                refreshBusItems();
            }
        } else if (shouldShowLocationTip) {
            shouldShowLocationTip = false;
            ToastUtils.show("获取定位信息失败，请检查定位功能是否开启");
        }
    }

    // Stops listening once a location is known and notifies every page
    private void refreshBusItems() {
        // Removing updates here means each registration produces at most one refresh.
        locationManager.removeUpdates(locationListener);
        int listSize = binding.viewPager.getAdapter()
                .getCount();
        // The cast relies on setupViewPager adding only BusMainFragment pages.
        for (int i = 0; i < listSize; i++) {
            ((BusMainFragment) ((BusMainActivity.BusPagerAdapter) binding.viewPager.getAdapter())
                    .getItem(i)).handleListFailure();
        }
    }

    public void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The application context is used so the system service is not tied to this activity.
        locationManager = (LocationManager) getActivity().getApplicationContext().getSystemService(Application.LOCATION_SERVICE);

        if (locationManager != null) {
            // Updates are requested at most every 1000 ms and for movement of at least 1 metre.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                // The fix is only stored here; startLocating decides whether to refresh.
                currentLocation = location;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Null when updates were never started, for example when permission was missing.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 1000, the code used in requestLocationPermission, are
        // handled.
        if (requestCode == 1000) {
            this.handlePermissionResult(permissions, grantResults);
        }
    }

    /**
     * Titles and fragments are parallel lists matched by index, so addPage keeps them the same
     * length.
     */
    static class BusPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        BusPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addPage(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored by addPage rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
