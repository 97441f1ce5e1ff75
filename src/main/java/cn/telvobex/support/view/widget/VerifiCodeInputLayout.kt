/*
 * Shows a one-line code entry as a row of separate cells, all fed by a single EditText in the
 * bound layout. Each text change rewrites the cells from the trimmed text, highlights the next
 * empty cell and moves a blinking marker onto it. setup must run first to set the length and build
 * the cells. setListener then attaches the text watcher and opens the keyboard, so typing updates
 * nothing until it has been called. When the trimmed text reaches codeLength, the listener's
 * onInputComplete receives the whole code.
 */
package cn.telvobex.support.view.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.databinding.DataBindingUtil
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.LoginVerifiEditTextLayoutBinding
import cn.telvobex.feparks.databinding.VerifiCodeInputLayoutBinding
import cn.telvobex.support.utils.DisplayUtil
import cn.telvobex.support.utils.SystemUtils

/**
 * 功能：验证码输入控件
 */

class VerifiCodeInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, attr: Int? = 0) : LinearLayout(context, attrs, attr ?: 0) {

    private var binding: VerifiCodeInputLayoutBinding
    private var codeLength = 6
    private var cursorView: View? = null
    private var cursorAnimator: ObjectAnimator? = null
    private val codeViews = mutableListOf<TextView>()
    private val underlineViews = mutableListOf<View>()
    private val centerLineViews = mutableListOf<View>()

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Runs on every change, so onInputComplete fires again for each further edit while the
        // trimmed length is still at least codeLength.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateCodeViews()
            if (getEdText().length >= codeLength) {
                cursorView?.clearAnimation()
                listener?.onInputComplete(getEdText())
            }
        }

    }

    private var listener: VerifiCodeInputListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.verifi_code_input_layout, this, false)
        addView(binding.root)
    }

    fun setup(length: Int = 4, isNormal: Boolean? = false) {
        codeLength = length
        binding.etInput.filters = arrayOf(CodeLengthFilter(length, length))
        val layout = binding.layout
        // isNormal must not be null here. Calling setup again appends another set of cells to the
        // lists and the layout rather than replacing them.
        buildCells(layout, isNormal!!)
    }

    private fun buildCells(layout: LinearLayout, normal: Boolean) {
        // The three lists grow in step, so one index addresses a cell's text, its underline (the
        // framed box in normal mode) and its center line.
        for (index in 0 until codeLength) {
            val cellBinding = DataBindingUtil.inflate<LoginVerifiEditTextLayoutBinding>(LayoutInflater.from(context), R.layout.login_verifi_edit_text_layout, this, false)
            codeViews.add(cellBinding.etCode)
            if (normal) {
                underlineViews.add(cellBinding.frameLayout)
                cellBinding.frameLayout.setBackgroundResource(R.drawable.login_verifi_stroke_bg)
            } else {
                underlineViews.add(cellBinding.line)
            }
            centerLineViews.add(cellBinding.centerLine)
            val codeView = cellBinding.root
            codeView.layoutParams = createCellParams(normal)
            // A spacer precedes every cell except the first, so four cells get three spacers.
            if (index != 0) {
                val space = View(context)
                space.layoutParams = createSeparatorParams(normal)
                layout.addView(space)
            }
            layout.addView(cellBinding.root)
        }
        updateCodeViews()
    }


    /**
     * In normal mode, cells are fixed 45dp squares and weighted spacers take up the spare width;
     * otherwise, cells share the width by weight with fixed 12dp gaps between them.
     */
    private fun createSeparatorParams(isNormal: Boolean): LayoutParams {
        return if (isNormal) {
            LayoutParams(0, DisplayUtil.dpToPxInt(45)).apply {
                weight = 1f
            }
        } else {
            LayoutParams(DisplayUtil.dpToPxInt(12), DisplayUtil.dpToPxInt(45))
        }
    }

    private fun createCellParams(isNormal: Boolean): LayoutParams {
        return if (isNormal) {
            LayoutParams(DisplayUtil.dpToPxInt(45), DisplayUtil.dpToPxInt(45))
        } else {
            LayoutParams(0, DisplayUtil.dpToPxInt(45)).apply { weight = 1f }
        }
    }

    /**
     * The animator is cancelled on detach, so the blink is restarted here when the view is
     * attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateCursor()
    }

    override fun onDetachedFromWindow() {
        cursorAnimator?.cancel()
        cursorAnimator = null
        super.onDetachedFromWindow()
    }

    private fun updateCursor() {
        cursorView?.clearAnimation()
        cursorAnimator?.cancel()
        cursorAnimator = null
        // The first visible center line marks the next empty cell; when the code is full, none is
        // visible and no blink runs.
        val availableCenterLine = centerLineViews.filter { it.visibility == View.VISIBLE }
        if (availableCenterLine.isEmpty()) {
            return
        }
        cursorView = availableCenterLine[0]
        cursorAnimator = ObjectAnimator.ofFloat(cursorView!!, "alpha", 0f, 1f).apply {
            duration = 1200L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun updateCodeViews() {
        // For example, with length 4 and text "12", cells 0 and 1 show their digits and are
        // disabled. Cell 2 is empty, enabled and selected, with its center line shown. Cell 3 is
        // empty and disabled, with its center line hidden.
        codeViews.forEachIndexed { index, textView ->
            if (getEdText().length > index) {
                codeViews[index].text = getEdText()[index].toString()
                setCellState(index, false)
                centerLineViews[index].visibility = View.GONE
            } else {
                codeViews[index].text = ""
                setCellState(index, (getEdText().length == index))
                centerLineViews[index].visibility = if (getEdText().length == index) View.VISIBLE else View.GONE
            }
        }
        updateCursor()
    }

    private fun setCellState(index: Int, state: Boolean) {
        codeViews[index].apply {
            isEnabled = state
            isSelected = state
        }
        underlineViews[index].apply {
            isEnabled = state
            isSelected = state
        }
    }

    /**
     * The text is trimmed, so leading or trailing spaces neither fill cells nor count toward
     * completion.
     */
    private fun getEdText() = binding.etInput.text.toString().trim()

    fun setListener(listen: VerifiCodeInputListener?) {
        listener = listen
        binding.etInput.run {
            // Hides the EditText's own caret, since the blinking center line stands in for it.
            isCursorVisible = false
            addTextChangedListener(textWatcher)
            SystemUtils.showKeyboardDelayed(context, this)
        }
    }
}
