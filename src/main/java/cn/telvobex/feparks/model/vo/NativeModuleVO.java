/*
 * Holds a URL and an integer item code, and exposes getters but no setters.
 */
package cn.telvobex.feparks.model.vo;

public class NativeModuleVO {
    private String url;
    private Integer itemCode;

    public NativeModuleVO() {

    }

    public Integer getItemCode() {
        return itemCode;
    }

    public String getUrl() {
        return url;
    }
}
