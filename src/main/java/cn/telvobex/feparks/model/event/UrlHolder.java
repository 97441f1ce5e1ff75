/*
 * Exposes a url string through a getter only; this class never assigns it.
 */
package cn.telvobex.feparks.model.event;

public class UrlHolder {

    private String url;

    public String getUrl() {
        return url;
    }
}
