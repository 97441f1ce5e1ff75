/*
 * Builds a list request for one content category, chosen through setType from the TYPE_ codes "0"
 * to "7" and scoped to the current park code.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

/**
 * 所有列表请求封装对象
 */
public class AllTypeListRequest extends Request {

    /**
     * 首页新闻
     */
    public static final String TYPE_NEWS = "0";

    /**
     * 通知
     */
    public static final String TYPE_NOTICE = "1";

    /**
     * 服务商
     */
    public static final String TYPE_PROVIDER = "2";
    /**
     * 专家库
     */
    public static final String TYPE_EXPERT = "3";
    /**
     * 服务指南
     */
    public static final String TYPE_SERVICEGUIDE = "4";
    /**
     * 最新资源
     */
    public static final String TYPE_RES_TYPE = "5";
    /**
     * 最新活动
     */
    public static final String TYPE_ACTIVITY_TYPE = "6";
    /**
     * 最新政策
     */
    public static final String TYPE_POLICIES_TYPE = "7";


    /**返回的类型 : 0新闻1通知2服务商3专家库4服务指南5最新资源6最新活动7最新政策 */
    private String type;

    /**空间代码 */
    private String parkscode;



    public AllTypeListRequest() {
        super();
        // Sets the namespace "AllTypeListRequest", then defaults parkscode from the shared
        // UserManager's getParkCode2(); setParkscode can override it afterwards.
        setNamespace("AllTypeListRequest");
        this.parkscode = UserManager.getInstance().getParkCode2();
    }


    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    /**
     * type stays null until set; pass one of the TYPE_ constants above, for example TYPE_NOTICE
     * for "1".
     */
    public void setType(String type) {
        this.type = type;
    }
}
