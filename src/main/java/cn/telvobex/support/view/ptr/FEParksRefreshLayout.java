package cn.telvobex.support.view.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The app's pull-to-refresh frame: ultra-ptr's PtrFrameLayout with its classic header, so that a
 * pull shows the refresh state before the list reloads.
 */
public class FEParksRefreshLayout extends PtrFrameLayout {

    public FEParksRefreshLayout(Context context) {
        this(context, null);
    }

    public FEParksRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
        setKeepHeaderWhenRefresh(true);
    }
}
