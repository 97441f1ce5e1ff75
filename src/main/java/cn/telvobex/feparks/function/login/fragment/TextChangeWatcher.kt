/*
 * Adapts TextWatcher to one callback: onTextChanged passes the current text, the other hooks do
 * nothing, and a null callback makes it inert.
 */
package cn.telvobex.feparks.function.login.fragment

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(private val onChanged: ((text: CharSequence) -> Unit)?) : TextWatcher {
    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        onChanged?.invoke(text)
    }
}
