/*
 * Declares the seventeen views a topic row exposes (header image, title, delete buttons, an image
 * grid, a single image with its container, a share layout, an ad container and others) and keeps
 * the bound TopicVO in mTopic. Subclasses resolve the views, pass them through the protected
 * constructor and implement setTopic; TopicSquareItemBinding does so by storing the topic and
 * requesting a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.view.DrawableCenterTextView;
import cn.telvobex.support.view.gird.TopicListImageGridByRecyclerView;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;

public abstract class TopicBaseBinding extends ViewDataBinding {
  public final TextView bigPicTip;
  public final LinearLayout container;
  public final ImageView delButton;
  public final ImageView delButtonTop;
  public final FrameLayout flAdContainer;
  public final DrawableCenterTextView followCount;
  public final ImageView headerImg;
  public final TopicListImageGridByRecyclerView imageGridView;
  public final ImageView ivTop;
  public final LinearLayout llContent;
  public final RelativeLayout rvMyTopic;
  public final LinearLayout shareLayout;
  public final ImageViewWithRatioListener singleImg;
  public final RelativeLayout singleImgContainer;
  public final TextView title;
  public final LinearLayout typeTitle;
  public final View vBottom;
  /**
   * Null until setTopic runs; subclasses read it in their rebind step.
   */
  protected TopicVO mTopic;

  /**
   * Each view is stored exactly as passed; a subclass supplies them from its own binding array, so
   * its argument order must follow this parameter list, where several neighbours share a type, for
   * example delButton and delButtonTop.
   */
  protected TopicBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bigPicTip, LinearLayout container, ImageView delButton, ImageView delButtonTop,
      FrameLayout flAdContainer, DrawableCenterTextView followCount, ImageView headerImg,
      TopicListImageGridByRecyclerView imageGridView, ImageView ivTop, LinearLayout llContent,
      RelativeLayout rvMyTopic, LinearLayout shareLayout, ImageViewWithRatioListener singleImg,
      RelativeLayout singleImgContainer, TextView title, LinearLayout typeTitle, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigPicTip = bigPicTip;
    this.container = container;
    this.delButton = delButton;
    this.delButtonTop = delButtonTop;
    this.flAdContainer = flAdContainer;
    this.followCount = followCount;
    this.headerImg = headerImg;
    this.imageGridView = imageGridView;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.rvMyTopic = rvMyTopic;
    this.shareLayout = shareLayout;
    this.singleImg = singleImg;
    this.singleImgContainer = singleImgContainer;
    this.title = title;
    this.typeTitle = typeTitle;
    this.vBottom = vBottom;
  }

  /**
   * Abstract so each layout variant decides which dirty bit to set and which views to refresh.
   */
  public abstract void setTopic(TopicVO topic);
}
