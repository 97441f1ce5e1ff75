/*
 * Binds a WidgetEmpty widget, the plainest widget type. It makes the whole card clickable, sending
 * the widget's event to the listener, and shows an optional card background image loaded with
 * Glide.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseEmptyBinding;
import cn.telvobex.feparks.function.main.adapter.WidgetEventListener;
import cn.telvobex.feparks.function.main.base.WidgetEmpty;
import cn.telvobex.feparks.function.main.utils.StyleUtils;

import com.bumptech.glide.Glide;

public final class WidgetEmptyHolder extends WidgetHolder<WidgetEmpty<?>, BaseEmptyBinding> {

    public static final Factory FACTORY = new Factory();

    private WidgetEmptyHolder(View view) {
        super(view);
    }

    @Override
    public void bind(WidgetEmpty<?> item, int cellWidth) {
        // The listener is read when the click happens, not when binding, so a listener set by a
        // later setData is the one used. A missing item or params sends a null event.
        this.getBinding().getRoot().setOnClickListener(v -> {
            WidgetEventListener listener = this.getListener();
            if (listener != null) {
                listener.onWidgetEvent(item != null && item.getParams() != null ? item.getParams().getEvent() : null);
            }
        });
        String cardBgImageUrl = null;
        if (item != null && item.getParams() != null) {
            cardBgImageUrl = item.getParams().getCardBgImageUrl();
        }
        boolean hasCardBackground = !TextUtils.isEmpty(cardBgImageUrl);
        if (hasCardBackground) {
            loadCardBackground(cardBgImageUrl);
        } else {
            ImageView bg = this.getBinding().ivCardBg;
            Glide.clear(bg);
            bg.setImageDrawable(null);
        }
    }

    private void loadCardBackground(String cardBgImageUrl) {
        ImageView bg = this.getBinding().ivCardBg;
        // StyleUtils.resolveUrl turns the configured value into the URL that Glide loads into
        // ivCardBg.
        String url = StyleUtils.resolveUrl(bg, cardBgImageUrl);
        Glide.with(this.getContext()).load(url).into(bg);
    }

    public final static class Factory {

        private Factory() {
        }

        public final WidgetEmptyHolder create(ViewGroup parent) {
            return new WidgetEmptyHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_empty_holder_layout));
        }
    }
}
