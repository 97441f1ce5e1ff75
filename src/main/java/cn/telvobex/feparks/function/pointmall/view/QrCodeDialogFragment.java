/*
 * Shows a dialog with a QR code for a string passed in its arguments. Callers create it through
 * dispatchResponse, which stores the code under "PARAM". onCreateDialog inflates the layout, makes
 * the take button dismiss the dialog and hands the code to parseResponse, which waits until the
 * image view has a size before drawing. onCreateView makes the window background transparent, so
 * only the layout itself is visible.
 */
package cn.telvobex.feparks.function.pointmall.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.HttpDialogFragment;
import cn.telvobex.support.utils.DrawableUtils;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

public class QrCodeDialogFragment extends HttpDialogFragment {

    private View container;
    /**
     * Holds the same object that onCreateDialog returns.
     */
    private Dialog dialog;
    private ImageView qrImage;
    private TextView takeButton;

    /**
     * The code travels in the arguments Bundle rather than a constructor parameter, because
     * Android restores a fragment's arguments when it recreates the fragment.
     */
    public static QrCodeDialogFragment dispatchResponse(String code) {
        QrCodeDialogFragment fragment = new QrCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the AlertDialog hosts the view through setView.
        View layout = inflater.inflate(R.layout.point_mall_qr_code_dialog, null);
        container = layout.findViewById(R.id.container);

        qrImage = (ImageView) layout.findViewById(R.id.qr_image);
        takeButton = (TextView) layout.findViewById(R.id.take_btn);
        takeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // getArguments() is non-null only when the fragment was made through dispatchResponse; a
        // fragment built directly would throw here.
        parseResponse(getArguments().getString("PARAM"));
        builder.setView(layout);
        dialog = builder.create();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // getDialog() is already set here because DialogFragment creates the dialog before
        // onCreateView. A ColorDrawable of 0 is fully transparent.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // the QR code is drawn once the image view has been measured
    private void parseResponse(final String qrContent) {
        // Before layout the image view's width and height are 0, so drawing waits for the first
        // global layout.
        qrImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first because global layout fires again and
                        // again, and this way the bitmap is made only once.
                        qrImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // The bitmap is built at the view's measured pixel size, so it fills the
                        // view without scaling.
                        Bitmap qrBitmap = EncodingUtils.createQRCode(qrContent, qrImage.getWidth(), qrImage.getHeight(), DrawableUtils.resourceToBitmap(getActivity(), R.drawable.ic_launcher), Color.WHITE);
                        qrImage.setImageBitmap(qrBitmap);
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
