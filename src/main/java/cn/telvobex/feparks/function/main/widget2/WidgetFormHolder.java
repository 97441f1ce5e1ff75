/*
 * Shows a WidgetForm as a list. buildItems flattens the widget and its items into TransList rows,
 * and bind passes those rows to a TransListAdapter in the moreMore view. On a click, the tap is
 * recorded for tracking and then routed: two item codes open a fixed page with code 5001, and the
 * rest go to the listener. The same row list serves both the adapter and the click handler, so a
 * click position indexes straight into it.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseMoreListBinding;
import cn.telvobex.feparks.function.main.adapter.TransListAdapter;
import cn.telvobex.feparks.function.main.base.CutList;
import cn.telvobex.feparks.function.main.base.TransList;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.base.WidgetForm;
import cn.telvobex.feparks.function.main.base.WidgetFormItem;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.viewtracker.FEDataCommit;

import java.util.ArrayList;
import java.util.List;

public final class WidgetFormHolder extends WidgetHolder<WidgetForm, BaseMoreListBinding> {

    public static final Factory FACTORY = new Factory();

    private WidgetFormHolder(View view) {
        super(view);
    }

    /**
     * Each row gets the item's own fields plus the widget-wide height, portrait flag and cut
     * count. Rows keep the order of the items.
     */
    private List<TransList> buildItems(WidgetForm item) {
        List<WidgetFormItem> items = item != null ? item.getItems() : null;
        List<TransList> list = new ArrayList<>(items.size());
        for (WidgetFormItem e : items) {
            TransList row = new TransList();
            row.setHeight(item.getStyles().getHeight());
            row.setPortrait(item.getParams().isPortrait());
            row.setCutItemNum(item.getParams().getCutNum());
            row.setCutItemWidth(e.getCutItemWidth());
            row.setCutItemHeight(e.getCutItemHeight());
            row.setImage(e.getImage());
            row.setBackgroundImage(e.getBackgroundImage());
            row.setEvent(e.getEvent());
            row.setBusinessType(e.getBusinessType());
            row.setTags(e.getTags());
            row.setTitle(e.getTitle());
            list.add(row);
        }

        // Each CutList entry covers the next getCutNum() rows in order. Its count, height and
        // width are copied onto those rows. For example, cut counts [2, 3] give rows 0–1 the first
        // entry's values and rows 2–4 the second's. lastIndex marks where the current run starts
        // and forEnd where it ends.
        if (item.getCutList() != null) {
            int forEnd = 0;
            int lastIndex = 0;
            for (CutList temp : item.getCutList()) {
                forEnd = forEnd + temp.getCutNum();
                for (int i = lastIndex; i < forEnd; i++) {
                    list.get(i).setCutListNum(temp.getCutNum());
                    list.get(i).setCutListHeight(temp.getCutListHeight());
                    list.get(i).setCutListWidth(temp.getCutListWidth());
                }
                lastIndex = lastIndex + temp.getCutNum();
            }
        }
        return list;
    }

    @Override
    public void bind(WidgetForm item, int cellWidth) {
        final List<TransList> transList = buildItems(item);
        TransListAdapter adapter = new TransListAdapter(this.getContext(), transList);
        // For tracking, the holder's page name becomes the page id and the widget type becomes the
        // page name.
        adapter.setTrackerPageId(this.getPageName());
        adapter.setTrackerPageName(item.getType());
        this.getBinding().moreMore.setData(adapter, transList);
        this.getBinding().moreMore.setItemClickListener(position -> {
            WidgetEvent event = transList.get(position).getEvent();
            // A click whose row has no event, or an empty item code, does nothing at all, not even
            // tracking.
            if (StringUtils.isEmpty(event != null ? event.getItemCode() : null)) {
                return;
            }
            // The click is recorded before routing, so each routed tap is tracked once whatever
            // its destination.
            new FEDataCommit.Builder().setPageName(this.getPageName())
                    .setModuleType(item.getType())
                    .setBusiness_Type(transList.get(position).getBusinessType())
                    .setTags(transList.get(position).getTags())
                    .setTitle(transList.get(position).getTitle())
                    .create()
                    .commitClickEvent();

            // Item codes 704 and 708 both open item code 5001 without sharing. They differ only in
            // page title: 704 uses a string resource and 708 a fixed title.
            if (event != null && event.getItemCode() != null && Integer.parseInt(event.getItemCode()) == 704) {
                new WidgetEventBuilder(this.getContext())
                        .setItemCodeFromInt(5001)
                        .setPageName(this.getContext() != null ? this.getContext().getString(R.string.fx_rmhtq) : null)
                        .setShare(false)
                        .launch();
            } else if (event != null && event.getItemCode() != null && Integer.parseInt(event.getItemCode()) == 708) {
                new WidgetEventBuilder(this.getContext())
                        .setItemCodeFromInt(5001)
                        .setPageName("全部话题圈")
                        .setShare(false)
                        .launch();
            } else if (this.getListener() != null) {
                this.getListener().onWidgetEvent(transList.get(position).getEvent());
            }
        });

    }

    public final static class Factory {

        private Factory() {
        }

        public final WidgetFormHolder create(ViewGroup parent) {
            return new WidgetFormHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_form_holder_layout));
        }
    }

}
