/*
 * Gives callers the form list from the reply; no setter exists, so a reply without the list leaves
 * it null.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.FormListItemVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply to FormListRequest. */
public class FormListResponse extends Response {
    private List<FormListItemVO> formList;

    public List<FormListItemVO> getFormList() {
        return formList;
    }
}
