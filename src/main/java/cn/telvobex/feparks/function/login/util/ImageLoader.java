/*
 * Loads an image URL into an ImageView through Glide as a bitmap, then scales it to a requested
 * height before display. fitBitmap is the public entry to fitToScreen, which picks the target
 * size, and to scaleBitmap, which draws the scaled copy with a Matrix. Empty URLs, null bitmaps
 * and bitmaps with a zero side all fall back to the same default drawable.
 */
package cn.telvobex.feparks.function.login.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public final class ImageLoader {
    // Scales the bitmap to the given height keeping its aspect ratio; the width is capped at half the screen width.
    private static final Bitmap fitToScreen(Context context, Bitmap bitmap, int height) {
        float bitW = (float) bitmap.getWidth();
        float bitH = (float) bitmap.getHeight();
        // A zero side would divide by zero in the ratios below, so the default drawable is
        // returned instead.
        if ((double) bitW == 0.0D || (double) bitH == 0.0D) {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_round_white_defalut);
            return defaultBitmap;
        } else {
            // Example: height 200 with a 400x200 bitmap gives 400x200; on a 1080-wide screen the
            // cap is 540, so a 1000x100 bitmap first becomes 2000 wide and is then reduced to
            // 540x54.
            float imgH = (float) height;
            float imgW = imgH * (bitW / bitH);
            float maxImgW = DisplayUtil.getScreenWidth() * 0.5F;
            if (imgW > maxImgW) {
                imgH = maxImgW * (bitH / bitW);
                imgW = maxImgW;
            }

            return scaleBitmap(context, bitmap, imgW, imgH, bitW, bitH);
        }
    }

    private static final Bitmap scaleBitmap(Context context, Bitmap bm, float newWidth, float newHeight, float bitW, float bitH) {
        // Scale factors are target size over source size; the same zero check as in fitToScreen
        // guards the bitmap creation.
        float scaleW = newWidth / bitW;
        float scaleH = newHeight / bitH;
        Bitmap result;
        if ((double) bitW == 0.0D || (double) bitH == 0.0D) {
            result = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_round_white_defalut);
            return result;
        } else {
            Matrix matrix = new Matrix();
            matrix.postScale(scaleW, scaleH);
            // Applies the matrix with filtering over the whole source bitmap, giving a new bitmap
            // at the scaled size.
            result = Bitmap.createBitmap(bm, 0, 0, (int) bitW, (int) bitH, matrix, true);
            return result;
        }
    }

    public static final Bitmap fitBitmap(Context context, Bitmap bitmap, int height) {
        return fitToScreen(context, bitmap, height);
    }

    public static final void loadImage(final Context context, final ImageView imageView, String imageUrl, final int height) {
        try {
            // A null URL fails the instanceof test and an empty one fails isNotEmpty; both get the
            // default drawable directly.
            if (imageUrl instanceof String && StringUtils.isNotEmpty(imageUrl.toString())) {
                Glide.with(context).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource == null) {
                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.image_round_white_defalut);
                            }

                        } else {
                            if (imageView != null) {
                                imageView.setImageBitmap(fitBitmap(context, resource, height));
                            }

                        }
                    }
                });
            } else if (imageView != null) {
                imageView.setImageResource(R.drawable.image_round_white_defalut);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
