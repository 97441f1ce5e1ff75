package cn.telvobex.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * On/off switch of the settings forms (a checkable button).
 */
public class UISwitchButton extends CheckBox {

    public UISwitchButton(Context context) {
        super(context);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
