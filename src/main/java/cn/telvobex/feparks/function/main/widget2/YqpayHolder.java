/*
 * Binds a WidgetYqpay model to a WalletBaseBinding layout in one of two states chosen by
 * params.isKt(). The "on" state shows the card number, balance and an optional background image,
 * and wires five tap targets. The "off" state shows a title and subtitle, styles the opening
 * button and wires one tap target. Each tap sends a WidgetEvent carrying a fixed code string to
 * the listener held by WidgetHolder, if one is set. The constructor is private, so holders are
 * created only through FACTORY.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.WalletBaseBinding;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.base.WidgetYqpay;
import cn.telvobex.feparks.function.main.base.WidgetYqpayParams;
import cn.telvobex.feparks.function.main.utils.DrawableUtils;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.utils.ImageLoader;

public final class YqpayHolder extends WidgetHolder<WidgetYqpay, WalletBaseBinding> {
    public static final Factory FACTORY = new Factory();

    private YqpayHolder(View view) {
        super(view);
    }

    @Override
    public void bind(@Nullable WidgetYqpay t, int position) {
        // Dereferences t and its params at once, so the caller must pass a model whose params are
        // set.
        WidgetYqpayParams params = t.getParams();

        // Both branches set the visibility of both panels, so a recycled view that last showed the
        // other state switches correctly.
        if (params.isKt()) {

            getBinding().onOpening.setVisibility(View.VISIBLE);
            getBinding().offOpening.setVisibility(View.GONE);

            getBinding().onTitle.setText("");
            getBinding().onTitle.setTextColor(StyleUtils.parseColorInt(params.getSubFontColor()));

            // Concatenating with "" turns the card number into text of any type; a null value
            // shows as "null".
            getBinding().onSubTitle.setText("" + params.getCardNo());
            getBinding().onSubTitle.setTextColor(StyleUtils.parseColorInt(params.getSubFontColor()));
            getBinding().onSubTitle.setAlpha(params.getSubFontOpacity());

            getBinding().onMoney.setText(params.getBalance());
            getBinding().onMoney.setTextColor(StyleUtils.parseColorInt(params.getFontColor()));

            getBinding().onMoneyUnit.setTextColor(StyleUtils.parseColorInt(params.getFontColor()));

            // When ktBgImage is empty, no load is issued and the panel keeps whatever background
            // it already has; otherwise the path is expanded by buildFullUrl and yqpay_on_opening
            // is passed as the drawable argument.
            if (!TextUtils.isEmpty(params.getKtBgImage())) {
                ImageLoader.loadBackground(getBinding().onOpening, StyleUtils.buildFullUrl(params.getKtBgImage()), R.drawable.yqpay_on_opening);
            }
            // Listeners are replaced on every bind, and getListener() is checked at tap time, so a
            // listener set after binding still receives events; the codes sent are 602, 600, 606,
            // 603 and 6041.
            getBinding().onPayView.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onWidgetEvent(new WidgetEvent(null, null, String.valueOf(602), null, null, null, null, 0, 0,
                            null, null, 0, null, null, 0, null, null, false));
                }
            });
            getBinding().onCardView.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onWidgetEvent(new WidgetEvent(null, null, String.valueOf(600), null, null, null, null, 0, 0,
                            null, null, 0, null, null, 0, null, null, false));
                }
            });
            getBinding().onDetailView.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onWidgetEvent(new WidgetEvent(null, null, String.valueOf(606), null, null, null, null, 0, 0,
                            null, null, 0, null, null, 0, null, null, false));
                }
            });
            getBinding().onRechargeView.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onWidgetEvent(new WidgetEvent(null, null, String.valueOf(603), null, null, null, null, 0, 0,
                            null, null, 0, null, null, 0, null, null, false));
                }
            });
            getBinding().onRecordView.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onWidgetEvent(new WidgetEvent(null, null, String.valueOf(6041), null, null, null, null, 0, 0,
                            null, null, 0, null, null, 0, null, null, false));
                }
            });
        } else {
            getBinding().onOpening.setVisibility(View.GONE);
            getBinding().offOpening.setVisibility(View.VISIBLE);
            getBinding().offTitle.setText(params.getTitle());
            getBinding().offTitle.setTextColor(StyleUtils.parseColorInt(params.getFontColor()));
            getBinding().offSubTitle.setText(params.getSubTitle());
            getBinding().offSubTitle.setTextColor(StyleUtils.parseColorInt(params.getSubFontColor()));
            getBinding().offSubTitle.setAlpha(params.getSubFontOpacity());

            // The text color changes only when the value passes isHexColor; otherwise the color
            // from the layout stays.
            if (StyleUtils.isHexColor(params.getBtnFontColor()))
                getBinding().openingButton.setTextColor(StyleUtils.parseColor(params.getBtnFontColor()));

            // The yqpay_opening_bg drawable and the parsed color are passed to
            // DrawableUtils.tintDrawable, and the result becomes the button background only for a
            // hex color value.
            if (StyleUtils.isHexColor(params.getBtnBgColor())) {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.yqpay_opening_bg);
                getBinding().openingButton.setBackgroundDrawable(DrawableUtils.tintDrawable(drawable, StyleUtils.parseColorOrFallback(params.getBtnBgColor(), "")));
            }

            if (!TextUtils.isEmpty(params.getWktBgImage())) {
                // Unlike the "on" branch, the URL here comes from StyleUtils.resolveUrl, which is
                // given the target view as well as the path.
                ImageLoader.loadBackground(getBinding().offOpening, StyleUtils.resolveUrl(getBinding().offOpening, params.getWktBgImage()), R.drawable.yqpay_off_opening);
            }

            // In this state the only tap target is the opening button, and it sends code 601.
            getBinding().openingButton.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onWidgetEvent(new WidgetEvent(null, null, String.valueOf(601), null, null, null, null, 0, 0,
                            null, null, 0, null, null, 0, null, null, false));
                }
            });
        }

    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Inflates widget_yqpay_holder_layout into the parent through WidgetHolder.factory and
         * wraps the resulting view.
         */
        public YqpayHolder create(@NonNull ViewGroup parent) {
            return new YqpayHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_yqpay_holder_layout));
        }
    }
}
