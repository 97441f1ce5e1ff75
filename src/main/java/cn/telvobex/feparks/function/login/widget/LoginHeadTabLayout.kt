/*
 * Shows a two-tab login header in which each tab is bound to an integer type. The selected tab
 * shows its icon and fades its text to opaque white, and the other tab fades to translucent white.
 * setTabViewTitle has to run first: it stores both types, fills in the titles and hides any tab
 * given -1. Taps and setTabType compare against the stored types, record the selected type in
 * mPosition and report it to the NewLoginHeadTabListener. setType compares against
 * TopicHome.homeType instead and changes only the icons and text styling.
 */
package cn.telvobex.feparks.function.login.widget

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.telvobex.AppInfo
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.LoginHeadTabLayoutBinding
import cn.telvobex.feparks.function.topicv4.fragment.TopicHome

public class LoginHeadTabLayout : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, null)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int?) : super(context, attrs, defStyleAttr
            ?: 0)

    private var binding: LoginHeadTabLayoutBinding? = null
    /**
     * Tab types start at -1, which means unset. mPosition holds the type of the selected tab, so a
     * tap on the tab that is already selected is ignored.
     */
    private var mTabType1 = -1
    private var mTabType2 = -1
    private var mPosition = -1
    private var listener: View.OnClickListener? = null
    private var mListener: LoginHeadTabLayout.NewLoginHeadTabListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.login_head_tab_layout, this, false)
        binding?.apply {
            tabContainer1.setOnClickListener {
                if (mPosition == mTabType1) return@setOnClickListener
                icon1.visibility = View.VISIBLE
                icon2.visibility = View.INVISIBLE
                setAnimationDown(tab1)
                setAnimationUp(tab2)
                mPosition = mTabType1
                mListener?.onItemTab(mPosition)
            }
            tabContainer2.setOnClickListener {
                // The plain click listener fires on every tap of the second tab, even when that
                // tab is already selected, because it runs before the repeat check. The first tab
                // has no such call.
                listener?.onClick(it)
                if (mPosition == mTabType2) return@setOnClickListener
                icon2.visibility = View.VISIBLE
                icon1.visibility = View.INVISIBLE
                setAnimationDown(tab2)
                setAnimationUp(tab1)
                mPosition = mTabType2
                mListener?.onItemTab(mPosition)
            }
        }
        addView(binding!!.root)
    }


    /**
     * Types 2, 4 and 5 get fixed strings. Type 3 and every other value get the dl_mimadenglu
     * resource, so type 7 has the same title as type 3.
     */
    private fun getTabTitle(type: Int): String {
        when (type) {
            2 -> {
                return "验证码登录"
            }

            3 -> {
                return AppInfo.getContext().getString(R.string.dl_mimadenglu)
            }

            4 -> {
                return "个人账户"
            }

            5 -> {
                return "企业账户"
            }
        }
        return AppInfo.getContext().getString(R.string.dl_mimadenglu)
    }

    /**
     * A -1 argument, which is the default, hides that tab's container and leaves its stored type
     * unchanged. For example, setTabViewTitle(2) shows only the first tab and gives it the type 2
     * title.
     */
    public fun setTabViewTitle(type1: Int = -1, type2: Int = -1) {
        if (type1 == -1) {
            binding?.apply {
                tabContainer1?.apply {
                    visibility = View.GONE
                }
            }
        } else {
            mTabType1 = type1
            binding?.apply {
                tab1?.apply {
                    text = getTabTitle(type1)
                }
            }
        }
        if (type2 == -1) {
            binding?.apply {
                tabContainer2?.apply {
                    visibility = View.GONE
                }
            }
        } else {
            mTabType2 = type2
            binding?.apply {
                tab2?.apply {
                    text = getTabTitle(type2)
                }
            }
        }
    }

    /**
     * Styles the first tab as selected when type equals TopicHome.homeType and the second tab
     * otherwise. It hides the other icon with GONE, and it leaves mPosition and the listener
     * untouched.
     */
    public fun setType(type: Int) {
        binding?.apply {
            icon1?.apply {
                visibility = if (type == TopicHome.homeType) View.VISIBLE else View.GONE
            }
        }
        binding?.apply {
            icon2?.apply {
                visibility = if (type == TopicHome.homeType) View.GONE else View.VISIBLE
            }
        }
        if (type == TopicHome.homeType) {
            setAnimationDown(binding?.tab1!!)
        } else {
            setAnimationDown(binding?.tab2!!)
        }
        if (type == TopicHome.homeType) {
            setAnimationUp(binding?.tab2!!)
        } else {
            setAnimationUp(binding?.tab1!!)
        }
    }


    /**
     *选中样式：文字颜色由半透明变为白色
     */
    internal fun setAnimationDown(tv: TextView) {
        val bigAnim = ObjectAnimator.ofFloat(tv, "textSize", 18f, 18f)
        val acpAnim = ObjectAnimator.ofFloat(tv, "alpha", 0.6f, 1.0f)
        // ArgbEvaluator blends the two colours channel by channel, so over 300 ms the text goes
        // from white with alpha 0x99 to opaque white.
        val colorAnim = ObjectAnimator.ofObject(tv, "textColor", ArgbEvaluator(),
                Color.parseColor("#99ffffff"), Color.parseColor("#ffffff"))
        val animatorSet = AnimatorSet()
        animatorSet.play(bigAnim).with(colorAnim).with(acpAnim)
        animatorSet.duration = 300
        animatorSet.start()
    }


    /**
     *未选中样式：文字颜色由白色变为半透明
     */
    internal fun setAnimationUp(tv: TextView) {
        val smallAnim = ObjectAnimator.ofFloat(tv, "textSize", 18f, 18f)
        val acpAnim = ObjectAnimator.ofFloat(tv, "alpha", 0.6f, 1.0f)
        val colorAnim = ObjectAnimator.ofObject(tv, "textColor", ArgbEvaluator(),
                Color.parseColor("#ffffff"), Color.parseColor("#99ffffff"))
        val animatorSet = AnimatorSet()
        animatorSet.play(smallAnim).with(colorAnim).with(acpAnim)
        animatorSet.duration = 300
        animatorSet.start()
    }

    fun setListener(listener: LoginHeadTabLayout.NewLoginHeadTabListener?) {
        this.mListener = listener
    }

    /**
     * This listener is called only from the second tab's click handler.
     */
    fun setTabListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    /**
     * Runs the same steps as a tap but skips the repeat check, so the listener is notified even
     * when the tab is already selected. A type that matches neither tab does nothing, and if both
     * tabs share a type, the first tab wins.
     */
    fun setTabType(type: Int) {
        binding?.apply {
            if (type == mTabType1) {
                icon1.visibility = View.VISIBLE
                icon2.visibility = View.INVISIBLE
                setAnimationDown(tab1)
                setAnimationUp(tab2)
                mPosition = mTabType1
                mListener?.onItemTab(mPosition)
            } else if (type == mTabType2) {
                icon2.visibility = View.VISIBLE
                icon1.visibility = View.INVISIBLE
                setAnimationDown(tab2)
                setAnimationUp(tab1)
                mPosition = mTabType2
                mListener?.onItemTab(mPosition)
            }
        }
    }

    public interface NewLoginHeadTabListener {
        fun onItemTab(position: Int)
    }
}
