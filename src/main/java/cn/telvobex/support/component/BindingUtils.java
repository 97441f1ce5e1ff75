/*
 * Static helpers, shaped as data-binding adapters that take a view and a bound value, set
 * visibility, margins, click targets and images. Visibility follows the value: null, false or an
 * empty string hides the view. The image helpers all delegate to ImageLoader and differ only in
 * the display style or placeholder they pass.
 */
package cn.telvobex.support.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;

/**
 * 绑定工具类
 */
public class BindingUtils {

    public static void setBottomMargin(View v, int margin) {
        // The cast throws ClassCastException unless the parent supplies MarginLayoutParams. Left,
        // top and right margins are kept and only the bottom is replaced, taken as dp and
        // converted through DisplayUtil.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, DisplayUtil.dpToPx(margin));
        v.setLayoutParams(lp);
    }

    /**
     * Null hides; a Boolean shows only when true; a String shows only when non-empty. Any other
     * type leaves the current visibility unchanged.
     */
    public static void setVisible(View v, Object obj) {
        if (obj == null) {
            v.setVisibility(View.GONE);
            return;
        }
        if (obj instanceof Boolean) {
            v.setVisibility((Boolean) obj ? View.VISIBLE : View.GONE);
        } else if (obj instanceof String) {
            if (!StringUtils.isEmpty(obj.toString())) {
                v.setVisibility(View.VISIBLE);
                return;
            }
            v.setVisibility(View.GONE);
        }
    }

    /**
     * A link row: shown only with a url, and a tap opens the url in the app's web page (item 1001).
     */
    public static void bindUrl(View v, String url) {
        // Visibility follows setVisible's String rule, but the click listener is attached even
        // when the url is empty, so a hidden row still carries it.
        setVisible(v, url);
        v.setOnClickListener(view -> new WidgetEventMapper.WidgetEventBuilder(view.getContext())
                .setItemCodeFromInt(1001).setUrl(url).launch());
    }

    public static void setVisibleWithMode(View v, Object obj, Object mode) {
        // With no mode the view is left untouched. The exact string "inVisible" hides with
        // INVISIBLE, which keeps the view's space; any other mode hides with GONE.
        if (mode == null) {
            return;
        }
        int hiddenVisibility = "inVisible".equals(mode.toString())
                ? View.INVISIBLE
                : View.GONE;
        if (obj == null) {
            v.setVisibility(hiddenVisibility);
            return;
        }
        if (obj instanceof Boolean) {
            v.setVisibility((Boolean) obj ? View.VISIBLE : hiddenVisibility);
        } else if (obj instanceof String) {
            if (!StringUtils.isEmpty(obj.toString())) {
                v.setVisibility(View.VISIBLE);
                return;
            }
            v.setVisibility(hiddenVisibility);
        }
    }

    public static void loadImage(ImageView view, Object url) {
        ImageLoader.displayImage(view, url);
    }

    public static void loadImageWithPlaceholder(ImageView view, Object url, int holderRes) {
        ImageLoader.displayImage(view, url, holderRes);
    }

    /** A poster: an empty url clears the image instead of keeping the one a reused card showed. */
    public static void loadPosterUrlUncatch(ImageView view, String url) {
        if (StringUtils.isEmpty(url)) {
            view.setImageDrawable(null);
        } else {
            ImageLoader.displayImage(view, url, R.drawable.banner_loading);
        }
    }

    /**
     * Displays through ImageLoader's round style rather than a plain image.
     */
    public static void loadImageDefault(ImageView view, Object imageUrl) {
        ImageLoader.displayRoundImage(view, imageUrl);
    }

    public static void loadBannerImage(ImageView view, Object url) {
        // Shows banner_loading as the placeholder while loading, the same drawable
        // loadPosterUrlUncatch uses for a non-empty url.
        ImageLoader.displayImage(view, url, R.drawable.banner_loading);
    }

    public static void loadSealImage(ImageView view, Object url) {
        ImageLoader.displayCircleImage(view, url);
    }

    /**
     * Uses the same circular display as loadSealImage.
     */
    public static void loadImageFit(ImageView view, Object imageUrl) {
        ImageLoader.displayCircleImage(view, imageUrl);
    }

    public static void loadImageCenter(ImageView view, Object imageUrl) {
        ImageLoader.displayLoadingImage(view, imageUrl);
    }

    public static void loadImageAvatar(ImageView iv_picture, Object avatar) {
        ImageLoader.displayRoundCornerImage(iv_picture, avatar);
    }
}
