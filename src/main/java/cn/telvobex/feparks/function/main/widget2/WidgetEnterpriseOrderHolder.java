/*
 * Fills a card with an enterprise's total points and current-month spending. Each of the card's
 * two tap areas sends the listener a WidgetEvent that carries a URL and a fixed item code.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseCreditBinding;
import cn.telvobex.feparks.function.main.base.WidgetEnterpriseOrder;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.support.utils.StringUtils;

public final class WidgetEnterpriseOrderHolder extends WidgetHolder<WidgetEnterpriseOrder, BaseCreditBinding> {

    public static final Factory FACTORY = new Factory();

    private WidgetEnterpriseOrderHolder(View view) {
        super(view);
    }

    @Override
    public void bind(WidgetEnterpriseOrder item, int cellWidth) {
        // The card is hidden first, because holders are reused. It becomes visible again only when
        // isShow() matches "1".
        this.getBinding().getRoot().setVisibility(View.GONE);

        if (StringUtils.isEqualNonEmpty("1", item.isShow())) {
            this.getBinding().getRoot().setVisibility(View.VISIBLE);
        }

        this.getBinding().tvIntegral.setText(item.getTotalIntegral());
        this.getBinding().tvConsume.setText(item.getCurMonthConsume());
        this.getBinding().creditdetails.setOnClickListener(v -> {
            WidgetEvent event = new WidgetEvent();
            event.setUrl(item.getDetailUrl());
            // A tap on credit details sends item code 1001 with the detail URL.
            event.setItemCode(String.valueOf(1001));
            this.getListener().onWidgetEvent(event);
        });
        this.getBinding().llOrder.setOnClickListener(v -> {
            WidgetEvent event = new WidgetEvent();
            event.setUrl(item.getLoginUrl());
            // A tap on the order area sends item code 50 with the login URL.
            event.setItemCode(String.valueOf(50));
            this.getListener().onWidgetEvent(event);
        });
    }

    public final static class Factory {

        private Factory() {

        }

        public final WidgetEnterpriseOrderHolder create(ViewGroup parent) {
            return new WidgetEnterpriseOrderHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_enterprise_order_holder_layout));
        }
    }
}
