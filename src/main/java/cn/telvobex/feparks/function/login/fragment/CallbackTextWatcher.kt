/*
 * Adapts an optional lambda to TextWatcher, passing the current text on every change while the
 * before and after hooks do nothing.
 */
package cn.telvobex.feparks.function.login.fragment

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher(
        private val callback: ((s: CharSequence)->Unit)?): TextWatcher {

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        callback?.let {
            it(s)
        }
    }
}
