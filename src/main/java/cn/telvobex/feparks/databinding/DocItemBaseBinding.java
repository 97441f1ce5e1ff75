/*
 * Abstract base for a document list row binding. It keeps final references to the row's layouts,
 * progress views, images and texts. It also holds two protected slots, mDoc and mDownloadState,
 * which DocItemBinding fills through the abstract setters and reads when binding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.support.view.DonutProgress;

public abstract class DocItemBaseBinding extends ViewDataBinding {
  public final RelativeLayout actionArea;
  public final ImageView checkImage;
  public final RelativeLayout containerLayout;
  public final DonutProgress downloadProgress;
  public final ProgressBar progressBar;
  public final ImageView iconImage;
  public final TextView nameText;
  public final RelativeLayout moreArea;
  public final TextView sizeText;
  public final ImageView thumbnailImage;
  public final TextView statusText;
  public final TextView uploadTimeText;

  protected DocVO mDoc;

  protected DocAdapter.DownloadState mDownloadState;

  /**
   * Callers pass views by position in this order, which differs from the field declarations. Three
   * RelativeLayouts, three ImageViews and four TextViews share types, so a swapped pair still
   * compiles and binds the wrong view.
   */
  protected DocItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionArea, RelativeLayout containerLayout, ImageView thumbnailImage,
      DonutProgress downloadProgress, ProgressBar progressBar, TextView nameText, ImageView iconImage, ImageView checkImage,
      TextView sizeText, TextView uploadTimeText, RelativeLayout moreArea, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionArea = actionArea;
    this.containerLayout = containerLayout;
    this.thumbnailImage = thumbnailImage;
    this.downloadProgress = downloadProgress;
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.checkImage = checkImage;
    this.sizeText = sizeText;
    this.uploadTimeText = uploadTimeText;
    this.moreArea = moreArea;
    this.statusText = statusText;
  }

  /**
   * In DocItemBinding each setter stores its value, marks its own dirty bit and requests a rebind.
   */
  public abstract void setDownloadState(DocAdapter.DownloadState DownloadState);

  public abstract void setDoc(DocVO doc);
}
