package cn.telvobex.support.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DisplayUtil;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

public final class ShowQRCodeView extends LinearLayout {
    private ImageView imageView;
    private LinearLayout container;

    public ShowQRCodeView(Context context) {
        this(context, null);
    }

    public ShowQRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        initViews();
    }

    private void initViews() {
        container = new LinearLayout(getContext());
        LinearLayout container = this.container;
        container.setId(R.id.code_view_qr_code);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.weight = 1.0F;
        imageView = new ImageView(getContext());
        ImageView imageView = this.imageView;
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_black_48dp));
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, 0);
        params1.bottomMargin = DisplayUtil.dpToPx(10);
        params1.weight = 1.0F;
        container.addView(imageView, params1);
        addView(this.container, params);
    }

    public final void showCode(String code, int size) {
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setImageBitmap(EncodingUtils.createQRCode(code, DisplayUtil.getScreenWidth(), size, null));
        }
    }

    public final int[] getQrImageRect() {
        ImageView imageView = this.imageView;
        int[] rect;
        if (imageView == null) {
            rect = null;
        } else {
            rect = new int[2];
            rect[0] = imageView.getWidth();
            rect[1] = this.imageView.getHeight();
        }
        return rect;
    }
}
