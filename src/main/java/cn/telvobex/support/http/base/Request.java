package cn.telvobex.support.http.base;

/**
 * A request posted to the server's /mobile address: Gson turns the whole object, namespace and
 * paging included, into the "json" form field, and the namespace names the server's handler.
 */
public class Request {
    private String namespace;
    private String pageNumber;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }
}
