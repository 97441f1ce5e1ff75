/*
 * Holds the ad image, full-screen container and skip text views that a subclass passes in, as
 * public final fields set once in the constructor; everything else is forwarded to
 * ViewDataBinding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class SplashBaseBinding extends ViewDataBinding {
  public final ImageView adImage;
  public final FrameLayout fullscreenAdContainer;
  public final TextView jumpText;

  protected SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView adImage
    , FrameLayout fullscreenAdContainer
    , TextView jumpText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.fullscreenAdContainer = fullscreenAdContainer;
    this.jumpText = jumpText;
  }


}
