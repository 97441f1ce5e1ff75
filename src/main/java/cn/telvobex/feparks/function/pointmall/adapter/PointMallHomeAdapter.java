/*
 * Drives the points-mall home list: a header showing the member's sign-in state, and below it
 * goods cards supplied through the LoadMoreAdapter base. createHeaderView creates the header
 * binding once, and bindHeader later fills it from a HomePageBean. Sign-in and goods taps go to
 * the HomeListener, while the rules page and the record list are opened directly from here.
 * bindHeader and setProgressVisible dereference headerBinding, so they must run only after the
 * header view exists.
 */
package cn.telvobex.feparks.function.pointmall.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointGoodsBaseBinding2;
import cn.telvobex.feparks.databinding.PointHomeBaseBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pointmall.RecordListActivity;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.Map;

public class PointMallHomeAdapter extends LoadMoreAdapter<PointGoodsVO> {

    /**
     * Receives sign-in and goods taps. It may stay null, and then those taps do nothing.
     */
    private HomeListener listener;

    private Context context;

    public PointMallHomeAdapter(Context context) {
        super(context);

        this.context = context;
    }

    /**
     * Assigned only by createHeaderView and read by bindHeader and setProgressVisible, which throw
     * if it is still null.
     */
    private PointHomeBaseBinding headerBinding;

    /**
     * Colours the text from index 4 up to, but not including, the last character, and only when
     * the text contains both literals checked below. For example, 连续签到5天 has six characters, so
     * indices 4 to 5 are spanned and only the 5 is coloured. Text lacking either literal comes
     * back unstyled.
     */
    private SpannableString highlightSignText(String signText) {
        SpannableString spannableString = new SpannableString(signText);

        if (!TextUtils.isEmpty(signText) && signText.contains("连续签到") && signText.contains("天")) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fff7c11b"));
            spannableString.setSpan(colorSpan, 4, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    private void onSignInClick(View view) {
        if (listener != null) {
            listener.onSignInRequested();
        }
    }

    private void openSignRules(HomePageBean homePageBean, View view) {
        new WidgetEventMapper.WidgetEventBuilder(context)
                .setItemCodeFromInt(0)
                .setUrl(homePageBean.getIntroduce_url())
                .setTitle(AppInfo.getContext().getString(R.string.yft_jfgz))
                .setShare2(true)
                .launch();
    }

    private void onGoodsClick(PointGoodsVO goods, View view) {
        if (listener != null) {
            listener.onGoodsClicked(goods);
        }
    }

    private void openRecordList(View view) {
        context.startActivity(RecordListActivity.createIntent(context));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        PointGoodsBaseBinding2 binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.point_mall_goods_list_item, parent, false);

        // ORs the strike-through flag into the existing paint flags once per inflated view, so the
        // price keeps its other flags and needs no work on rebind.
        binding.priceText.getPaint().setFlags(binding.priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        GoodsViewHolder holder = new GoodsViewHolder(binding.getRoot());
        holder.binding = binding;

        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.point_mall_main_header, parent, false);
        return headerBinding.getRoot();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;

        // position indexes getItems() directly, so here it counts goods items only.
        PointGoodsVO goods = getItems().get(position);

        goodsViewHolder.binding.container.setOnClickListener(v -> onGoodsClick(goods, v));

        // Parity picks the shadow pair: position 0 shows leftShadow and rightShadow6, and position
        // 3 takes the odd branch with leftShadow6 and rightShadow. Both branches set all four
        // views because a recycled holder may still carry the other parity's visibility.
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

        // Applies the new goods to the views now rather than on the next frame, so a recycled row
        // does not show the previous item.
        goodsViewHolder.binding.executePendingBindings();
    }

    public void setListener(HomeListener listener) {
        this.listener = listener;
    }

    /**
     * Each call rebinds the whole header and reloads the switcher animations. The rules listener
     * captures this bean, so it opens the introduce URL from the latest call.
     */
    public void bindHeader(HomePageBean homePageBean) {
        headerBinding.setItem(homePageBean);

        headerBinding.switcher.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        headerBinding.switcher.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));

        // Only the exact string "1" selects the signed state. Null or any other value takes the
        // unsigned branch, since TextUtils.equals is null-safe.
        if (TextUtils.equals("1", homePageBean.getIs_sign())) {
            headerBinding.signButton.setSelected(true);
            headerBinding.signButton.setText(AppInfo.getContext().getString(R.string.yft_yqd));
        } else {
            headerBinding.signButton.setSelected(false);
            headerBinding.signButton.setText(AppInfo.getContext().getString(R.string.yft_qd));
        }

        headerBinding.signDescText.setText(highlightSignText(homePageBean.getSign_desc()));

        headerBinding.rulesButton.setOnClickListener(v -> openSignRules(homePageBean, v));

        Map<String, Integer> weeks = homePageBean.getWeekInfo();
        // A null or empty week map hides the week view instead of calling setSignData.
        if (weeks != null && !weeks.isEmpty()) {
            headerBinding.weekSignView.setVisibility(View.VISIBLE);
            headerBinding.weekSignView.setSignData(TextUtils.equals("1", homePageBean.getIs_sign()), weeks);
        } else {
            headerBinding.weekSignView.setVisibility(View.GONE);
        }

        headerBinding.recordButton.setOnClickListener(this::openRecordList);

        headerBinding.signButton.setOnClickListener(this::onSignInClick);
    }

    public void setProgressVisible(boolean visible) {
        headerBinding.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {

        public PointGoodsBaseBinding2 binding;

        public GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks for the two actions this adapter forwards instead of handling itself.
     */
    public interface HomeListener {
        void onSignInRequested();

        void onGoodsClicked(PointGoodsVO goods);
    }
}
