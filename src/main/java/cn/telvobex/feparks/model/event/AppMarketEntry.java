/*
 * Holds an app market entry's name, code and sort order, and maps its name to a category id.
 */
package cn.telvobex.feparks.model.event;

/**App市场 */
public class AppMarketEntry {

    private String name;
    private String channel;
    private String code;
    private int order;

    public AppMarketEntry(String name, String code, int order)
    {
        this.name = name;
        this.channel = name;
        this.code = code;
        this.order = order;
    }

    public String getName() { return this.name; }

    /**
     * The constructor copies the name into channel. "home-appMarket" gives "1",
     * "service-appMarket" gives "2" and "life-appMarket" gives "3". Any other name, including
     * null, gives null.
     */
    public String getCategoryId()
    {
        if ("home-appMarket".equals(this.channel)) {
            return "1";
        }

        if ("life-appMarket".equals(this.channel)) {
            return "3";
        }

        if ("service-appMarket".equals(this.channel)) {
            return "2";
        }
        return null;
    }

    public String getCode() { return this.code; }

    public int getOrder() { return this.order; }
}
