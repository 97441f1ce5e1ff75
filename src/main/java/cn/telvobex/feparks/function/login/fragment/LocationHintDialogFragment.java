/*
 * Shows a dialog with a confirm button over a transparent, dimmed window. onCreateView drops the
 * title bar and inflates the binding, onActivityCreated wires the confirm button through that
 * binding, and onStart styles the window. Because of this, the binding must exist before
 * onActivityCreated runs. Pressing confirm dismisses the dialog first and then runs the callback
 * given to setListener, if one was set.
 */
package cn.telvobex.feparks.function.login.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LocationHintDialogFragmentBinding;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationHintDialogFragment extends DialogFragment {

   private LocationHintDialogFragmentBinding binding;

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      LocationHintDialogFragmentBinding binding = this.binding;

      // dismissAllowingStateLoss lets the dialog close even after the host has saved its state;
      // the listener is read at click time, so a later setListener call still takes effect.
      binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            LocationHintDialogFragment.this.dismissAllowingStateLoss();
            Function0<Unit> listener = LocationHintDialogFragment.this.listener;
            if (listener != null) {
               listener.invoke();
            }

         }
      });
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   public final void setListener(Function0<Unit> listener) {
      this.listener = listener;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      Window dialogWindow = dialog.getWindow();
      if (dialogWindow != null) {
         // A ColorDrawable with color 0 is fully transparent, so only the inflated layout shows.
         dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
      }

      WindowManager.LayoutParams param = dialogWindow != null ? dialogWindow.getAttributes() : null;
      if (param != null) {
         // Dims whatever lies behind the dialog by 70 percent.
         param.dimAmount = 0.7F;
      }

      if (dialogWindow != null) {
         dialogWindow.setAttributes(param);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         // requestFeature must be called before the window receives its content, which is why it
         // happens here and not in onStart.
         if (window != null) {
            // 去掉标题栏
            window.requestFeature(1);
         }
      }

      this.binding = DataBindingUtil.inflate(inflater, R.layout.show_location_hint_dialog_fragment, container, false);
      LocationHintDialogFragmentBinding binding = this.binding;

      return binding.getRoot();
   }

   private Function0<Unit> listener;
   private HashMap viewCache;
}
