/*
 * Shows one order item in a borderless dialog, with its details and a QR code built from the
 * item's qrcode string. newInstance stores the item as a Parcelable argument. onCreateView reads
 * the item back, binds it to a data-bound card and renders a 200dp square code. onStart sizes the
 * window to three quarters of the screen width with wrapped height. The save button requests
 * storage read and write permissions, and only when they are granted does it save a screenshot of
 * the dialog.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderCardBinding;
import cn.telvobex.feparks.function.resourcev5.utils.ScreenshotUtils;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.utils.DisplayUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import io.reactivex.functions.Consumer;

public class QrCodeDialogFragment extends DialogFragment {
    private OrderCardBinding binding;
    Dialog dialog;

    public static QrCodeDialogFragment newInstance(OrderItemVO item) {
        QrCodeDialogFragment fragment = new QrCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog gets its content, which happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = (OrderCardBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.res_v5_order_card_fragment, container, false);
        // Read with the same key that newInstance used to store it.
        OrderItemVO itemVO = getArguments().getParcelable("");
        binding.setOrderItem(itemVO);
        // 200dp is converted to pixels for both width and height, so the code stays square at any
        // screen density.
        binding.qrCodeImage.setImageBitmap(EncodingUtils.createQRCode(itemVO.getQrcode(), DisplayUtil.dp2px(200), DisplayUtil.dp2px(200), null));

        binding.closeButton.setOnClickListener(v -> {
            // Dismissing with allowed state loss avoids an exception if the button is tapped after
            // the fragment's state has been saved.
            dismissAllowingStateLoss();
        });
        binding.saveButton.setOnClickListener(v -> {
            new RxPermissions(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // RxPermissions emits true only when every requested permission is
                            // granted, so a single refusal skips the screenshot.
                            if (aBoolean){
                                ScreenshotUtils.saveDialogScreenshot(getDialog(), "");
                            }
                        }
                    });

        });
        return binding.getRoot();
    }
    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The dialog takes 75% of the screen width, e.g. a 1080px wide screen gives 810px.
            float width = dm.widthPixels * 0.75f;
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = (int) width;
            // The height follows the card's content instead of a fixed size.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        }
    }
}
