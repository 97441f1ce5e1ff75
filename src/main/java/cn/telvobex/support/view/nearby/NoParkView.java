/*
 * Shows the "no parks nearby" panel bound to a ParkVO through data binding. If location permission
 * is missing or GPS is off, it shows a location prompt instead. Tapping the prompt asks for the
 * permission when it is still missing, and otherwise opens the location settings.
 */
package cn.telvobex.support.view.nearby;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractParkBinding;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.feparks.utils.LocationHelper;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.LocationUtils;

public class NoParkView extends LinearLayout {

    private AbstractParkBinding binding;
    private OnRefreshListener onRefreshListener;

    private Context context;

    public NoParkView(Context context) {
        this(context, null);
    }

    public NoParkView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init();
    }

    private void init() {
        setOrientation(VERTICAL);

        final LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.nearby_no_park, this, false);

        // Both fine and coarse permission must be granted and GPS must be on; otherwise the
        // location prompt replaces the no-parks text.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || !LocationUtils.isGpsEnabled()) {
            binding.mNoNearParksText.setVisibility(View.GONE);
            binding.mNoLocationText.setVisibility(View.VISIBLE);
            binding.mNoLocationText.setOnClickListener(view -> {
                // The permission state is checked again on each tap, since it may have changed
                // after the view was built.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show("");
                    // The view's context is cast to Activity, so this view must be created with an
                    // Activity context.
                    LocationHelper.requestLocationPermission(((Activity) getContext()));
                } else {
                    LocationUtils.openLocationSettings();
                }
            });
        }

        // The inflated layout fills the width and wraps its height.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.addView(binding.getRoot(), lp);
    }

    public OnRefreshListener getmOnRefreshListener() {
        return onRefreshListener;
    }

    /**
     * Passes the park to the layout's data binding.
     */
    public void setData(ParkVO park) {
        binding.setPark(park);
    }

    public void setmOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
    }
}
