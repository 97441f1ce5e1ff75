/*
 * An ImageView that follows the finger when dragging is enabled, working in raw screen
 * coordinates. Each move is clamped between the left and right screen edges, just below the status
 * bar and 50 dp above the screen bottom. While the finger moves, the view is shifted only with
 * layout(). On release the position is written into RelativeLayout margins so that later layout
 * passes keep it. If the total travel passed 5 px and snapping is on, the view then slides to the
 * nearest side edge.
 */
package cn.telvobex.feparks.function.main.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.telvobex.support.utils.DisplayUtil

class FastDragView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    /**
     * lastX/lastY hold the previous event's raw pointer position, so each move shifts the view by
     * the delta since that event.
     */
    private var lastX = 0
    private var lastY = 0
    /**
     * downX/downY keep the press point, used on release to measure total travel.
     */
    private var downX = 0
    private var downY = 0

    /**
     * Reset on press and set on release when travel exceeds 5 px; while true, the touch result is
     * true without calling super.
     */
    private var dragged = false
    private var snapEnabled = false
    private var dragEnabled = false

    /**
     * Used as both width and height of the params built on release and during snapping;
     * setFastSize affects only params built afterwards.
     */
    private var fastSize = DisplayUtil.dpToPx(44f)
    private val bottomOffset = DisplayUtil.dpToPx(50f)
    private var statusBarHeight = getStatusBarHeight()
    private var screenWidth = DisplayUtil.getScreenWidth()
    /**
     * Lowest allowed bottom edge in pixels; screen sizes are read once at construction.
     */
    private var bottomLimit = DisplayUtil.getScreenHeight() - bottomOffset

    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    fun setFastSize(size: Int) {
        this.fastSize = size
    }

    fun setDrag(drag: Boolean?) {
        this.dragEnabled = drag ?: false
    }

    /**
     * Builds square params that place the view by its left and top margins, with right and bottom
     * margins zero.
     */
    private fun buildLayoutParams(marginLeft: Int, marginTop: Int): RelativeLayout.LayoutParams? {
        val rll = RelativeLayout.LayoutParams(fastSize, fastSize)
        rll.setMargins(marginLeft, marginTop, 0, 0)
        return rll
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With dragging off, touches get the normal ImageView handling.
        if (!dragEnabled) {
            return super.onTouchEvent(event)
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                dragged = false
                lastX = event.rawX.toInt()
                downX = lastX
                lastY = event.rawY.toInt()
                downY = lastY
            }
            MotionEvent.ACTION_MOVE -> {
                //移动中动态设置位置
                var dx = event.rawX.toInt() - lastX
                // Example: previous raw x 100, current 112, left 30 gives a new left of 42.
                var dy = event.rawY.toInt() - lastY
                var left = left + dx
                var top = top + dy
                var right = left + width
                var bottom = top + height
                //边界检测
                if (left < 0) {
                    left = 0
                    right = left + width
                }
                if (right > screenWidth) {
                    right = screenWidth
                    left = right - width
                }

                // The top stays 2 px below the status bar; with a 60 px bar, top is at least 62.
                if (top < statusBarHeight + 2) {
                    top = statusBarHeight + 2
                    bottom = top + height
                }
                if (bottom > bottomLimit) {
                    bottom = bottomLimit
                    top = bottom - height
                }
                // layout() moves the view only until the next layout pass, which is why the
                // position is stored in the margins on release.
                layout(left, top, right, bottom)
                lastX = event.rawX.toInt()
                lastY = event.rawY.toInt()
            }
            MotionEvent.ACTION_UP -> {
                // Margins are rewritten on every release, even for a tap.
                setLayoutParams(buildLayoutParams(this.left, this.top))
                if (Math.abs(event.rawX - downX) > 5 || Math.abs(event.rawY - downY) > 5) {
                    dragged = true
                }
                //放置动画效果
                if (dragged && snapEnabled) {
                    snapToEdge()
                }
            }
            else -> { }
        }
        // dragged is false during a gesture until release, so moves still reach super; after a
        // real drag, super is skipped on release, so ImageView's own handling, such as a click, is
        // not run.
        return dragged || super.onTouchEvent(event)
    }


    //使用属性动画实现辅助移动到屏幕边缘
    private fun snapToEdge() {
        // 中心点在屏幕左半边则移到左边缘，否则移到右边缘
        val animator = ValueAnimator.ofInt(left, if (left + width / 2 <= screenWidth / 2) 0 else screenWidth - width)
        // The target side depends on the view's centre. Example: screen 1080, width 132, left 500
        // gives centre 566 > 540, so the target is 948. The slide lasts one second with a bounce.
        animator.duration = 1000
        animator.repeatCount = 0
        animator.interpolator = BounceInterpolator()
        animator.addUpdateListener { it ->
            val cc = it.animatedValue as Int
            // Each frame rewrites the left margin and keeps the current top.
            setLayoutParams(buildLayoutParams(cc, this.top))
        }
        animator.start()
    }
}
