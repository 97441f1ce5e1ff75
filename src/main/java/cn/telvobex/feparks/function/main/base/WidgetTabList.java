package cn.telvobex.feparks.function.main.base;

import java.util.List;

/**
 * "tabList": tabs over pages, either topic columns (type "find", itemsFindTab holds TopicTagListVo)
 * or shopping types (type "life", itemsTab holds DataVo). refresh asks the holder to rebuild its
 * pages once.
 */
public class WidgetTabList extends WidgetEmpty<WidgetTabListParams> {
    private String pageId;
    private boolean refresh;
    private List itemsFindTab;
    private List itemsTab;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public boolean getRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public List getItemsFindTab() {
        return itemsFindTab;
    }

    public void setItemsFindTab(List itemsFindTab) {
        this.itemsFindTab = itemsFindTab;
    }

    public List getItemsTab() {
        return itemsTab;
    }

    public void setItemsTab(List itemsTab) {
        this.itemsTab = itemsTab;
    }
}
