/*
 * Full-screen dialog that draws a payment token either as a QR code in portrait or as a bar code
 * in landscape, and closes when the code or the background is tapped. Callers configure it with
 * the chained setToken and setUseQrCode before showing it. onCreate sets the style, onCreateView
 * inflates the data-bound layout, onActivityCreated wires the clicks, picks orientation and hint
 * visibility and posts dismissRunnable, which calls showCode 100 ms later, and onStart makes the
 * window fill the screen. onDismiss sets the dismissed flag, cancels the pending draw and returns
 * the activity to portrait.
 */
package cn.telvobex.feparks.function.pay.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ShowQrCodeDialogFragmentBinding;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.widget.ShowBarCodeView;
import cn.telvobex.support.view.widget.ShowQRCodeView;

import java.util.HashMap;

public final class QrCodeDialog extends DialogFragment {

    /**
     * Set in onCreateView; every later method throws NullPointerException if it is still null, so
     * they depend on running after view creation.
     */
    private ShowQrCodeDialogFragmentBinding binding;

    /**
     * True selects the QR view and portrait; false selects the bar code view, landscape and a
     * visible hint. Read in onActivityCreated and again when the code is drawn.
     */
    private boolean useQrCode = true;
    /**
     * Read when dismissRunnable fires, not when set, so the last setToken call made before that
     * moment is the one drawn.
     */
    private String token;
    /**
     * Reported by isDismissed; set by dismissDialog and onDismiss and never reset.
     */
    private boolean dismissed;
    private HashMap viewCache;
    /**
     * Bound to the looper of the thread that constructs the fragment, so posted runnables run
     * there and can touch views when that is the main thread.
     */
    private final Handler handler = new Handler();

    //dismiss自己
    private final void dismissDialog() {
        // The state-loss variant lets a tap that arrives after the activity saved its state close
        // the dialog without an exception.
        this.dismissAllowingStateLoss();
        this.dismissed = true;
    }

    /**
     * Returns this so calls chain, e.g. new QrCodeDialog().setToken(t).setUseQrCode(false).
     */
    public final QrCodeDialog setToken(String token) {
        this.token = token;
        return this;
    }


    public final QrCodeDialog setUseQrCode(boolean useQrCode) {
        this.useQrCode = useQrCode;
        return this;
    }

    public final boolean isDismissed() {
        return this.dismissed;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * A null or empty token returns early and draws nothing. Otherwise only the chosen view is
     * made visible here, and the other keeps its layout visibility. The QR view gets the screen
     * width as its size argument. The bar code view gets 85 dp converted to pixels by
     * DisplayUtil.dip2px, plus a true flag.
     */
    public final void showCode(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

        ShowQrCodeDialogFragmentBinding currentBinding;
        if (useQrCode) {
            currentBinding = binding;
            if (currentBinding == null) {
                throw new NullPointerException();
            }

            ShowQRCodeView qrCodeView = currentBinding.showQrCodeView;
            qrCodeView.setVisibility(View.VISIBLE);
            currentBinding = binding;
            if (currentBinding == null) {
                throw new NullPointerException();
            }

            ShowQRCodeView codeView = currentBinding.showQrCodeView;
            if (token == null) {
                throw new NullPointerException();
            }

            codeView.showCode(token, DisplayUtil.getScreenWidth());
        } else {

            currentBinding = binding;
            if (currentBinding == null) {
                throw new NullPointerException();
            }

            ShowBarCodeView barCodeView = currentBinding.showBarCodeView;
            barCodeView.setVisibility(View.VISIBLE);
            currentBinding = binding;
            if (currentBinding == null) {
                throw new NullPointerException();
            }

            ShowBarCodeView codeView = currentBinding.showBarCodeView;
            if (token == null) {
                throw new NullPointerException();
            }

            codeView.showCode(token, DisplayUtil.dip2px(85), true);
        }


    }

    /**
     * Runs after onCreateView, so binding is already set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ShowQrCodeDialogFragmentBinding currentBinding = binding;
        if (currentBinding == null) {
            throw new NullPointerException();
        }

        // The close control on the hint only hides the hint; the dialog stays open.
        currentBinding.closeHintView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ShowQrCodeDialogFragmentBinding currentBinding = binding;
                if (currentBinding == null) {
                    throw new NullPointerException();
                }

                LinearLayout hintLayout = currentBinding.hintLayout;
                hintLayout.setVisibility(View.GONE);
            }
        }));
        currentBinding = binding;
        if (currentBinding == null) {
            throw new NullPointerException();
        }

        // Tapping the background or either code view closes the dialog.
        currentBinding.contentView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismissDialog();
            }
        }));
        currentBinding = binding;
        if (currentBinding == null) {
            throw new NullPointerException();
        }

        currentBinding.showQrCodeView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismissDialog();
            }
        }));
        currentBinding = binding;
        if (currentBinding == null) {
            throw new NullPointerException();
        }

        currentBinding.showBarCodeView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismissDialog();
            }
        }));
        FragmentActivity activity;
        // Portrait for a QR code with the hint hidden, landscape for a bar code with the hint
        // shown; onDismiss switches back to portrait.
        if (useQrCode) {
            activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            currentBinding = binding;
            if (currentBinding == null) {
                throw new NullPointerException();
            }

            LinearLayout hintLayout = currentBinding.hintLayout;
            hintLayout.setVisibility(View.GONE);
        } else {
            activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            currentBinding = binding;
            if (currentBinding == null) {
                throw new NullPointerException();
            }

            LinearLayout hintLayout = currentBinding.hintLayout;
            hintLayout.setVisibility(View.VISIBLE);
        }

        // The code is drawn 100 ms later through dismissRunnable rather than here; onDismiss
        // removes this post, so a dialog closed within the delay never draws.
        this.handler.postDelayed(dismissRunnable, 100L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies no-title mode with the project style showQrCOdeDialog in onCreate, before the
        // dialog is built.
        this.setStyle(STYLE_NO_TITLE, R.style.showQrCOdeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // requestFeature has to precede setting the window content, which the
                // DialogFragment does after onCreateView returns.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }

        // attachToRoot is false; the fragment places the returned root itself.
        this.binding = (ShowQrCodeDialogFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.show_qr_code_dialog_fragment, container, false);
        ShowQrCodeDialogFragmentBinding currentBinding = this.binding;
        if (currentBinding == null) {
            throw new NullPointerException();
        }

        return currentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancels the pending draw first, so showCode cannot run after dismissal. Then it records
        // the dismissal and forces portrait back, even if the bar code had switched the activity
        // to landscape.
        this.handler.removeCallbacks(dismissRunnable);
        this.dismissAllowingStateLoss();
        this.dismissed = true;
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The window must exist here, otherwise NullPointerException; getDialog itself is not
        // checked.
        Dialog dialog = this.getDialog();
        Window window = dialog.getWindow();
        if (window == null) {
            throw new NullPointerException();
        }


        // A transparent background and zero decor padding let the layout reach the screen edges,
        // and MATCH_PARENT in both directions makes the window full screen.
        window.setBackgroundDrawable((Drawable) (new ColorDrawable(0)));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        // setStatusBarColor exists from API 21 and only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so the flag is added first; the status bar is
        // painted white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Draws the current token; posted once from onActivityCreated and removed in onDismiss.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public final void run() {
            showCode(token);
        }
    };

}
