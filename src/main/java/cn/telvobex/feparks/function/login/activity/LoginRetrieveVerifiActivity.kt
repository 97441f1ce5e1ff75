package cn.telvobex.feparks.function.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.telvobex.feparks.function.login.widget.LoginHeadTabLayout

/**
 * Retrieving the account / setting a new password: the login host with the personal (4) and the
 * enterprise (5) tab, opened on the one asked for.
 */
class LoginRetrieveVerifiActivity : BaseLoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.headTabLayout.setTabViewTitle(4, 5)
        binding.headTabLayout.setListener(object : LoginHeadTabLayout.NewLoginHeadTabListener {
            override fun onItemTab(position: Int) = showFragment(position)
        })
        binding.headTabLayout.setTabType(intent.getIntExtra("type", 4))
    }

    companion object {
        fun start(context: Context?, type: Int) {
            context?.startActivity(Intent(context, LoginRetrieveVerifiActivity::class.java).putExtra("type", type))
        }
    }
}
