package cn.telvobex.support.http.base;

/**
 * A request posted as form fields to its own path: url is appended to the plain or (with
 * isWithHttps) the HTTPS base address, and the fields the concrete class declares become the form.
 */
public class Request4RESTful extends Request {
    protected String url;
    protected boolean isWithHttps;
    private String searchKey;
    private boolean useJsonStreamer;

    public String getUrl() {
        return url;
    }

    public boolean isWithHttps() {
        return isWithHttps;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public boolean isUseJsonStreamer() {
        return useJsonStreamer;
    }

    /**
     * With true the form is sent as a JSON body instead of url-encoded fields.
     */
    public void setUseJsonStreamer(boolean useJsonStreamer) {
        this.useJsonStreamer = useJsonStreamer;
    }
}
