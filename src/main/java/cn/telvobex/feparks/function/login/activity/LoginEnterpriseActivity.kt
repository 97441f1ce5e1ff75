/*
 * Opens the login screen with both the header tab and the shown fragment set to index 3, leaving
 * the rest to BaseLoginActivity.
 */
package cn.telvobex.feparks.function.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

class LoginEnterpriseActivity : BaseLoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.headTabLayout?.setTabViewTitle(3)

        showFragment(3)
    }

    companion object {
        /**
         * Does nothing when context is null.
         */
        fun start(context: Context?) =
            context?.startActivity(Intent(context, LoginEnterpriseActivity::class.java))
    }
}
