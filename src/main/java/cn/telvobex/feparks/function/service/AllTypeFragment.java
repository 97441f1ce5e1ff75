/*
 * Builds a tabbed screen whose tabs come from one type-list request. The base tab fragment sends
 * the request from createRequest and decodes the reply as getResponseClass. The list from
 * parseTabs is then fed back through getTabTitle and createTabFragment once per item, so each tab
 * shows the service providers of one TypeVO.
 */
package cn.telvobex.feparks.function.service;

import android.support.v4.app.Fragment;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.AllTypeListRequest;
import cn.telvobex.feparks.model.protocol.AllTypeListResponse;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.component.BaseTabFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;

import java.util.List;

public class AllTypeFragment extends BaseTabFragment {


    @Override
    public Request createRequest() {
        AllTypeListRequest request = new AllTypeListRequest();
        // The park code is read from the current user at the moment the request is built, and the
        // type is always the fixed string "2".
        request.setParkscode(UserManager.getInstance().getParkCode2());
        request.setType("2");
        return request;
    }


    @Override
    public String getTabTitle(Object item, int position) {
        return ((TypeVO)item).getName();
    }

    @Override
    public List parseTabs(Response response) {
        AllTypeListResponse listResponse = (AllTypeListResponse) response;
        return listResponse.getTypeList();
    }

    @Override
    public Fragment createTabFragment(Object item, int position) {
        return ServiceProvidersFragment.newInstance((TypeVO)item);
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return AllTypeListResponse.class;
    }

    @Override
    public void initFragment() {
        super.initFragment();
        // getContext returns null while the fragment is detached, so the title is set only when a
        // context exists.
        if (getContext() != null) setTitle(getContext().getString(R.string.park_resource));
    }


}
