/*
 * Draws a ring progress indicator that fits into the square formed by the view's shorter side. The
 * ring has a grey full-circle track, a coloured arc swept clockwise from 12 o'clock in proportion
 * to progress/maxProgress, a bitmap icon sitting at the arc's leading end, and up to two centred
 * hint lines. All drawing happens in onDraw through one shared Paint whose colour, stroke, style
 * and text size are changed step by step, so the order of those setter calls matters. setProgress
 * and setProgressNotInUiThread store the value and request a redraw, while setMaxProgress and the
 * hint setters only store it.
 */
package cn.telvobex.support.view.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * 自定义圆形进度条(图标在圆环上跑动)
 */
public class CircleProgressView extends View {

    /**
     * Bounds of the ring's stroke centreline, recomputed on every draw.
     */
    private final RectF arcRect;

    private final Paint paint;

    private int maxProgress = 100;

    /**
     * The default of 90 out of 100 means a view whose progress is never set still shows a 324°
     * arc.
     */
    private int progress = 90;

    private String hint1;
    private String hint2;

    // 圆环的宽度
    private final int strokeWidth = 18;
    private final int borderGap = 2;
    private final Context context;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        arcRect = new RectF();
        paint = new Paint();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public String getmTxtHint1() {
        return this.hint1;
    }

    public String getmTxtHint2() {
        return this.hint2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // The square is anchored at the top-left and not centred: a 300x200 view draws in the left
        // 200x200.
        if (width != height) { // 如果不是正方形取最小边作为边长画正圆
            int min = Math.min(width, height);
            width = min;
            height = min;
        }
        // 获得图标图形
        final BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.per_home_act_progress_icon);
        final Bitmap rBitmap = drawable.getBitmap();
        //获得图标的宽高
        final int iconHeight = rBitmap.getHeight();
        final int iconWidth = rBitmap.getWidth();
        // 去掉锯齿
        paint.setAntiAlias(true);
        // 设置画笔颜色
        paint.setColor(Color.rgb(0xe9, 0xe9, 0xe9));
        // 将背景绘制为透明
        canvas.drawColor(Color.TRANSPARENT);
        // 这个是圆环的宽度
        paint.setStrokeWidth(strokeWidth);
        // 这个style是设置画出来的东西只有空心，在加上上一句线宽的定义，
        // 就只在画出来的时候有多粗（环有多宽），但是方法本身的图形是不变的
        paint.setStyle(Paint.Style.STROKE);
        // 决定源圆的大小
        arcRect.left = strokeWidth / 2 + iconWidth / 2;
        // The rect is inset by half the stroke plus half the icon so that an icon centred on the
        // ring stays inside the view; for width 200, stroke 18 and icon 40 it gives left 29 and
        // right 171 (integer division).
        arcRect.top = strokeWidth / 2 + iconHeight / 2;
        arcRect.right = width - strokeWidth / 2 - iconWidth / 2;
        arcRect.bottom = height - strokeWidth / 2 - iconHeight / 2;
        // 绘制灰色圆环轨道
        canvas.drawArc(arcRect, -90, 360, false, paint);
        // The second pass reuses the same stroke and rect, sweeping progress/maxProgress*360
        // degrees from -90, so 90/100 gives 324°.
        paint.setColor(Color.rgb(47, 177, 222));
        // 绘制蓝色圆环轨道
        canvas.drawArc(arcRect, -90, progress * 1.0f / maxProgress * 360, false, paint);
        // 绘制图标
        int r = (width - strokeWidth - iconWidth) / 2;// 圆的半径
        // 图标左上角的X坐标
        float x;
        // 图标左上角的Y坐标
        float y;

        // 进度对应的弧度
        float a = (float) (progress * 1.0f / maxProgress * 360 * Math.PI / 180);

        // 三角函数都是用的弧度，而Java中的三角函数都是半径为1的圆的函数，角度必须要*PI/180，把角度转换成弧度
        x = (float) Math.abs(r + r * Math.sin(Math.abs(a)));

        // With r = (200-18-40)/2 = 71, equal to the arc radius (171-29)/2, these points trace a
        // circle centred at (r, r); after the +stroke/2 shift and the icon's half width, the icon
        // centre lands on the ring. At 324°, x ≈ 71-41.7 = 29.3 and y ≈ 71-57.4 = 13.6.
        y = (float) Math.abs(r - r * Math.cos(Math.abs(a)));
        // 沿圆环绘制图标
        canvas.drawBitmap(rBitmap, x + strokeWidth / 2, y + strokeWidth / 2, paint);

        // Text is drawn with a thin stroke, not the ring's width.
        paint.setStrokeWidth(2);// 重置画笔

        // 按百分比文字设置字号并测量
        int txtHeight;
        String percent = progress + "%";
        txtHeight = height / 4;

        // 设置字体大小
        paint.setTextSize(txtHeight);
        paint.measureText(percent, 0, percent.length());
        // FILL is needed so that glyphs are solid rather than outlined with the STROKE style left
        // over from the ring.
        paint.setStyle(Paint.Style.FILL);

        // 绘制第一行提示文字
        int txtWidth;
        // The first hint uses size height/8 and is centred on its measured width; for height 200
        // the size is 25 and the baseline sits at 12+50 = 62.
        if (!TextUtils.isEmpty(hint1)) {
            // 设置画笔
            paint.setStrokeWidth(2);
            String txt = hint1;
            txtHeight = height / 8;
            // 设置字体大小
            paint.setTextSize(txtHeight);
            // 绘制第一行文字
            paint.setColor(Color.rgb(153, 153, 153));
            txtWidth = (int) paint.measureText(txt, 0, txt.length());
            paint.setStyle(Paint.Style.FILL);

            canvas.drawText(txt, width / 2 - txtWidth / 2, txtHeight / 2 + height / 4, paint);
        }

        // 绘制位于3/4高度的第二行提示文字
        if (!TextUtils.isEmpty(hint2)) {
            // 设置画笔
            paint.setStrokeWidth(2);
            // This hint sets no colour, so it inherits grey when hint1 was drawn and the ring's
            // arc colour otherwise.
            String txt = hint2;
            txtHeight = height / 8;
            // 设置字体大小
            paint.setTextSize(txtHeight);
            // 绘制第二行文字
            txtWidth = (int) paint.measureText(txt, 0, txt.length());
            paint.setStyle(Paint.Style.FILL); // 实心
            // Baseline near three quarters of the height: for height 200 it is 12+150 = 162.
            canvas.drawText(txt, width / 2 - txtWidth / 2, txtHeight / 2 + height * 3 / 4, paint);
        }
    }

    /**
     * No redraw is requested; the new maximum shows on the next onDraw.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * invalidate must be called on the UI thread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    // 在非UI线程中刷新圆环进度
    public void setProgressNotInUiThread(int progress) {
        // postInvalidate queues the redraw onto the UI thread, so this can be called from a worker
        // thread.
        this.progress = progress;
        this.postInvalidate();
    }

    /**
     * The hint setters don't redraw, so set them before the progress setters to have them appear
     * in the same frame.
     */
    public void setmTxtHint1(final String mTxtHint1) {
        this.hint1 = mTxtHint1;
    }

    public void setmTxtHint2(final String mTxtHint2) {
        this.hint2 = mTxtHint2;

    }
}
