/*
 * Shows a barcode image with an optional caption under it. The constructor reads an image height
 * in dp from the first attribute of the QrCardLayout styleable, defaulting to 85. It then builds
 * an inner vertical layout holding a placeholder image of that height and a hidden caption.
 * showCode replaces the image with a barcode generated for the code, as wide as the screen and
 * with size as its height. When asked, it also shows the caption with the code split into groups
 * of four.
 */
package cn.telvobex.support.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DisplayUtil;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

public final class ShowBarCodeView extends LinearLayout {
    private ImageView imageView;
    private TextView codeText;

    public ShowBarCodeView(Context context) {
        this(context, null);
    }

    public ShowBarCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default image height in dp, used when no attributes are given or the attribute is
        // missing.
        int height = 85;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QrCardLayout);
            height = array.getInteger(0, 85);
            // Recycling hands the TypedArray back to the system, so it must not be read after this
            // call.
            array.recycle();
        }
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        initLayout(height);
    }

    private void initLayout(int height) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setId(R.id.code_view_bar_code);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 16dp of bottom padding keeps space under the image and caption.
        layout.setPadding(0, 0, 0, DisplayUtil.dpToPx(16));
        imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ic_camera_black_48dp);
        // The image spans the full width. Only its height comes from the attribute, converted from
        // dp to pixels.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(height));
        imageParams.gravity = Gravity.CENTER;
        layout.addView(imageView, imageParams);
        addView(layout, params);
        codeText = new TextView(getContext());
        if (codeText != null) {
            codeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        }
        if (codeText != null) {
            codeText.setTextColor(Color.parseColor(""));
        }
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DisplayUtil.dpToPx(20);
        layout.addView(this.codeText, textParams);
        if (codeText != null) {
            // The caption starts hidden, and only showCode with showText true makes it visible.
            codeText.setVisibility(GONE);
        }
    }

    public final void showCode(String code, int size, boolean showText) {
        if (showText) {
            StringBuilder builder = new StringBuilder();
            CharSequence sequence = code;
            // For "12345678" the counter i is a multiple of 4 at 0 and 4, so the caption becomes "
            // 1234 5678", with a leading space.
            int index = 0;
            // 每 4 个字符前插入一个空格
            for (int i = 0; index < sequence.length(); ++index) {
                char ch = sequence.charAt(index);
                builder.append((i++) % 4 == 0 ? " " : "").append(ch);
            }
            // When showText is false, this block is skipped and the caption keeps its earlier
            // visibility and text.
            TextView codeText = this.codeText;
            if (codeText != null) {
                codeText.setVisibility(VISIBLE);
            }
            if (codeText != null) {
                codeText.setText(builder.toString());
            }
        }
        ImageView imageView = this.imageView;
        if (imageView != null) {
            // The bitmap width is the full screen width whatever the view's own width is. size is
            // passed as the height.
            imageView.setImageBitmap(EncodingUtils.createBarCode(code, DisplayUtil.getScreenWidth(), size));
        }
    }
}
