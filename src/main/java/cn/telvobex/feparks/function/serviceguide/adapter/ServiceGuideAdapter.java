/*
 * Shows ServiceGuideVO items as service_guide rows of a ListView-style adapter. A recycled row's
 * binding is reused when the list offers one.
 */
package cn.telvobex.feparks.function.serviceguide.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ServiceGuideBinding;
import cn.telvobex.feparks.model.vo.ServiceGuideVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

/**
 * Service guide rows of one type (ServiceGuideFragment).
 */
public class ServiceGuideAdapter extends BaseListAdapter<ServiceGuideVO> {

    public ServiceGuideAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceGuideBinding binding;
        if (convertView == null) {
            // With no row to reuse, a new one is inflated but not attached, because the list adds
            // the returned view.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_guide, parent, false);
        } else {
            // A recycled row was inflated by this adapter, so its binding is read back from the
            // view instead of inflating again.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setGuide(getItem(position));
        // Applies the guide now, so a reused row does not briefly show the previous item.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
