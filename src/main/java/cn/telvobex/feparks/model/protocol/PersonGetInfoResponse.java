/*
 * Reply to the personal-info query: a list of info-change entries with a getter and setter, plus a
 * gender int that has only a getter and reads 0 until assigned.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.AppInfoChangeListVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

/**
 * @desc 个人信息变更
 */
public class PersonGetInfoResponse extends Response {

    /**
     * The list is null until it is set, so check it before iterating.
     */
    private List<AppInfoChangeListVO> app_info_change_list;

    private int gender;

    public List<AppInfoChangeListVO> getApp_info_change_list() {
        return app_info_change_list;
    }

    public int getGender() {
        return gender;
    }

    public void setApp_info_change_list(List<AppInfoChangeListVO> app_info_change_list) {
        this.app_info_change_list = app_info_change_list;
    }
}
