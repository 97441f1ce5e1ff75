/*
 * A bottom dialog that lets the user choose one of two navigation apps or cancel. `onCreateView`
 * inflates the layout and hands it to `initViews`, which makes an app's button visible only when
 * its package is installed and wires the three buttons. Each app button reports the choice through
 * `MapDialogListener`, if one is set, and then dismisses. `onStart` restyles the window each time
 * the dialog starts.
 */
package cn.telvobex.feparks.function.map;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.MapNavigator;

import java.util.HashMap;

public final class MapNavDialogFragment extends DialogFragment {
   private TextView closeView;
   private TextView baiduView;
   private TextView gdView;
   private MapDialogListener listener;
   private HashMap cachedViews;

   /**
    * The click handlers read `listener` at click time, so it can be set before or after the dialog
    * is shown. If it is never set, taps only dismiss.
    */
   public final void setMapDialogListener(MapDialogListener mapDialogListener) {
      this.listener = mapDialogListener;
   }

   public void clearCachedViews() {
      if (this.cachedViews != null) {
         this.cachedViews.clear();
      }

   }

   /**
    * Inflated with `attachToRoot` false because the `DialogFragment` attaches the returned view
    * itself.
    */
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.map_more_item, container, false);
      this.initViews(view);
      return view;
   }

   public void onDestroyView() {
      super.onDestroyView();
      this.clearCachedViews();
   }


   // Shows only the navigation apps that are installed and wires their buttons.
   public final void initViews(View view) {
      // Each view may come back null from `findViewById`, so every later step checks it before
      // use.
      this.closeView = (TextView)view.findViewById(R.id.cancel);
      this.baiduView = (TextView)view.findViewById(R.id.baidu);
      this.gdView = (TextView)view.findViewById(R.id.gd);
      // Checks the package name alone; this code never hides a button, so visibility for a missing
      // app rests on the layout.
      if (MapNavigator.isAppInstalled("com.baidu.BaiduMap") && this.baiduView != null) {
         this.baiduView.setVisibility(View.VISIBLE);
      }

      if (MapNavigator.isAppInstalled("com.autonavi.minimap") && this.gdView != null) {
         this.gdView.setVisibility(View.VISIBLE);
      }

      if (this.closeView != null) {
         this.closeView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
              dismiss();
            }
         });
      }

      if (this.baiduView != null) {
         this.baiduView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               // Copied into a local so the null check and the call use the same reference.
               MapDialogListener dlistener = listener;
               if (dlistener != null) {
                  dlistener.onBaiduMapSelected();
               }

               dismiss();
            }
         });
      }

      if (this.gdView != null) {
         this.gdView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               MapDialogListener dlistener = listener;
               if (dlistener != null) {
                  dlistener.onAmapSelected();
               }

               dismiss();
            }
         });
      }

   }

   public void onStart() {
      super.onStart();
      // `getDialog` is used without a check, so this relies on the fragment being shown as a
      // dialog.
      Dialog dialog = this.getDialog();
      Window dialogWindow = dialog.getWindow();
      if (dialogWindow != null) {
         dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("")));
      }

      DisplayMetrics screenSize = new DisplayMetrics();
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         WindowManager wm = activity.getWindowManager();
         if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
               display.getMetrics(screenSize);
            }
         }
      }

      // Full-width dialog anchored to the bottom of the screen
      WindowManager.LayoutParams lp = dialogWindow != null ? dialogWindow.getAttributes() : null;
      // Each field is set only when the window's attributes exist, and they are written back at
      // the end so the window applies them.
      if (lp != null) {
         lp.gravity = Gravity.BOTTOM;
      }

      if (lp != null) {
         lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      }

      if (lp != null) {
         lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      }

      if (dialogWindow != null) {
         dialogWindow.setAttributes(lp);
      }

   }
}
