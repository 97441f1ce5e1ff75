package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change to one listener; the booking screens use it to show
 * their sticky bar and title once the banner scrolls away.
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private ScrollListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewScrollChanged(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
