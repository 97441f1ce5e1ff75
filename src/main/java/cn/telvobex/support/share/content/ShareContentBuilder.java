/*
 * Holds the parts of one share as a fluent builder. Each setter stores one field and returns this,
 * so calls chain. The getters hand the fields to whatever performs the share. Nothing is checked,
 * and unset fields stay null.
 */
package cn.telvobex.support.share.content;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * What is to be shared: a page (title, description, address), its picture (a file or a bitmap),
 * and the screen it is shared from.
 */
public class ShareContentBuilder {
    /**
     * Filled by setActivity or setContext, both writing this one field, so the later call wins.
     */
    private Context context;
    private String title;
    private String description;
    private String url;
    private String imagePath;
    private String date;
    /**
     * A picture held in memory, beside imagePath. Both can be set, and the builder does not choose
     * between them.
     */
    private Bitmap bitmap;
    private String shareType;

    public ShareContentBuilder setActivity(Activity activity) {
        this.context = activity;
        return this;
    }

    public ShareContentBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public ShareContentBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShareContentBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Writes description just as setDescription does, so whichever of the two runs last decides
     * the text.
     */
    public ShareContentBuilder setContent(String content) {
        this.description = content;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ShareContentBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ShareContentBuilder setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public String getImagePath() {
        return imagePath;
    }

    public ShareContentBuilder setDate(String date) {
        this.date = date;
        return this;
    }

    /**
     * The bitmap is stored by reference, so later changes to it show in the share.
     */
    public ShareContentBuilder setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The kind of thing shared, which the server counts shares by.
     */
    public ShareContentBuilder setShareType(String shareType) {
        this.shareType = shareType;
        return this;
    }

    public String getShareType() {
        return shareType;
    }
}
