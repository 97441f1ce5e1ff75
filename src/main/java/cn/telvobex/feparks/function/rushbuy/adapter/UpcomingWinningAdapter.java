package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

/** Goods about to be drawn, each a row with its progress; a tap opens the goods. */
public class UpcomingWinningAdapter extends OneYuanRowAdapter {

    public interface UpcomingWinningItemListener {
        void onGoodsClick(OneYuanGoodsVO vo);
    }

    private UpcomingWinningItemListener listener;

    public UpcomingWinningAdapter(Context context) {
        super(context, R.layout.one_yuan_row);
    }

    public void setUpcomingItemListener(UpcomingWinningItemListener listener) {
        this.listener = listener;
    }

    @Override
    void onGoodsClick(OneYuanGoodsVO goods) {
        if (listener != null) {
            listener.onGoodsClick(goods);
        }
    }
}
