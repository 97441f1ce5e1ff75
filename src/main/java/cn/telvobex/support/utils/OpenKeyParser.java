/*
 * Turns a JSON wrapper string into an OpenKey: the wrapper's openKey field is decrypted, read as
 * UTF-8 JSON and parsed. Any failure during parsing or decryption is logged and returns null.
 */
package cn.telvobex.support.utils;

import cn.telvobex.feparks.model.vo.OpenKeyVO;
import cn.telvobex.support.http.base.OpenKey;
import cn.telvobex.support.pay.ali.CipherUtils;

public class OpenKeyParser{

    public static OpenKey parseOpenKey(String OpenKey) {
        OpenKeyVO vo;
        try {
            vo = JsonUtils.fromJson( OpenKey, OpenKeyVO.class );
            String decOpenkey = new String(CipherUtils.decrypt(vo.getOpenKey()), "utf-8");
            return JsonUtils.fromJson( decOpenkey, OpenKey.class );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
