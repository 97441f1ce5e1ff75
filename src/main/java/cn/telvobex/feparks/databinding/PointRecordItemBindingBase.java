/*
 * Stores ten views of a point record list item plus a PointRecordVO slot. The constructor passes
 * the component, root and local field count to ViewDataBinding and copies each view argument
 * unchanged. setPointRecord is abstract, so a subclass decides how the record reaches the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Views and variables of the layout that PointRecordItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class PointRecordItemBindingBase extends ViewDataBinding {
    public final android.view.View bottomLine;
    public final android.widget.TextView timeText;
    public final android.widget.LinearLayout iconImg;
    public final android.widget.LinearLayout itemLayout;
    public final android.view.View lineBottom;
    public final android.view.View lineHead;
    public final android.view.View lineHead1;
    public final android.widget.TextView descText;
    public final android.widget.TextView textView1;
    public final android.view.View topLine;
    /**
     * Record slot for subclasses. It starts null as a plain field and is never written here.
     */
    protected cn.telvobex.feparks.model.vo.pointmall.PointRecordVO pointRecord;

    /**
     * No argument is checked, so an absent view leaves its field null. Note that iconImg is a
     * LinearLayout, not an ImageView, and must be used as one.
     */
    protected PointRecordItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bottomLine, android.widget.TextView timeText, android.widget.LinearLayout iconImg, android.widget.LinearLayout itemLayout, android.view.View lineBottom, android.view.View lineHead, android.view.View lineHead1, android.widget.TextView descText, android.widget.TextView textView1, android.view.View topLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.timeText = timeText;
        this.iconImg = iconImg;
        this.itemLayout = itemLayout;
        this.lineBottom = lineBottom;
        this.lineHead = lineHead;
        this.lineHead1 = lineHead1;
        this.descText = descText;
        this.textView1 = textView1;
        this.topLine = topLine;
    }

    /**
     * Abstract with no default body, so binding a record depends on the subclass.
     */
    public abstract void setPointRecord(cn.telvobex.feparks.model.vo.pointmall.PointRecordVO pointRecord);
}
