package cn.telvobex.support.view;

import android.content.Context;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.AppInfoChangeListVO;

/**
 * One row of the profile screen's "change my information" links: shows the entry's name and asks
 * the listener to open it when tapped.
 */
public class AppInfoChangeView extends TextView {

    public interface AppInfoChangeListener {
        void openAppInfoChange(AppInfoChangeListVO vo);
    }

    public AppInfoChangeView(Context context) {
        super(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setTextColor(getResources().getColor(R.color.black));
        setBackgroundResource(R.drawable.listview_item_bg);
    }

    public void bind(AppInfoChangeListVO vo, AppInfoChangeListener listener) {
        setText(vo.getName());
        setOnClickListener(v -> {
            if (listener != null) {
                listener.openAppInfoChange(vo);
            }
        });
    }
}
