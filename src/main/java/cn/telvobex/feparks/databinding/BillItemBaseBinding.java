/*
 * Abstract base for a bill list item. It holds four view references and two variables,
 * billDetailInfo and status, whose abstract setters a subclass implements to store them and
 * schedule a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.BillDetailInfoVO;

public abstract class BillItemBaseBinding extends ViewDataBinding {
  protected BillItemBaseBinding(Object bindingComponent, View root, int localFieldCount
    , RelativeLayout container
    , TextView billType
    , ImageView iconImage
    , TextView textbill
  ) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    // billType is exposed as titleText and textbill as amountText.
    this.titleText = billType;
    this.iconImage = iconImage;
    this.amountText = textbill;
  }
  protected BillDetailInfoVO billDetailInfo;
  protected int status;

  public abstract void setBillDetailInfo(BillDetailInfoVO billDetailInfo);
  public abstract void setStatus(int status);

  public final RelativeLayout container;
  public final TextView titleText;
  public final ImageView iconImage;
  public final TextView amountText;

}
