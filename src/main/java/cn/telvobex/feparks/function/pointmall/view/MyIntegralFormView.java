package cn.telvobex.feparks.function.pointmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The form block of a points order (point_mall_order_detail); the bindings only hold it.
 */
public class MyIntegralFormView extends LinearLayout {

    public MyIntegralFormView(Context context) {
        super(context);
    }

    public MyIntegralFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
