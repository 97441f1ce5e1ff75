/*
 * Shows a single bill detail: newInstance stores the BillDetailVO under the "detail" argument key,
 * and initFragment reads it back and hands it to the data-binding layout.
 */
package cn.telvobex.feparks.function.bill;

import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillDetailBaseBinding;
import cn.telvobex.feparks.model.vo.BillDetailVO;
import cn.telvobex.support.component.BaseFragment;

public class BillDetailFragment extends BaseFragment<BillDetailBaseBinding> {

    public static BillDetailFragment newInstance(BillDetailVO detail) {
        BillDetailFragment fragment = new BillDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail", detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.bill_detail_fragment;
    }

    @Override
    public void initFragment() {
        binding.setBillDetail((BillDetailVO) getArguments().getParcelable("detail"));
        // Flushes the binding at once, so the views show the bill on the first frame and not on
        // the next binding pass.
        binding.executePendingBindings();
    }

}
