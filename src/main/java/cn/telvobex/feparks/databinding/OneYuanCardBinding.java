/*
 * Binds one OneYuanGoodsVO to a card with an image, a title, a username, a join count and a
 * reveal-time text. setGoods stores the goods and sets dirty bit 0x1, invalidateAll sets bit 0x2,
 * and both request a rebind. executeBindings then takes and clears the bits under the object lock.
 * If either bit is set, it reads the goods fields, builds the display strings and writes every
 * view. The goods reference and mDirtyFlags are the only state shared by the setters and the
 * binding pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

public class OneYuanCardBinding extends OneYuanCardBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 6 of the seven-element bindings array is filled by looking up R.id.container, and the
    // constructor casts slots 0 to 5 by index.
    sViewsWithIds.put(R.id.container, 6);
  }

  // views
  private final android.widget.TextView usernameView;
  private final android.widget.TextView joinCountView;
  private final android.widget.TextView createTimeView;

  public OneYuanCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private OneYuanCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.CardView) bindings[0]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
    );
    // Binding tags on the mapped views are cleared, and setRootTag then attaches this binding to
    // the root.
    this.cardView.setTag(null);
    this.imageView.setTag(null);
    this.usernameView = (android.widget.TextView) bindings[3];
    this.usernameView.setTag(null);
    this.joinCountView = (android.widget.TextView) bindings[4];
    this.joinCountView.setTag(null);
    this.createTimeView = (android.widget.TextView) bindings[5];
    this.createTimeView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Only bit 0x2 is left set, so the first pass writes the views even before any goods arrive.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment can drop a pending 0x1 bit, but either bit alone triggers the full
      // rebind, so nothing is skipped.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setGoods(OneYuanGoodsVO Goods) {
    this.goods = Goods;
    synchronized (this) {
      // This is synchronized because executeBindings reads and clears the same field under this
      // lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are 0x2 after construction and 0x3 after a setGoods call, and 0x3 & 0x3 is non-zero,
    // so everything is recomputed. After the flags are cleared here, a second call binds nothing
    // until a setter or invalidateAll marks them again.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String goodsImgs4 = null;
    java.lang.String goodsUsername5 = null;
    java.lang.String goodsCreate_time6 = null;
    java.lang.String titleViewGoodsTitleGoodsPeriodsFull11 = null;
    java.lang.String goodsIs_join_count2 = null;
    java.lang.String goodsCreate_timeString13 = null;
    java.lang.String goodsTitle9 = null;
    cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO goods = this.goods;
    java.lang.String goodsPeriods8 = null;
    java.lang.String goodsPeriodsFull14 = null;
    java.lang.String goodsPeriodsFull10 = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // With null goods every field stays null, so string concatenation puts the text null into
      // the reveal-time label and the period prefix.
      if (goods != null) {
        // read goods.is_join_count
        goodsIs_join_count2 = goods.getIs_join_count();
        // read goods.title
        goodsTitle9 = goods.getTitle();
        // read goods.imgs
        goodsImgs4 = goods.getImgs();
        // read goods.create_time
        goodsCreate_time6 = goods.getCreate_time();
        // read goods.periods
        goodsPeriods8 = goods.getPeriods();
        // read goods.username
        goodsUsername5 = goods.getUsername();
      }

      // read ("揭晓时间：") + (goods.create_time)
      goodsCreate_timeString13 = ("揭晓时间：") + (goodsCreate_time6);
      // read ("(第") + (goods.periods)
      goodsPeriodsFull14 = ("(第") + (goodsPeriods8);
      // read (("(第") + (goods.periods)) + ("期)")
      goodsPeriodsFull10 = (goodsPeriodsFull14) + ("期)");
      // read ("(第" + goods.periods + "期)") + (goods.title)
      titleViewGoodsTitleGoodsPeriodsFull11 = (goodsPeriodsFull10) + (goodsTitle9);
    }

    // The title shows the period wrapper around periods, followed by the title. For example,
    // periods 12 and title Phone give (第12期)Phone.
    if ((dirtyFlags & 0x3L) != 0) {

      cn.telvobex.support.component.BindingUtils.loadImage(this.imageView, goodsImgs4);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameView, goodsUsername5);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.joinCountView, goodsIs_join_count2);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, goodsCreate_timeString13);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewGoodsTitleGoodsPeriodsFull11);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This always returns false, so goods can only be supplied by calling setGoods directly.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
