package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;

/**
 * The horizontal floor's banner cells: the same cells as the grid floors, in one scrolling row.
 */
public class HorizonScrollAdapter extends GridAdapter {

    public HorizonScrollAdapter(Context context) {
        super(context);
    }
}
