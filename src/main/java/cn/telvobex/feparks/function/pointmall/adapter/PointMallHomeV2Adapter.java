/*
 * Drives a second points-mall home list: a header with sign-in state, the weekly sign view and
 * buttons for records and orders, followed by goods cards from the LoadMoreAdapter base.
 * createHeaderView creates the header binding, and bindHeader fills it later. Goods rows are
 * inflated and bound per position, with the same item layout and shadow rules as
 * PointMallHomeAdapter. Sign-in and goods taps go to the HomeV2Listener, while records and orders
 * are opened as activities from here. bindHeader and setProgressVisible need createHeaderView to
 * have run first.
 */
package cn.telvobex.feparks.function.pointmall.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointGoodsBaseBinding2;
import cn.telvobex.feparks.databinding.PointHomeBaseBinding2;
import cn.telvobex.feparks.function.pointmall.MyOrderMainActivity;
import cn.telvobex.feparks.function.pointmall.RecordListActivity;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.Map;

public class PointMallHomeV2Adapter extends LoadMoreAdapter<PointGoodsVO> {

    private Context context;
    /**
     * Optional. When it is null, goods and sign-in taps are ignored.
     */
    private HomeV2Listener listener;

    public PointMallHomeV2Adapter(Context context) {
        super(context);

        this.context = context;
    }

    /**
     * Assigned only in createHeaderView and read by bindHeader and setProgressVisible.
     */
    private PointHomeBaseBinding2 headerBinding;

    private void openOrderMain(View view) {
        context.startActivity(MyOrderMainActivity.createIntent(context));
    }

    private void onGoodsClick(PointGoodsVO goods, View view) {
        if (listener != null) {
            listener.onGoodsClicked(goods);
        }
    }

    private void onSignInClick(View view) {
        if (listener != null) {
            listener.onSignInRequested();
        }
    }

    private void openRecordList(View view) {
        context.startActivity(RecordListActivity.createIntent(context));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        PointGoodsBaseBinding2 binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.point_mall_goods_list_item, parent, false);
        // Strike-through is ORed into the price paint once at inflation, keeping the existing
        // flags, and it persists across rebinds.
        binding.priceText.getPaint().setFlags(binding.priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        V2GoodsViewHolder holder = new V2GoodsViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.point_mall_main_v2_header, parent, false);
        return headerBinding.getRoot();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        V2GoodsViewHolder goodsViewHolder = (V2GoodsViewHolder) holder;
        PointGoodsVO goods = getItems().get(position);
        goodsViewHolder.binding.container.setOnClickListener(v -> onGoodsClick(goods, v));

        // Parity picks the shadow pair: position 0 shows leftShadow and rightShadow6, and position
        // 1 shows leftShadow6 and rightShadow. Both branches set all four views so that recycled
        // rows drop the previous parity.
        if (position % 2 == 0) {
            goodsViewHolder.binding.leftShadow.setVisibility(View.VISIBLE);
            goodsViewHolder.binding.leftShadow6.setVisibility(View.GONE);
            goodsViewHolder.binding.rightShadow.setVisibility(View.GONE);
            goodsViewHolder.binding.rightShadow6.setVisibility(View.VISIBLE);
        } else {
            goodsViewHolder.binding.leftShadow.setVisibility(View.GONE);
            goodsViewHolder.binding.leftShadow6.setVisibility(View.VISIBLE);
            goodsViewHolder.binding.rightShadow.setVisibility(View.VISIBLE);
            goodsViewHolder.binding.rightShadow6.setVisibility(View.GONE);
        }

        goodsViewHolder.binding.setGoods(goods);
        // Forces the binding to update before the row is drawn, so recycled rows do not show stale
        // goods.
        goodsViewHolder.binding.executePendingBindings();
    }

    public static class V2GoodsViewHolder extends RecyclerView.ViewHolder {

        public PointGoodsBaseBinding2 binding;

        public V2GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setListener(HomeV2Listener listener) {
        this.listener = listener;
    }

    public interface HomeV2Listener {
        void onGoodsClicked(PointGoodsVO goods);

        void onSignInRequested();
    }

    /**
     * Unlike PointMallHomeAdapter, this sets no sign description, rules link or switcher
     * animations, and it adds an order button. Each call reattaches every header click listener.
     */
    public void bindHeader(HomePageBean homePageBean) {
        headerBinding.setHomePage(homePageBean);
        // Only the exact value "1" selects the signed state. Null falls to the other branch
        // because TextUtils.equals is null-safe.
        if (TextUtils.equals("1", homePageBean.getIs_sign())) {
            headerBinding.signButton.setSelected(true);
            headerBinding.signButton.setText(AppInfo.getContext().getString(R.string.yft_yqd));
        } else {
            headerBinding.signButton.setSelected(false);
            headerBinding.signButton.setText(AppInfo.getContext().getString(R.string.yft_qd));
        }

        Map<String, Integer> weeks = homePageBean.getWeekInfo();
        // Hides the week view when the bean has no week map or an empty one.
        if (weeks != null && !weeks.isEmpty()) {
            headerBinding.weekSignView.setVisibility(View.VISIBLE);
            headerBinding.weekSignView.setSignData(TextUtils.equals("1", homePageBean.getIs_sign()), weeks);
        } else {
            headerBinding.weekSignView.setVisibility(View.GONE);
        }

        headerBinding.recordButton.setOnClickListener(this::openRecordList);
        headerBinding.signButton.setOnClickListener(this::onSignInClick);
        headerBinding.orderButton.setOnClickListener(this::openOrderMain);
    }

    /**
     * Throws if called before createHeaderView has assigned headerBinding.
     */
    public void setProgressVisible(boolean visible) {
        headerBinding.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
