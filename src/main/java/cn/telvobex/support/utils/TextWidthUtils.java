/*
 * Measures the rendered width in pixels of text at a given sp size, and the widest item of a list.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 计算文本的宽度
 */
public class TextWidthUtils {

    /**
     * 计算单个文本宽度
     * */
    public static int measureTextWidth(Context context, String text, int fontSp) {
        if(StringUtils.isEmpty(text)){
            return 0;
        }
        
        // A throwaway TextView applies the user's font scale to the sp size the way a shown view
        // would.
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSp);
        // Allows up to Short.MAX_VALUE pixels of width, so ordinary text stays on one line; height
        // is unconstrained.
        tv.measure(View.MeasureSpec.makeMeasureSpec(Short.MAX_VALUE, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = tv.getMeasuredWidth();
        return measuredWidth;
    }

    /**
     * 计算字符串数组的最大宽度
     * */
    public static int measureMaxTextWidth(Context context, List<String> names, int fontSize) {
        int maxWidth = 0;
        // An empty list gives 0, and so do null or empty items.
        for (String name : names) {
            int itemWidth = measureTextWidth(context, name, fontSize);
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

}
