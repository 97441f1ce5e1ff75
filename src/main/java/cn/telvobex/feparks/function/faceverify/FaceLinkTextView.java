package cn.telvobex.feparks.function.faceverify;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "re-register face" link under the face-pay switch (FaceVerifySwitchActivity): a tap hands the
 * link's position (this view has one link, position 0) to the click callback.
 */
public class FaceLinkTextView extends TextView {

    public interface OnClickCallBack {
        void onClick(int position);
    }

    public FaceLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        setOnClickListener(v -> callBack.onClick(0));
    }
}
