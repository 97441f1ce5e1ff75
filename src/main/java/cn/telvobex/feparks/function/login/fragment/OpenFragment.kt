package cn.telvobex.feparks.function.login.fragment

import android.support.v4.app.Fragment
import android.view.View

/**
 * The login steps' open(next): shows the next login fragment in place of this one, in the same
 * frame of the host; back returns to this one.
 */
fun Fragment.open(next: Fragment) {
    val frame = (view?.parent as? View)?.id ?: return
    fragmentManager?.beginTransaction()
        ?.replace(frame, next)
        ?.addToBackStack(null)
        ?.commitAllowingStateLoss()
}
