/*
 * Binds each points-mall order into a list row. From the order's status fields it derives the
 * status label, which action buttons show, and how the re-exchange button is styled. bindData,
 * overriding BaseAdapter, fills a row's binding, and onCreateHolder inflates the same layout that
 * getLayoutId reports. Viewing a code and confirming receipt are passed to the
 * OrderActionListener, while the contact, goods detail and order detail screens are opened
 * directly.
 */
package cn.telvobex.feparks.function.pointmall.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointOrderItemBaseBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pointmall.GoodsDetailActivity;
import cn.telvobex.feparks.function.pointmall.MyIntegralOrderDetailActivity;
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.BaseAdapter;

public class PointMallOrderAdapter extends BaseAdapter<PointMallOrderVO, PointOrderItemBaseBinding> {

    /**
     * Passed in at construction and may be null; the code and receipt handlers then do nothing.
     */
    private OrderActionListener listener;

    public PointMallOrderAdapter(Context context, OrderActionListener listener) {
        super(context);
        this.listener = listener;
    }

    private void openContactUs(View v) {
        // 联系客服
        new WidgetEventMapper.WidgetEventBuilder(context)
                .setItemCodeFromInt(0)
                .setUrl(HttpApiManager.getContactUrl())
                .setTitle(context.getString(R.string.hd_lxwm))
                .launch();
    }

    private void openOrderDetail(PointMallOrderVO order, View v) {
        MyIntegralOrderDetailActivity.start(context, order);
    }

    private void onViewCodeClick(PointMallOrderVO order, View view) {
        if (listener != null) {
            listener.onViewCodeRequested(order);
        }
    }

    private void onConfirmReceiptClick(PointMallOrderVO order, View view) {
        if (listener != null) {
            listener.onConfirmReceiptRequested(order);
        }
    }

    /**
     * Opens goods detail for the order's pid and is wired to the re-exchange button.
     */
    private void openGoodsDetail(PointMallOrderVO order, View view) {
        context.startActivity(GoodsDetailActivity.createIntent(context, order.getPid()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.point_mall_order_list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with getLayoutId() so that this holder and the layout reported to the base
        // class stay the same.
        PointOrderItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        ItemViewHolder holder = new ItemViewHolder<>(binding.getRoot());
        holder.binding = binding;

        return holder;
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindHolder(holder, position);
    }

    @Override
    public void bindData(PointOrderItemBaseBinding binding, PointMallOrderVO order) {
        binding.setOrder(order);

        // The background, confirm visibility and text colour are reset on every bind before the
        // status branch, because a recycled binding may still carry the status "30" styling of an
        // earlier order.
        binding.reExchangeButton.setBackgroundResource(R.drawable.btn_rounded_blue_3);

        // Re-exchange shows only when goodStatus is exactly "1", whatever the order status.
        binding.reExchangeButton.setVisibility(TextUtils.equals("1", order.getGoodStatus()) ? View.VISIBLE : View.GONE);
        binding.confirmButton.setVisibility(View.GONE);
        binding.reExchangeButton.setTextColor(Color.parseColor("#ffffffff"));

        // Maps status codes "10", "20", "30" and "40" to labels. Only "30" also shows the confirm
        // button and switches the re-exchange button to the alternate drawable and colour. Any
        // other value leaves the label text untouched.
        if (TextUtils.equals(order.getStatus(), "10")) {
            binding.orderStateText.setText("待付款");
        } else if (TextUtils.equals(order.getStatus(), "20")) {
            binding.orderStateText.setText(AppInfo.getContext().getString(R.string.yft_dfh));
        } else if (TextUtils.equals(order.getStatus(), "30")) {
            binding.orderStateText.setText("待收货");
            binding.reExchangeButton.setBackgroundResource(R.drawable.btn_rounded_blue_5);
            binding.confirmButton.setVisibility(View.VISIBLE);
            binding.reExchangeButton.setTextColor(Color.parseColor("#ff44baf1"));
        } else if (TextUtils.equals(order.getStatus(), "40")) {
            binding.orderStateText.setText("已完成");
        }

        binding.contactButton.setOnClickListener(this::openContactUs);
        binding.reExchangeButton.setOnClickListener(v -> openGoodsDetail(order, v));
        binding.confirmButton.setOnClickListener(v -> onConfirmReceiptClick(order, v));

        // The QR code image is hidden only when isEqualNonEmpty matches goodsType with the 兑换码
        // literal, and shown otherwise.
        if (StringUtils.isEqualNonEmpty(order.getGoodsType(), "兑换码")) {
            binding.qrCodeImage.setVisibility(View.GONE);
        } else {
            binding.qrCodeImage.setVisibility(View.VISIBLE);
        }

        // The code-view listener is attached whether or not the image is visible.
        binding.qrCodeImage.setOnClickListener(v -> onViewCodeClick(order, v));
        binding.rootLayout.setOnClickListener(v -> openOrderDetail(order, v));
    }

    /**
     * Callbacks for the two row actions this adapter forwards instead of handling itself.
     */
    public interface OrderActionListener {

        void onViewCodeRequested(PointMallOrderVO order);

        void onConfirmReceiptRequested(PointMallOrderVO order);
    }
}
