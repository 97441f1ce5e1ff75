/*
 * Lists the items under one menu entry. The menu id passed to the constructor and the encoded open
 * key are set there and cannot be changed, because the class has no setters.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 选中后每个项的列表
 */
public class OfficeHallServiceItemsListRequest extends Request {

    private String openKey;
    private String menuid;

    public OfficeHallServiceItemsListRequest(String menuid) {
        super.setNamespace("OfficeHallServiceItemsListRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.menuid = menuid;
    }
}
