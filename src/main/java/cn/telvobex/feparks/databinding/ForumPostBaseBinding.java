/*
 * Holds fourteen views of a forum post card as final fields, set once in the protected
 * constructor. A subclass calls that constructor with the views it has mapped. The base has no
 * binding logic; it carries only the view fields and a protected ForumVO slot for the subclass's
 * data.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.support.view.NoScrollGridView;

/**
 * Views and variables of the layout that ForumPostBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ForumPostBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView tvContent;
    public final TextView tvCreateTime;
    public final RelativeLayout container;
    public final TextView textView2;
    public final TextView textView1;
    public final TextView likeBtn;
    public final TextView nameTv;
    public final ImageView profileImage;
    public final TextView readBtn;
    public final TextView repostCount;
    public final View splitView;
    public final NoScrollGridView thumbnailGrdv;
    public final ImageView thumbnailImgv;
    /**
     * Never assigned in this class, so it stays null until a subclass writes it.
     */
    protected cn.telvobex.feparks.model.vo.ForumVO item;

    /**
     * Arguments are stored unchanged in the order given. Both a single thumbnail image and a
     * thumbnail grid are kept, and a null argument leaves its field null.
     */
    protected ForumPostBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView tvContent, TextView tvCreateTime, RelativeLayout container, TextView textView2, TextView textView1, TextView likeBtn, TextView nameTv, ImageView profileImage, TextView readBtn, TextView repostCount, View splitView, NoScrollGridView thumbnailGrdv, ImageView thumbnailImgv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.tvContent = tvContent;
        this.tvCreateTime = tvCreateTime;
        this.container = container;
        this.textView2 = textView2;
        this.textView1 = textView1;
        this.likeBtn = likeBtn;
        this.nameTv = nameTv;
        this.profileImage = profileImage;
        this.readBtn = readBtn;
        this.repostCount = repostCount;
        this.splitView = splitView;
        this.thumbnailGrdv = thumbnailGrdv;
        this.thumbnailImgv = thumbnailImgv;
    }
}
