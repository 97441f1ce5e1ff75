/*
 * Builds tabs from the resource-type list. createRequest asks AllTypeListRequest for resource
 * types, and parseTabs takes the type list from the reply. Each TypeVO becomes a tab titled with
 * its name, holding a ResourceListFragment for today and that type. The casts in parseTabs,
 * getTabTitle and createTabFragment rely on getResponseClass naming AllTypeListResponse.
 */
package cn.telvobex.feparks.function.resource;

import android.support.v4.app.Fragment;

import cn.telvobex.feparks.model.protocol.AllTypeListRequest;
import cn.telvobex.feparks.model.protocol.AllTypeListResponse;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.component.BaseTabFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;

import java.util.List;

/** The park's resources (code 13): a tab for each resource type, each listing today's resources of that type. */
public class ResMainActivity extends BaseTabFragment {

    @Override
    public Request createRequest() {
        AllTypeListRequest request = new AllTypeListRequest();
        request.setType(AllTypeListRequest.TYPE_RES_TYPE);
        return request;
    }

    @Override
    public Fragment createTabFragment(Object model, int index) {
        // Today is read each time a tab's fragment is created, not once for the whole screen.
        return ResourceListFragment.newInstance(DateUtils.getToday(), ((TypeVO) model).getType());
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return AllTypeListResponse.class;
    }

    @Override
    public List parseTabs(Response response) {
        return ((AllTypeListResponse) response).getTypeList();
    }

    @Override
    public String getTabTitle(Object model, int index) {
        return ((TypeVO) model).getName();
    }
}
