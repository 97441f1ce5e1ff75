/*
 * Base for topic list holders. It keeps the item view's context and data binding from
 * construction, stores the ReplyImageListener on each bind, and turns card clicks into a launched
 * widget event. Callers use the three-argument bind, which sets the listener and then hands the
 * entry to the subclass's typed bind.
 */
package cn.telvobex.feparks.function.topicv4.holder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.topicv4.adapter.ReplyImageListener;
import cn.telvobex.feparks.function.topicv4.base.ChoicenessItem;
import cn.telvobex.feparks.function.topicv4.base.TopicInfo;
import cn.telvobex.feparks.function.topicv4.fragment.TopicUserStore;

public abstract class TopicViewHolder<E extends TopicInfo, T extends ViewDataBinding> extends RecyclerView.ViewHolder
        implements TopicClickListener {
    public static final Creator factory = new Creator();
    private ReplyImageListener listener;
    private final Handler handler = new Handler();
    private Context context;
    /**
     * Null unless the item view was inflated through data binding, as Creator.inflate does; the
     * subclasses null-check it before each use.
     */
    private T binding;

    protected final T getBinding() {
        return this.binding;
    }

    public final void trackClick(ChoicenessItem item) {
        this.onTopicClick(item.getType(), item.getId(), item.getTitle());
    }

    public abstract void bind(E data, int position);

    /**
     * A null entry returns at once and leaves the previous listener in place. The cast is
     * unchecked, so an entry of the wrong subtype fails with a ClassCastException when the
     * subclass's bind is entered.
     */
    public final void bind(TopicInfo data, int position, ReplyImageListener listener) {
        if (data != null) {
            this.listener = listener;
            this.bind((E) data, position);
        }
    }

    @Override
    public void onTopicClick(String type, String id, String title) {
        // Uses one item code when the type equals the special type from TopicUserStore, compared
        // as strings, and the other code otherwise; a null type never matches. The id, type and
        // title go along as extras.
        new WidgetEventMapper.WidgetEventBuilder(this.context)
                .setItemCode(String.valueOf(TextUtils.equals(String.valueOf(TopicUserStore.Companion.getSpecialType()), type) ? 764 : 763))
                .putExtra("topicId", id).putExtra("topicType", type).putExtra("title", title).launch();
    }

    public final Context getContext() {
        return this.context;
    }

    public final ReplyImageListener getListener() {
        return this.listener;
    }

    public TopicViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.binding = DataBindingUtil.getBinding(itemView);
    }

    public static final class Creator {
        public final View inflate(ViewGroup parent, int layout) {
            // attachToParent is false because RecyclerView attaches item views itself. Only the
            // root view is returned, and the constructor gets the binding back from it.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
            View view = binding.getRoot();
            return view;
        }

        private Creator() {
        }
    }
}
