/*
 * Binds a OneYuanGoodsWinnerVO to a winner card. setWinner stores it, marks bit 0x1 and requests a
 * rebind. executeBindings then turns the winner's string fields into text, a loaded picture, a
 * type badge, a status stamp and a styled button. Two codes steer the choices: has_exchange2
 * selects the button label, the status stamp and the stamp's visibility, while consum_type selects
 * the button background and the badge. The choices are chained through branch bits in a local copy
 * of the dirty flags, so each drawable is loaded only on the branch that needs it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;

public class OneYuanWinnerItemBinding extends OneYuanGoodsWinnerListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the half-circle image is found by id, at slot 10 of the 11-slot array; slots 0 to 9
        // are tagged views.
        sViewsWithIds.put(R.id.half_circle_img, 10);
    }
    // views
    private final android.widget.ImageView statusImage;
    private final cn.telvobex.support.view.ResizableImageView pictureImage2;
    private final android.widget.TextView endDateText;
    private final android.widget.TextView exchangeText;
    private final android.widget.TextView periodText;
    private final android.widget.TextView usageText;

    // runtime
    // dirty flags: 0x1 winner changed, 0x2 invalidate all, higher bits mark the branches taken while binding
    private long mDirtyFlags = -1L;

    public OneYuanWinnerItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OneYuanWinnerItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base class receives the root layout from slot 0 and the views at slots 10, 3, 8 and
        // 2. pictureImage, timeText and periodsText are used below as base-class fields.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.pictureImage.setTag(null);
        this.pictureImage2 = (cn.telvobex.support.view.ResizableImageView) bindings[1];
        this.pictureImage2.setTag(null);
        this.periodText = (android.widget.TextView) bindings[4];
        this.periodText.setTag(null);
        this.exchangeText = (android.widget.TextView) bindings[5];
        this.exchangeText.setTag(null);
        this.usageText = (android.widget.TextView) bindings[6];
        this.usageText.setTag(null);
        this.endDateText = (android.widget.TextView) bindings[7];
        this.endDateText.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[9];
        this.statusImage.setTag(null);
        this.timeText.setTag(null);
        this.periodsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 and the 0x1 from setWinner both sit inside the 0x3 mask, so either one starts a
            // full rebind of the card.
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
    public void setWinner(OneYuanGoodsWinnerVO Winner) {
        this.winner = Winner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Returns false, so no field change triggers a rebind; updates arrive only through setWinner.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock. The branch bits ORed into the local copy below never
        // reach mDirtyFlags, so each pass starts clean.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OneYuanGoodsWinnerVO winner = this.winner;
        String winnerHasExchange2 = null;
        boolean winnerHasExchange2Equals0 = false;
        boolean winnerHasExchange2Equals1 = false;
        boolean winnerHasExchange2Equals2 = false;
        boolean winnerHasExchange2Equals3 = false;
        boolean winnerConsum_typeEquals1 = false;
        boolean winnerConsum_typeEquals2 = false;
        java.lang.String winnerConsum_type = null;
        java.lang.String winnerEnd_date = null;
        java.lang.String winnerBefore_date = null;
        java.lang.String winnerCashDesc = null;
        java.lang.String winnerTitle = null;
        java.lang.String winnerImgs = null;
        java.lang.String winnerPeriods = null;
        java.lang.String usageString = null;
        java.lang.String exchangeString = null;
        java.lang.String periodString = null;
        java.lang.String buttonText = null;
        int statusImageVisibility = 0;
        android.graphics.drawable.Drawable buttonBackground = null;
        android.graphics.drawable.Drawable typeDrawable = null;
        android.graphics.drawable.Drawable pictureDrawable = null;
        android.graphics.drawable.Drawable usedDrawable = null;
        android.graphics.drawable.Drawable expireDrawable = null;
        android.graphics.drawable.Drawable statusDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null winner leaves every field null. All the equality tests are then false,
                // and each concatenation writes the text null, so the period reads 第null期.
                if (winner != null) {
                    // read winner.has_exchange2
                    winnerHasExchange2 = winner.getHas_exchange2();
                    // read winner.consum_type
                    winnerConsum_type = winner.getConsum_type();
                    // read winner.end_date
                    winnerEnd_date = winner.getEnd_date();
                    // read winner.before_date
                    winnerBefore_date = winner.getBefore_date();
                    // read winner.cashDesc
                    winnerCashDesc = winner.getCashDesc();
                    // read winner.title
                    winnerTitle = winner.getTitle();
                    // read winner.imgs
                    winnerImgs = winner.getImgs();
                    // read winner.periods
                    winnerPeriods = winner.getPeriods();
                }


                // read "0".equals(winner.has_exchange2)
                winnerHasExchange2Equals0 = "0".equals(winnerHasExchange2);
                // read "3".equals(winner.has_exchange2)
                winnerHasExchange2Equals3 = "3".equals(winnerHasExchange2);
                // read "2".equals(winner.consum_type)
                winnerConsum_typeEquals2 = "2".equals(winnerConsum_type);
                // read ("使用期限：") + (winner.before_date)
                usageString = ("使用期限：") + (winnerBefore_date);
                // read ("兑奖方法：") + (winner.cashDesc)
                exchangeString = ("兑奖方法：") + (winnerCashDesc);
                // read ("第") + (winner.periods)
                java.lang.String periodPrefix = "第" + winnerPeriods;
            // Of the branch bits set in this section, only 0x4 and 0x10 (consum_type not "2") and
            // 0x400 (has_exchange2 not "3") are read again. The others only record which branch
            // was taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(winnerHasExchange2Equals0) {
                        dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(winnerHasExchange2Equals3) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(winnerConsum_typeEquals2) {
                        dirtyFlags |= 0x8L;
                                    dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x4L;
                                    dirtyFlags |= 0x10L;
                }
            }

            // The status image is hidden only when has_exchange2 is "0".
            statusImageVisibility = winnerHasExchange2Equals0 ? android.view.View.GONE : android.view.View.VISIBLE;
            // has_exchange2 "0" labels the button with the jifen_ljdh string resource, read
            // through timeText's resources. Every other value, null included, gets the fixed text
            // 立即查看.
            buttonText = winnerHasExchange2Equals0 ? "" + this.timeText.getResources().getString(R.string.jifen_ljdh) : "立即查看";
                // Appends 期 to the prefix, so periods "12" becomes 第12期.
                periodString = (periodPrefix) + ("期");
        }
        // Reached only when has_exchange2 is not "3". It re-reads the field from the winner, tests
        // for "2", and sets 0x40000 when the value is not "2", which enables the "1" test further
        // down.
        if ((dirtyFlags & 0x400L) != 0) {

                if (winner != null) {
                    // read winner.has_exchange2
                    winnerHasExchange2 = winner.getHas_exchange2();
                }

                winnerHasExchange2Equals2 = ("2").equals(winnerHasExchange2);
            if((dirtyFlags & 0x400L) != 0) {
                if(winnerHasExchange2Equals2) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // 0x4 and 0x10 are always set together, whenever consum_type is not "2", so both drawables
        // below are chosen only in that case.
        if ((dirtyFlags & 0x14L) != 0) {

                winnerConsum_typeEquals1 = ("1").equals(winnerConsum_type);
            if((dirtyFlags & 0x4L) != 0) {
                if(winnerConsum_typeEquals1) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(winnerConsum_typeEquals1) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }

            if ((dirtyFlags & 0x4L) != 0) {
                // consum_type "1" gives a red button; any other value that is not "2" gives a
                // yellow one.
                buttonBackground = getDrawableFromResource(timeText, winnerConsum_typeEquals1 ? R.drawable.btn_rounded_red : R.drawable.btn_rounded_yellow);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                // The badge follows the same code: "1" gives off_line, and any other value that is
                // not "2" gives on_line.
                typeDrawable = getDrawableFromResource(pictureImage2, winnerConsum_typeEquals1 ? R.drawable.rush_buy_type_off_line : R.drawable.rush_buy_type_on_line);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // consum_type "2" overrides both choices with a blue button and the mail badge. For
            // example, "1" gives red plus off_line, "2" gives blue plus mail, and null gives
            // yellow plus on_line.
            if (winnerConsum_typeEquals2) {
                buttonBackground = getDrawableFromResource(timeText, R.drawable.btn_rounded_blue);
            }
            pictureDrawable = winnerConsum_typeEquals2 ? getDrawableFromResource(pictureImage2, R.drawable.rush_buy_type_mail) : typeDrawable;
        } else {
            buttonBackground = null;
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                winnerHasExchange2Equals1 = ("1").equals(winnerHasExchange2);
            if((dirtyFlags & 0x40000L) != 0) {
                if(winnerHasExchange2Equals1) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // Last link of the status chain: "1" gives the used stamp, and any other remaining
                // value gives a transparent drawable.
                usedDrawable = getDrawableFromResource(statusImage, winnerHasExchange2Equals1 ? R.drawable.rush_buy_used : R.drawable.transparent);
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // Reuses the "2" result from the 0x400 block. When has_exchange2 is "3" neither
                // block runs and expireDrawable stays null, which the "3" branch below then
                // ignores.
                expireDrawable = winnerHasExchange2Equals2 ? getDrawableFromResource(statusImage, R.drawable.rush_buy_expire) : usedDrawable;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The stamp resolves in priority order: "3" exchange_ing, "2" expire, "1" used,
                // otherwise transparent. With "0" the transparent stamp is set, but the view is
                // also GONE.
                statusDrawable = winnerHasExchange2Equals3 ? getDrawableFromResource(statusImage, R.drawable.rush_buy_exchange_ing) : expireDrawable;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The winner's imgs string is loaded as the main picture, while pictureImage2 receives
            // only the type badge drawable.
            cn.telvobex.support.component.BindingUtils.loadImage(this.pictureImage, winnerImgs);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.pictureImage2, pictureDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, periodString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeText, exchangeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usageText, usageString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, winnerEnd_date);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImage, statusDrawable);
            this.statusImage.setVisibility(statusImageVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.timeText, buttonBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, buttonText);
            // The title goes into periodsText, while periodText carries the 第…期 string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodsText, winnerTitle);
        }
    }

    /**
     * Every variable id is refused, so setWinner is the only way to bind a winner.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
