/*
 * Topic-list query built from a caller-given type and the encoded open key. Both are fixed after
 * construction because there are no setters.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 我的话题列表
 */
public class MyTopicListRequest extends Request {

    private String openKey;
    private String type;

    public MyTopicListRequest(String type) {
        super.setNamespace("MyTopicListRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.type = type;
    }
}
