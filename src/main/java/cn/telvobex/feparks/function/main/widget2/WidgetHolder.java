/*
 * Base ViewHolder for every home-page widget. It binds the item view's data-binding object,
 * applies the shared style settings, then calls the subclass's bind. The constructor registers
 * each holder with the greenrobot EventBus, so notice lists and connection flags reach the
 * handleNotice and onConnectionChanged hooks on the main thread. The nested Factory inflates the
 * data-binding layouts that subclass factories pass to their constructors.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.adapter.WidgetEventListener;
import cn.telvobex.feparks.function.main.base.NoticeListResponse;
import cn.telvobex.feparks.function.main.base.WidgetEmpty;
import cn.telvobex.feparks.function.main.base.WidgetStyles;
import cn.telvobex.feparks.model.event.FlagHolder;

import de.greenrobot.event.EventBus;

public abstract class WidgetHolder<E extends WidgetEmpty<?>, T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public static final Factory factory = new Factory();
    private final Handler handler = new Handler();

    private Context context;
    private T binding;
    private WidgetEventListener listener;
    private String pageName;

    /**
     * DataBindingUtil.bind needs a view inflated from a data-binding layout, which Factory.inflate
     * provides. Registering here means every holder receives events from the moment it is created.
     */
    public WidgetHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.binding = DataBindingUtil.bind(itemView);
        EventBus.getDefault().register(this);
    }

    /**
     * A null item is ignored and leaves the holder's earlier state. The listener is stored before
     * bindStyles and bind, so subclasses can read it while binding. The unchecked cast to E
     * requires the caller to pass the item type that matches the holder.
     */
    public final void setData(WidgetEmpty<?> item, int cellWidth, WidgetEventListener listener) {
        if (item == null) return;
        this.listener = listener;
        bindStyles(item);
        bind((E) item, cellWidth);
    }

    public abstract void bind(E item, int cellWidth);

    /**
     * Layout and background styles go on the root. Margins and corner radius go on the child with
     * id widget, which each layout must provide as a RelativeLayout. Nothing is applied when the
     * binding or the styles are missing.
     */
    private void bindStyles(WidgetEmpty<?> bar) {
        if (binding == null) {
            return;
        }
        WidgetStyles styles = bar.getStyles();
        if (styles == null) return;

        View root = binding.getRoot();
        WidgetStyleKt.applyLayoutStyles(root, styles, bar);
        WidgetStyleKt.applyBackgroundStyles(root, styles);
        WidgetStyleKt.applyMargins((RelativeLayout) root.findViewById(R.id.widget), styles, bar);
        WidgetStyleKt.applyCornerRadius((RelativeLayout) root.findViewById(R.id.widget), styles, bar);
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    protected final T getBinding() {
        return binding;
    }

    public final Context getContext() {
        return context;
    }

    public final WidgetEventListener getListener() {
        return listener;
    }

    public final String getPageName() {
        return pageName;
    }

    /**
     * Lifecycle and event hooks here and below do nothing by default, so subclasses override only
     * the ones they need.
     */
    public void onResume() {

    }

    public void onPause() {

    }

    public void onConnectionChanged(boolean disconnected) {

    }

    /**
     * EventBus delivers to methods named onEventMainThread on the main thread. This one forwards
     * to the overridable handleNotice.
     */
    public final void onEventMainThread(NoticeListResponse notice) {
        handleNotice(notice);
    }

    public void handleNotice(NoticeListResponse notice) {

    }

    /**
     * A disabled flag is reported as disconnected, so onConnectionChanged(true) means the
     * connection is lost.
     */
    public final void onEventMainThread(FlagHolder event) {
        onConnectionChanged(!event.isEnabled());
    }

    public final static class Factory {

        private Factory() {
        }

        public final View inflate(ViewGroup parent, @LayoutRes int layout) {
            // attachToRoot is false because RecyclerView attaches item views itself. The parent is
            // still passed so the layout params come from it.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    layout, parent, false);
            return binding.getRoot();
        }
    }

}
