package cn.telvobex.feparks.function.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.telvobex.feparks.function.login.fragment.DebugSettingFragment
import cn.telvobex.feparks.function.login.fragment.LoginUserPasswordFragment
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BackHandledFragment
import cn.telvobex.support.component.callback.ResultCallback

/**
 * The login screen: the login host (protocol consent, back, private deploy) showing phone + password
 * login first; the login fragments it hosts open one another and hand back the physical back key.
 */
class LoginNewActivity : BaseLoginActivity(), ResultCallback {

    private var backHandler: BackHandledFragment<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.frgContainer.id, LoginUserPasswordFragment.newInstance())
                .commitNowAllowingStateLoss()
        }
        // LoginErrorHandler opens this screen with the "signed in elsewhere" message under "1008".
        intent.getStringExtra("1008")?.let { ToastUtils.show(it) }
    }

    override fun onResult(fragment: BackHandledFragment<*>?) {
        backHandler = fragment
    }

    override fun onBackPressed() {
        val handler = backHandler
        if (supportFragmentManager.backStackEntryCount > 0 || handler == null) super.onBackPressed()
        else handler.onBackPressed()
    }

    /** Five quick taps on the password field's eye open the hidden debug settings. */
    fun showHiddenSettings() {
        val fragment = DebugSettingFragment.newInstance()
        fragment.setListener4(LoginResultCallback.INSTANCE)
        fragment.show(supportFragmentManager, "dialog")
    }

    companion object LoginIntents {
        fun createIntent(context: Context?): Intent = Intent(context, LoginNewActivity::class.java)

        /** From outside a login flow (session ended elsewhere, visitor popup): clears the screens above. */
        fun newIntent(context: Context?): Intent =
            createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
