/*
 * Abstract base that only holds eighteen view references of a form layout, from text and edit
 * fields to two divider lines, handed in by a subclass constructor. It declares no variables or
 * setters, so the binding logic that ViewDataBinding leaves abstract must come from the subclass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FormBaseBinding extends ViewDataBinding {
  /**
   * Each argument is stored in the field of the same name, so argument order must match the
   * subclass's casts of its bindings array. Swapping two views of the same type would compile and
   * bind the wrong view.
   */
  protected FormBaseBinding(Object bindingComponent, View root, int localFieldCount
    , TextView amountText
    , ImageView arrowIcon
    , ImageView imgLeft
    , EditText editTextNumberInput
    , EditText partitionedEdittext
    , FrameLayout layInputPassword
    , LinearLayout labelContainer
    , LinearLayout llEditTextNumber
    , TextView dateText
    , TextView hintText
    , ImageView imgRight
    , TextView noteText
    , TextView phoneText
    , TextView titleText
    , TextView unitText
    , TextView verificationCodeText
    , View lineTop
    , View lineBottom
  ) {
    super(bindingComponent, root, localFieldCount);
    this.amountText = amountText;
    this.arrowIcon = arrowIcon;
    this.imgLeft = imgLeft;
    this.editTextNumberInput = editTextNumberInput;
    this.partitionedEdittext = partitionedEdittext;
    this.layInputPassword = layInputPassword;
    this.labelContainer = labelContainer;
    this.llEditTextNumber = llEditTextNumber;
    this.dateText = dateText;
    this.hintText = hintText;
    this.imgRight = imgRight;
    this.noteText = noteText;
    this.phoneText = phoneText;
    this.titleText = titleText;
    this.unitText = unitText;
    this.verificationCodeText = verificationCodeText;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
  }

  /**
   * Public and final: callers read the views directly, and the references never change after
   * construction.
   */
  public final TextView amountText;
  public final ImageView arrowIcon;
  public final ImageView imgLeft;
  public final EditText editTextNumberInput;
  public final EditText partitionedEdittext;
  public final FrameLayout layInputPassword;
  public final LinearLayout labelContainer;
  public final LinearLayout llEditTextNumber;
  public final TextView dateText;
  public final TextView hintText;
  public final ImageView imgRight;
  public final TextView noteText;
  public final TextView phoneText;
  public final TextView titleText;
  public final TextView unitText;
  public final TextView verificationCodeText;
  public final View lineTop;
  public final View lineBottom;

}
