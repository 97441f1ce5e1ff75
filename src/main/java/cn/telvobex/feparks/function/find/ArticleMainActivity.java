/*
 * Supplies BaseTabFragment's hooks: the request for the type list, the response class to parse it
 * into, and the list of TypeVO tabs taken from that response. For each tab it also supplies a
 * title and an ArticleListFragment for the tab's type.
 */
package cn.telvobex.feparks.function.find;

import android.support.v4.app.Fragment;

import cn.telvobex.feparks.function.find.fragment.ArticleListFragment;
import cn.telvobex.feparks.model.protocol.AllTypeListResponse;
import cn.telvobex.feparks.model.protocol.find.ArticleTypeListRequest;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.component.BaseTabFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

import java.util.List;

/**
 * Articles by type (code 40): one tab a type from the park's article types, each tab the
 * articles of its type.
 */
public class ArticleMainActivity extends BaseTabFragment {

    @Override
    public Request createRequest() {
        return new ArticleTypeListRequest();
    }

    @Override
    public String getTabTitle(Object tab, int position) {
        // Each tab object is a TypeVO from parseTabs, and its name labels the tab.
        return ((TypeVO) tab).getName();
    }

    @Override
    public List parseTabs(Response response) {
        return ((AllTypeListResponse) response).getTypeList();
    }

    @Override
    public Fragment createTabFragment(Object tab, int position) {
        // The tab's type value, not its name, is handed to the list fragment.
        return ArticleListFragment.newInstance(((TypeVO) tab).getType());
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return AllTypeListResponse.class;
    }
}
