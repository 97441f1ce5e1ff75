/*
 * Only getters are shown, so formName and fieldList hold whatever the reply put in them, and
 * either is null when the reply omits it.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply to FormViewRequest: the form's name and its fields. */
public class FormViewResponse extends Response {
    private String formName;
    private List<FormViewVO> fieldList;

    public String getFormName() {
        return formName;
    }

    public List<FormViewVO> getFieldList() {
        return fieldList;
    }
}
