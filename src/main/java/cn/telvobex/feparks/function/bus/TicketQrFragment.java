/*
 * Shows a ticket's QR code together with its remaining time, line name and city, all read from the
 * arguments set in newInstance. The QR is encoded from the "PARAM_1" argument only after the first
 * layout pass, when the image view has a measured size. Encoding runs on a new thread and the
 * bitmap is set on the main thread. A scan view opens the zxing capture screen.
 */
package cn.telvobex.feparks.function.bus;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TicketQrBinding;
import cn.telvobex.support.component.BaseRequestFragment;

import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TicketQrFragment extends BaseRequestFragment {
    private TicketQrBinding qrBinding;

    /**
     * Argument keys: "PARAM" holds the remaining time, "PARAM_1" the QR content, "PARAM_2" the
     * line name and "PARAM_3" the city.
     */
    public static TicketQrFragment newInstance(String leftTime, String buyCellId, String chLineName, String city) {
        TicketQrFragment fragment = new TicketQrFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM", leftTime);
        bundle.putString("PARAM_1", buyCellId);
        bundle.putString("PARAM_2", chLineName);
        bundle.putString("PARAM_3", city);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadQrCode() {
        // generateQrBitmap runs on a new thread and showQrBitmap runs on the main thread. Errors
        // go to ignoreError, which does nothing, so a failed encoding leaves the image unset.
        Observable.fromCallable(this::generateQrBitmap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showQrBitmap, TicketQrFragment::ignoreError);
    }

    private void showQrBitmap(Bitmap bitmap) throws Exception {
        qrBinding.qrImage.setImageBitmap(bitmap);
    }

    private void openScanner(View view) {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra("Is_Filter_Key", false);
        // The request code 0x14 is 20; the "Is_Filter_Key" extra is passed to CaptureActivity as
        // false.
        startActivityForResult(intent, 0x14);
    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }

    private Bitmap generateQrBitmap() throws Exception {
        // The bitmap is sized to the image view's current width and height, which is why
        // loadQrCode runs only from the layout listener.
        return EncodingUtils.createQRCode(getArguments().getString("PARAM_1"), qrBinding.qrImage.getWidth(),
                qrBinding.qrImage.getHeight(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        qrBinding = DataBindingUtil.inflate(inflater, R.layout.bus_show_ticket_qr, container, false);
        qrBinding.leftTimeText.setText(getArguments().getString("PARAM"));
        qrBinding.lineNameText.setText(getArguments().getString("PARAM_2"));
        qrBinding.cityText.setText(getArguments().getString("PARAM_3"));
        //布局完成后才能取得二维码控件的宽高
        qrBinding.qrImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first because global layout fires repeatedly;
                        // this way the QR is encoded once per view creation.
                        qrBinding.qrImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        loadQrCode();
                    }
                });
        qrBinding.scanView.setOnClickListener(this::openScanner);
        return qrBinding.getRoot();
    }
}
