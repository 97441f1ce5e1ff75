/*
 * Builds the workspace requests. Each method returns an observable from the default API, and the
 * request body is a Gson-serialized map that names a namespace and carries the encoded open key.
 * fetchServiceApply instead passes the open key alone, and fetchSubParkList also adds the user's
 * park code. The class keeps no state, so one instance can serve any number of calls.
 */
package cn.telvobex.feparks.function.topicv4.workspace;

import cn.telvobex.feparks.model.vo.gongzuotai.ApplyMarketV2Response;
import cn.telvobex.feparks.model.vo.gongzuotai.CurrentEnterpriseResponse;
import cn.telvobex.feparks.model.vo.gongzuotai.EnterpriseResponse;
import cn.telvobex.feparks.model.vo.gongzuotai.ServiceApplyResponse;
import cn.telvobex.feparks.model.vo.gongzuotai.SubParkListResponse;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WorkspaceApi {
    /**
     * 获取所有企业列表
     */
    public Observable<EnterpriseResponse> fetchEnterpriseList() {
        // String-valued map, so Gson writes each entry as a JSON string field alongside the
        // namespace.
        Map<String, String> map = new HashMap<>();
        map.put("namespace", "UserEnterpriseListRequest");
        map.put("openKey", OpenKeyUtils.getEncodedOpenKey());
        Gson gson = new Gson();
        String jsonParam = gson.toJson(map);
        return HttpApiManager.getDefaultApi().getEnterpriseList(jsonParam);
    }

    /**
     * 获取用户当前企业
     */
    public Observable<CurrentEnterpriseResponse> fetchCurrentEnterprise() {
        Map<String, String> map = new HashMap<>();
        map.put("namespace", "UserCurrentEnterpriseRequest");
        map.put("openKey", OpenKeyUtils.getEncodedOpenKey());
        Gson gson = new Gson();
        String jsonParam = gson.toJson(map);
        return HttpApiManager.getDefaultApi().getCurrentEnterprise(jsonParam);
    }

    /**
     * 获取服务申请列表
     */
    public Observable<ServiceApplyResponse> fetchServiceApply() {
        // No JSON wrapper here: the encoded open key is the only argument.
        return HttpApiManager.getDefaultApi().getServiceApplyList(OpenKeyUtils.getEncodedOpenKey());
    }

    /**
     * 应用市场
     */
    public Observable<ApplyMarketV2Response> fetchApplyMarket() {
        Map<String, String> map = new HashMap<>();
        map.put("namespace", "ApplyMarketRequestV2");
        map.put("openKey", OpenKeyUtils.getEncodedOpenKey());
        Gson gson = new Gson();
        String jsonParam = gson.toJson(map);
        return HttpApiManager.getDefaultApi().getApplyMarket(jsonParam);
    }

    /**
     * 获取关联园区
     */
    public Observable<SubParkListResponse> fetchSubParkList() {
        Map<String, String> map = new HashMap<>();
        map.put("namespace", "GetRelParkListRequest");
        map.put("openKey", OpenKeyUtils.getEncodedOpenKey());
        // Read from UserManager at call time, so each call sends the park code held at that
        // moment.
        map.put("parksCode", UserManager.getInstance().getParkCode2());
        Gson gson = new Gson();
        String jsonParam = gson.toJson(map);
        return HttpApiManager.getDefaultApi().getSubParkList(jsonParam);
    }
}
