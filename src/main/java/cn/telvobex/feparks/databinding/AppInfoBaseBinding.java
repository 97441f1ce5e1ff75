/*
 * Abstract base holding the six view references of the app info layout for a subclass that fills
 * them; it also declares the version string that AppInfoBinding turns into the name line.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AppInfoBaseBinding extends ViewDataBinding {
  protected AppInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
    , TextView adTextview
    , TextView csTextview
    , RelativeLayout imgBg
    , LinearLayout shareApp
    , TextView versionText
    , LinearLayout versionupdateLi
  ) {
    super(bindingComponent, root, localFieldCount);
    this.adTextview = adTextview;
    this.csTextview = csTextview;
    this.imgBg = imgBg;
    this.shareApp = shareApp;
    // The view passed as versionText is the one exposed as nameText, the text AppInfoBinding
    // rewrites.
    this.nameText = versionText;
    this.versionUpdateLi = versionupdateLi;
  }

  protected String version;

  public final TextView adTextview;
  public final TextView csTextview;
  public final RelativeLayout imgBg;
  public final LinearLayout shareApp;
  public final TextView nameText;
  public final LinearLayout versionUpdateLi;

}
