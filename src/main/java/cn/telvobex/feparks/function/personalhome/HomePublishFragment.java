/*
 * Screen for the personal-home publish tab: it supplies the home_publish_fragment layout to
 * BaseFragment and does nothing more when initialised.
 */
package cn.telvobex.feparks.function.personalhome;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HomePublishFragmentBinding;
import cn.telvobex.support.component.BaseFragment;

public class HomePublishFragment extends BaseFragment<HomePublishFragmentBinding> {
    public static HomePublishFragment newInstance() {
        return new HomePublishFragment();
    }


    @Override
    public int getLayout() {
        return R.layout.home_publish_fragment;
    }

    @Override
    public void initFragment() {

    }


}
