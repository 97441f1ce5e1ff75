/*
 * A dialog fragment that hosts CommonPayFragment as a child in its frame_content container.
 * setPayVO must be called before the view is created, because onCreateView passes payVO to
 * CommonPayFragment.newInstance through addPayFragment. The child's click callback dismisses this
 * dialog. onStart pins the dialog window to the bottom of the screen at full width and content
 * height.
 */
package cn.telvobex.feparks.function.pay.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pay.CommonPayFragment;
import cn.telvobex.feparks.model.vo.CommonPayVO;
import cn.telvobex.support.component.HttpDialogFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CommonPayDialog extends HttpDialogFragment {

    /**
     * Stays null until setPayVO runs; it is handed as-is to the pay fragment.
     */
    private CommonPayVO payVO;
    private HashMap cache;

    public final void setPayVO(CommonPayVO payVO) {
        Intrinsics.checkParameterIsNotNull(payVO, "payVO");
        this.payVO = payVO;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.common_pay_dialog_fragment_layout, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        this.addPayFragment(view);
        return view;
    }

    private final void addPayFragment(View view) {
        // The pay fragment gets a callback that closes this whole dialog when it fires.
        CommonPayFragment payFragment = CommonPayFragment.newInstance(payVO, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommonPayDialog.this.dismiss();
            }
        });
        // Using the child fragment manager ties the pay fragment's lifecycle to this dialog's
        // view.
        FragmentTransaction ta = getChildFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(ta, "childFragmentManager.beginTransaction()");
        ta.add(((FrameLayout) view.findViewById(R.id.frame_content)).getId(), (Fragment) payFragment);
        // Puts the add on the child back stack with no name.
        ta.addToBackStack((String) null);
        // Commits even if state has already been saved; the transaction may then be lost when the
        // fragment is restored.
        ta.commitAllowingStateLoss();
    }

    public void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check raises an exception if no dialog exists, as happens when the fragment is not
        // shown as a dialog.
        Dialog dialog = this.getDialog();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable((Drawable) (new ColorDrawable(Color.parseColor(""))));
        }

        DisplayMetrics d = new DisplayMetrics();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(d);
                }
            }
        }

        WindowManager.LayoutParams params;
        if (window != null) {
            params = window.getAttributes();
        } else {
            params = null;
        }

        // Bottom gravity, full width and wrap-content height make the dialog sit along the
        // screen's bottom edge.
        if (params != null) {
            params.gravity = Gravity.BOTTOM;
        }

        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        if (params != null) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        // The attributes changed above only take effect once set back on the window.
        if (window != null) {
            window.setAttributes(params);
        }

    }
}
