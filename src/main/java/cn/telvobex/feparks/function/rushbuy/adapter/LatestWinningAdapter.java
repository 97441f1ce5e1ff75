/*
 * Reuses OneYuanRowAdapter's binding and click handling with the one_yuan_row_plain layout, and
 * forwards each row tap to an optional LatestWinningItemListener.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

/** Goods just drawn, each a plain row; a tap opens the goods. */
public class LatestWinningAdapter extends OneYuanRowAdapter {

    public interface LatestWinningItemListener {
        void onGoodsClick(OneYuanGoodsVO vo);
    }

    private LatestWinningItemListener listener;

    public LatestWinningAdapter(Context context) {
        super(context, R.layout.one_yuan_row_plain);
    }

    public void setLatestItemListener(LatestWinningItemListener listener) {
        this.listener = listener;
    }

    /**
     * A tap made while no listener is set is ignored.
     */
    @Override
    void onGoodsClick(OneYuanGoodsVO goods) {
        if (listener != null) {
            listener.onGoodsClick(goods);
        }
    }
}
