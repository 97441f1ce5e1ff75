/*
 * Shows a pageable list of orders. Each row holds a nested OrderAdapter for its detail lines and
 * an action row whose buttons depend on the order's status code. Binding picks one bind helper per
 * status. For status "0" with pay type "1", it also starts a one-second RxJava timer that counts
 * down to the order's timeout end time. Each timer is kept both in a map keyed by order id and in
 * the countdown view's tag, so a rebind can dispose the old timer first. When a countdown runs
 * out, the order is marked "-1" locally, its row is refreshed and OrderActionListener is asked to
 * cancel it.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderBindingBase;
import cn.telvobex.feparks.function.resourcev5.ApartmentActivity;
import cn.telvobex.feparks.function.resourcev5.CommentsAddActivity;
import cn.telvobex.feparks.function.resourcev5.CommentsListActivity;
import cn.telvobex.feparks.function.resourcev5.MeetingRoomActivity;
import cn.telvobex.feparks.function.resourcev5.OrderDetailActivityV5;
import cn.telvobex.feparks.function.resourcev5.OrderListFragment;
import cn.telvobex.feparks.function.resourcev5.VenuesActivity;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.ServerTime;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OrderAdapter2 extends LoadMoreAdapter<OrderVO> implements OrderAdapter.PositionListener {
    private Context mContext;
    /**
     * Passed to every nested OrderAdapter as its detail listener.
     */
    private OrderListFragment host;
    /**
     * Receives action clicks and auto-cancel requests. While it is null, an expired countdown
     * neither cancels the order nor changes its row.
     */
    private OrderActionListener listener;
    /**
     * Running countdown per order id. A new timer for the same id replaces the entry through put;
     * entries are disposed but never removed.
     */
    private Map<String, Disposable> disposables;
    /**
     * Used only to check isComputingLayout before notifying a changed row. When null, the row is
     * notified at once.
     */
    private RecyclerView recyclerView;

    public OrderAdapter2(Context context, OrderListFragment host, RecyclerView recyclerView) {
        super(context);
        this.mContext = context;
        this.host = host;
        this.recyclerView = recyclerView;
        disposables = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        OrderBindingBase binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        R.layout.res_v5_order_item,
                        viewGroup,
                        false);
        OrderViewHolder viewHolder = new OrderViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    /**
     * Disposes every timer in the map, skipping null values. The map keeps its entries, and
     * disposing an already disposed RxJava Disposable again does nothing.
     */
    public void disposeAll() {
        if (disposables.size() > 0) {
            for (Disposable value : disposables.values()) {
                if (value != null) {
                    value.dispose();
                }
            }
        }
    }

    /**
     * Called by a nested OrderAdapter with the outer position it got through setPosition, so
     * tapping a detail line opens the whole order at that position.
     */
    @Override
    public void onPositionClick(int position) {
        mContext.startActivity(OrderDetailActivityV5.newIntent(mContext, getItems().get(position)));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final OrderViewHolder v =
                (OrderViewHolder) viewHolder;
        OrderVO vo = getItems().get(position);

        // A fresh nested adapter is built on every bind, so none of its state carries over from
        // the order this holder showed before. Orders without details skip this step.
        if (vo.getDetails() != null && vo.getDetails().size() > 0) {
            OrderAdapter itemAdapter = new OrderAdapter(mContext);
            v.binding.itemRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            v.binding.itemRecycler.setAdapter(itemAdapter);
            itemAdapter.setFootState(2);
            itemAdapter.setDetailListener(this.host);
            itemAdapter.setPosition(position);
            itemAdapter.setPositionListener(this);
            itemAdapter.replaceAll(vo.getDetails());
        }
        // Two disposals are needed. The map entry stops a timer this same order started in any
        // holder. The view tag stops the timer of whatever order this recycled holder showed last,
        // which may not be vo.
        if (disposables.get(vo.getId()) != null) {
            disposables.get(vo.getId()).dispose();
        }
        if (v.binding.countdownText.getTag() instanceof Disposable) {
            ((Disposable) v.binding.countdownText.getTag()).dispose();
        }

        // This visibility is provisional: bindPayable and bindTimeout can still hide the
        // countdown, for example when the pay type is not "1" or the end time has already passed.
        if (TextUtils.equals("0", vo.getStatus_code()) && !TextUtils.isEmpty(vo.getTimeout_end_time())) {
            v.binding.countdownText.setVisibility(View.VISIBLE);
        } else {
            v.binding.countdownText.setVisibility(View.GONE);
        }
        // Each status code maps to one layout of the action row. "-1", the code cancelOrder sets,
        // hides the row entirely.
        if (TextUtils.equals("0", vo.getStatus_code())) {
            bindPayable(v.binding, vo);
        } else if (TextUtils.equals("1", vo.getStatus_code())) {
            bindVenueOnly(v.binding, vo);
        } else if (TextUtils.equals("2", vo.getStatus_code())) {
            bindCommentable(v.binding, vo);
        } else if (TextUtils.equals("3", vo.getStatus_code())) {
            bindCompleted(v.binding, vo);
        } else if (TextUtils.equals("-1", vo.getStatus_code())) {
            v.binding.actionRow.setVisibility(View.GONE);
        } else if (TextUtils.equals("4", vo.getStatus_code()) ||
                TextUtils.equals("5", vo.getStatus_code())) {
            bindReviewable(v.binding, vo);
        }
        // The handler captures vo rather than the position, so it opens the order bound here even
        // if positions later shift.
        v.binding.detailView.setOnClickListener(view -> openDetail(vo, view));
        v.binding.setOrder(getItems().get(position));
        // Applies the data bindings now rather than on the next frame, so the row is complete
        // before RecyclerView measures it.
        v.binding.executePendingBindings();
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public OrderBindingBase binding;

        public OrderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void openDetail(OrderVO order, View view) {
        mContext.startActivity(OrderDetailActivityV5.newIntent(mContext, order));
    }

    /**
     * Statuses "4" and "5" show only the secondary button, which sends the same action code 10 as
     * the primary button in bindPayable.
     */
    private void bindReviewable(OrderBindingBase binding, OrderVO order) {
        binding.actionRow.setVisibility(View.VISIBLE);
        binding.primaryButton.setVisibility(View.GONE);
        binding.secondaryButton.setText("");
        binding.secondaryButton.setOnClickListener(v -> onPayButtonClick(order, v));
    }

    /**
     * Only pay type "1" gets buttons and a countdown. Any other pay type hides both the countdown
     * and the whole action row, overriding the visibility chosen in onBindItemViewHolder.
     */
    private void bindPayable(OrderBindingBase binding, OrderVO order) {
        if (!android.text.TextUtils.equals("1", order.getPay_type())) {
            binding.countdownText.setVisibility(View.GONE);
            binding.actionRow.setVisibility(View.GONE);
            return;
        }
        binding.actionRow.setVisibility(View.VISIBLE);
        binding.primaryButton.setVisibility(View.VISIBLE);
        binding.primaryButton.setText("");
        binding.secondaryButton.setText("");
        // The primary button sends action 10 to the listener and the secondary button sends action
        // 11.
        binding.primaryButton.setOnClickListener(v -> onPayConfirmClick(order, v));
        binding.secondaryButton.setOnClickListener(v -> onCancelClick(order, v));
        bindTimeout(binding, order);
    }

    /**
     * Status "1" shows only the secondary button, which opens the venue page through openVenue.
     */
    private void bindVenueOnly(OrderBindingBase binding, OrderVO order) {
        binding.actionRow.setVisibility(View.VISIBLE);
        binding.primaryButton.setVisibility(View.GONE);
        binding.secondaryButton.setText("");
        binding.secondaryButton.setOnClickListener(v -> onVenueLinkClick(order, v));
    }

    /**
     * Status "2": the primary button opens CommentsAddActivity for the order's details, and the
     * secondary button opens the venue page.
     */
    private void bindCommentable(OrderBindingBase binding, OrderVO order) {
        binding.actionRow.setVisibility(View.VISIBLE);
        binding.countdownText.setVisibility(View.GONE);
        binding.primaryButton.setVisibility(View.VISIBLE);
        binding.primaryButton.setText("");

        binding.secondaryButton.setText("");
        binding.primaryButton.setOnClickListener(v -> openCommentAdd(order, v));
        binding.secondaryButton.setOnClickListener(v -> onVenueButtonClick(order, v));
    }

    /**
     * Status "3": the primary button opens the comments list for the order's type and venue, and
     * the secondary button opens the venue page.
     */
    private void bindCompleted(OrderBindingBase binding, OrderVO order) {
        binding.actionRow.setVisibility(View.VISIBLE);
        binding.countdownText.setVisibility(View.GONE);
        binding.primaryButton.setVisibility(View.VISIBLE);
        binding.primaryButton.setText("");
        binding.secondaryButton.setText("");
        binding.primaryButton.setOnClickListener(v -> openCommentsList(order, v));
        binding.secondaryButton.setOnClickListener(v -> onVenueClick(order, v));
    }

    /**
     * The cast requires getDetails to return an actual ArrayList; any other List type throws
     * ClassCastException here.
     */
    private void openCommentAdd(OrderVO order, View view) {
        context.startActivity(CommentsAddActivity.createIntent(
                context, (ArrayList<OrderItemVO>) order.getDetails(), order.getId(), order.getType()));
    }

    /**
     * Copies the details into a new ArrayList, so any List implementation from getDetails can be
     * passed on.
     */
    private void openCommentsList(OrderVO order, View view) {
        ArrayList<OrderItemVO> details = new ArrayList<>();
        details.addAll(order.getDetails());
        CommentsListActivity.start(context, order.getType(), order.getVenues_id(), details);
    }

    /**
     * Without an end time there is nothing to count down to, so the text is hidden and no timer
     * starts.
     */
    private void bindTimeout(OrderBindingBase binding, OrderVO order) {
        if (TextUtils.isEmpty(order.getTimeout_end_time())) {
            binding.countdownText.setVisibility(View.GONE);
            return;
        }
        startCountdown(binding, order);
    }

    /**
     * Remaining time is measured against ServerTime's server date. If the end is already past, for
     * example millis is -5000, the order is cancelled at once and no timer is created. Otherwise
     * interval emits its first tick one second after binding, and that tick is the first update of
     * the text.
     */
    private void startCountdown(OrderBindingBase binding, OrderVO order) {
        String endTime = order.getTimeout_end_time();
        long millis = ServerTime.millisBetween(ServerTime.getServerDate(), ServerTime.parseDate(endTime));
        if (millis < 0) {
            binding.countdownText.setVisibility(View.GONE);
            cancelOrder(order);
            return;
        }
        binding.countdownText.setVisibility(View.VISIBLE);
        // interval emits on a background scheduler, so observeOn moves each tick to the main
        // thread before the handler touches views.
        Disposable disposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tick -> onCountdownTick(endTime, binding, order, tick),
                        OrderAdapter2::onTimerError);
        // Stored in both places, so either the order id or this holder's view can find the timer
        // on the next bind.
        disposables.put(order.getId(), disposable);
        binding.countdownText.setTag(disposable);
    }

    /**
     * Remaining time is recomputed from the server clock on every tick instead of by counting
     * ticks, so the tick value goes unused. An empty string from formatTimeDifference is taken as
     * the end: the timer stops, the text hides and the order is cancelled.
     */
    private void onCountdownTick(String endTime, OrderBindingBase binding, OrderVO order, Long tick) throws Exception {
        long diff = ServerTime.millisBetween(ServerTime.getServerDate(), ServerTime.parseDate(endTime));
        String left = ServerTime.formatTimeDifference(ServerTime.getServerDate(), ServerTime.parseDate(endTime), diff);
        if (TextUtils.isEmpty(left)) {
            disposables.get(order.getId()).dispose();
            binding.countdownText.setVisibility(View.GONE);
            cancelOrder(order);
        } else {
            binding.countdownText.setText(left + "后订单自动取消");
        }
    }

    /**
     * An error ends the interval stream, so the countdown text simply stops changing.
     */
    private static void onTimerError(Throwable throwable) throws Exception {
        // Timer errors are ignored.
    }

    /**
     * Finds the order by id among the adapter's items and notifies that row. An empty list or an
     * unknown id does nothing.
     */
    private void refreshItem(OrderVO order) {
        if (CollectionUtils.isEmpty(items)) return;
        int index = -1;
        OrderVO target = null;
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getId(), order.getId())) {
                target = items.get(i);
                // the notified position is the list index plus one
                index = i + 1;
                break;
            }
        }
        if (target == null || index < 0) return;
        // RecyclerView throws IllegalStateException when notified during a layout pass. That can
        // happen here because startCountdown cancels expired orders from inside
        // onBindItemViewHolder. Posting defers the notify until the pass ends.
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            final int fi = index;
            recyclerView.post(() -> notifyRowChanged(fi));
        } else {
            notifyItemChanged(index);
        }
    }

    private void notifyRowChanged(int index) {
        notifyItemChanged(index);
    }

    /**
     * The status is changed before refreshItem, so the rebind sees "-1", hides the countdown and
     * action row, and starts no new timer.
     */
    private void cancelOrder(OrderVO order) {
        if (listener != null) {
            order.setStatus_code("-1");
            order.setStatus("");
            refreshItem(order);
            listener.onCancelOrder(order.getId(), order.getType());
        }
    }

    /**
     * Both pay handlers send action code 10 with the whole order.
     */
    private void onPayButtonClick(OrderVO order, View view) {
        listener.onActionClick(10, order);
    }

    private void onPayConfirmClick(OrderVO order, View v) {
        listener.onActionClick(10, order);
    }

    private void onCancelClick(OrderVO order, View v) {
        listener.onActionClick(11, order);
    }

    private void onVenueClick(OrderVO order, View view) {
        openVenue(order);
    }

    private void onVenueLinkClick(OrderVO order, View view) {
        openVenue(order);
    }

    private void onVenueButtonClick(OrderVO order, View view) {
        openVenue(order);
    }

    /**
     * The order type selects the screen, each given the order's venue id: "1" opens
     * MeetingRoomActivity, "2" ApartmentActivity and "3" VenuesActivity. Other types only show a
     * toast, and a null type throws NullPointerException in this string switch.
     */
    private void openVenue(OrderVO order) {
        switch (order.getType()) {
            case "1":
                mContext.startActivity(MeetingRoomActivity.meetingRoomIntent(mContext, order.getVenues_id()));
                break;
            case "2":
                mContext.startActivity(ApartmentActivity.newIntent(mContext, order.getVenues_id()));
                break;
            case "3":
                mContext.startActivity(VenuesActivity.newIntent(mContext, order.getVenues_id()));
                break;
            default:
                ToastUtils.show("");
                break;
        }
    }

    /**
     * onActionClick receives the codes 10 and 11 from the row buttons. onCancelOrder receives the
     * id and type of an order whose countdown ran out.
     */
    public interface OrderActionListener {
        void onActionClick(int action, OrderVO order);
        void onCancelOrder(String orderId, String type);
    }
}
