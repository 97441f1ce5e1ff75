/*
 * Abstract base for a joiner row binding: it holds a check box, name, phone and extra text views,
 * and the ActivityJoinerVO shown in the row. Concrete subclasses implement setJoiner to store the
 * joiner and refresh those views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;

public abstract class JoinerItemBinding2 extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView extraTv;
    /**
     * Protected so a subclass's setter and binding pass can read and replace it.
     */
    protected ActivityJoinerVO joiner;
    public final TextView phoneTv;
    public final TextView realNameTv;

    protected JoinerItemBinding2(final Object bindingComponent, final View view, final int localFieldCount, final CheckBox checkBox, final TextView realNameTv, final TextView phoneTv, final TextView extraTv) {
        super(bindingComponent, view, localFieldCount);
        this.checkBox = checkBox;
        this.realNameTv = realNameTv;
        this.phoneTv = phoneTv;
        this.extraTv = extraTv;
    }

    /**
     * Each implementation decides how the joiner reaches the four views.
     */
    public abstract void setJoiner(final ActivityJoinerVO joiner);
}
