/*
 * Shows a QR code image that fills the height available to it. initViews nests a vertical
 * container, weighted to take the leftover space of this layout, that holds a placeholder image.
 * The image's zero height and weight of 1 stretch it over the container's free space. showCode
 * swaps in a generated QR bitmap, and getQrImageRect reports the image's current size.
 */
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
        container.setId(R.id.code_view_qr_code);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the container take whatever height this layout has left after its other
        // children.
        params.weight = 1.0F;
        imageView = new ImageView(getContext());
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_black_48dp));
        // Height 0 with weight 1 gives the image all remaining vertical space in the container,
        // minus the 10dp bottom margin.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        imageParams.bottomMargin = DisplayUtil.dpToPx(10);
        imageParams.weight = 1.0F;
        container.addView(imageView, imageParams);
        addView(this.container, params);
    }

    public final void showCode(String code, int size) {
        ImageView imageView = this.imageView;
        if (imageView != null) {
            // The bitmap is generated at screen width and the given size, then fitted by the
            // ImageView into its measured area.
            imageView.setImageBitmap(EncodingUtils.createQRCode(code, DisplayUtil.getScreenWidth(), size, null));
        }
    }

    /**
     * Returns {width, height} of the image view, not a position. Both values are 0 until the view
     * has been laid out.
     */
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
