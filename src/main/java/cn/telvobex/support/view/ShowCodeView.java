/*
 * A vertical layout that shows the same content as a barcode on top and a QR code below, each in
 * its own clickable container. Construction builds the barcode container first and then the QR
 * one. Both show a placeholder drawable until setCodeContent renders bitmaps through the
 * ZXing-based EncodingUtils. setOnClickeListener attaches one listener to both containers, so a
 * tap on either code reaches the same handler.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DisplayUtil;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

public class ShowCodeView extends LinearLayout {

    private ImageView barCodeImage;
    private ImageView qrCodeImage;
    private Context context;
    private LinearLayout qrCodeContainer;
    private LinearLayout barCodeContainer;

    public ShowCodeView(Context context) {
        this(context, null);
    }

    public ShowCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        initBarCode();
        initQrCode();
    }

    private void initQrCode() {
        this.qrCodeContainer = new LinearLayout(context);
        // The container gets a fixed resource id so it can be found by that id in the view tree.
        qrCodeContainer.setId(R.id.code_view_qr_code);
        qrCodeContainer.setOrientation(LinearLayout.VERTICAL);
        qrCodeContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        // Weight 1 with a WRAP_CONTENT height lets the QR block take the leftover vertical space
        // in this layout. Inside it, the image has height 0 and weight 1, so it fills the
        // container below its 50dp top margin.
        LayoutParams qrContainerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qrContainerParams.weight = 1;

        qrCodeImage = new ImageView(context);
        qrCodeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_black_48dp));

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        params.topMargin = DisplayUtil.dpToPx(50);
        params.bottomMargin = DisplayUtil.dpToPx(8);
        params.weight = 1;

        qrCodeContainer.addView(qrCodeImage, params);

        addView(qrCodeContainer, qrContainerParams);

    }

    private void initBarCode() {
        this.barCodeContainer = new LinearLayout(context);
        barCodeContainer.setId(R.id.code_view_bar_code);
        barCodeContainer.setOrientation(LinearLayout.VERTICAL);
        barCodeContainer.setGravity(Gravity.CENTER);

        LayoutParams barContainerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barCodeContainer.setPadding(0,0,0,DisplayUtil.dpToPx(12));

        barCodeImage = new ImageView(context);
        barCodeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_black_48dp));

        // The barcode image is fixed at 85dp tall, which matches the height used when
        // setCodeContent renders the barcode bitmap.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(85));
        params.gravity = Gravity.CENTER;

        barCodeContainer.addView(barCodeImage, params);

        addView(barCodeContainer, barContainerParams);
    }

    /**
     * The barcode is rendered as wide as the screen and 85dp tall, and the QR code as a 200dp
     * square. Both sit in one try block, so if the barcode throws, the QR code is not attempted.
     * Any exception is printed and the images keep their previous content.
     */
    public void setCodeContent(String content) {
        try {
            if (barCodeImage != null) {
                Bitmap barcode = EncodingUtils.createBarCode(content, DisplayUtil.getScreenWidth(), DisplayUtil.dpToPx(85));
                barCodeImage.setImageBitmap(barcode);
            }

            if (qrCodeImage != null) {
                Bitmap qrcode = EncodingUtils.createQRCode(content, DisplayUtil.dpToPx(200), DisplayUtil.dpToPx(200), null);
                qrCodeImage.setImageBitmap(qrcode);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener goes on the two containers, not on this layout, so taps outside the code blocks
     * do not reach it.
     */
    public void setOnClickeListener(OnClickListener listener) {
        if (qrCodeContainer != null)
            qrCodeContainer.setOnClickListener(listener);
        if (barCodeContainer != null)
            barCodeContainer.setOnClickListener(listener);

    }
}
