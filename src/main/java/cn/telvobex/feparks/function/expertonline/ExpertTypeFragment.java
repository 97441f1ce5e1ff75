/*
 * Builds the expert-online tab page. It asks the server for the category list of the current
 * user's park and makes one tab per category. Each tab is titled with the category name and holds
 * an ExpertListFragment for that category's type.
 */
package cn.telvobex.feparks.function.expertonline;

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

public class ExpertTypeFragment extends BaseTabFragment {
    @Override
    public Request createRequest() {
        AllTypeListRequest request=new AllTypeListRequest();
        // The park code comes from the current user, and type is fixed to "3" on every request.
        request.setParkscode(UserManager.getInstance().getParkCode2());
        request.setType("3");
        return request;
    }

    @Override
    public String getTabTitle(Object item, int position) {
        return ((TypeVO)item).getName();
    }

    @Override
    public List parseTabs(Response response) {
        return ((AllTypeListResponse)response).getTypeList();
    }

    @Override
    public Fragment createTabFragment(Object item, int position) {
        // The tab's fragment receives the category's type, which becomes its list request
        // parameter.
        return ExpertListFragment.newInstance(((TypeVO) item).getType());

    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return AllTypeListResponse.class;
    }

    @Override
    public void initFragment() {
        super.initFragment();
        // The title is set only while the fragment is attached to a context.
        if(getContext() != null){
            setTitle(getContext().getString(R.string.expert_online));
        }
    }
}
