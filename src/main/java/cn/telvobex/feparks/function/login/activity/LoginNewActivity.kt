package cn.telvobex.feparks.function.login.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.LoginBinding
import cn.telvobex.feparks.function.login.LoginForVisitorActivity
import cn.telvobex.feparks.function.main.PersonalHomePageActivity
import cn.telvobex.feparks.function.login.event.OtherLoginSuccessEvent
import cn.telvobex.feparks.function.login.model.OtherLoginModel
import cn.telvobex.feparks.function.login.fragment.DebugSettingFragment
import cn.telvobex.feparks.function.login.fragment.LoginUserPasswordFragment
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BackHandledFragment
import cn.telvobex.support.component.BaseActivity
import cn.telvobex.support.component.callback.ResultCallback
import cn.telvobex.support.http.HttpApiManager
import cn.telvobex.support.pay.wechat.PayConfig
import cn.telvobex.support.preference.PreferenceHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import de.greenrobot.event.EventBus

/**
 * The login screen (layout login): phone + password login first in its fragment frame, the login
 * fragments opening one another there and handing back the back key; the agreement check box
 * below stores the consent (PROTOCOL_READ) that a login needs; "open a park" opens the application form.
 * WeChat asks the WeChat app for an authorisation; its code (OtherLoginSuccessEvent, from
 * WXEntryActivity) is signed in through OtherLoginModel, whose answer leads to BindingPhoneActivity,
 * where a phone is bound. The visitor button opens the visitors' login (LoginForVisitorActivity), which
 * forwards to the home page (ActivityRouter's "activity") once signed in.
 */
class LoginNewActivity : BaseActivity(), ResultCallback {

    private lateinit var binding: LoginBinding
    private var backHandler: BackHandledFragment<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.login)
        binding.checkBox.isSelected = PreferenceHelper.getInstance().getBoolean("PROTOCOL_READ", false)
        binding.protocolLayout.setOnClickListener {
            binding.checkBox.isSelected = !binding.checkBox.isSelected
            PreferenceHelper.getInstance().put("PROTOCOL_READ", binding.checkBox.isSelected)
        }
        // "Open a park": the park application form, as the visitor popup opens it.
        binding.openPark.setOnClickListener {
            WidgetEventMapper.WidgetEventBuilder(this)
                .setItemCodeFromInt(1001)
                .setUrl(HttpApiManager.getBaseUrl() + "/vuePage/index.html#/forms/fePark")
                .setTitle("")
                .putExtra("isFixedTitle", true)
                .launch()
        }
        binding.wechatLayout.setOnClickListener {
            val request = SendAuth.Req()
            request.scope = "snsapi_userinfo"
            request.state = "login"
            WXAPIFactory.createWXAPI(this, PayConfig.APP_ID, true).sendReq(request)
        }
        binding.visitorIcon.setOnClickListener {
            startActivity(LoginForVisitorActivity.createIntent(this).putExtra("activity", PersonalHomePageActivity::class.java.name))
        }
        EventBus.getDefault().register(this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.frameLayout.id, LoginUserPasswordFragment.newInstance())
                .commitNowAllowingStateLoss()
        }
        // LoginErrorHandler opens this screen with the "signed in elsewhere" message under "1008".
        intent.getStringExtra("1008")?.let { ToastUtils.show(it) }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The WeChat authorisation code: the server answers the WeChat account, whose phone is bound next. */
    fun onEventMainThread(event: OtherLoginSuccessEvent) {
        showDefaultLoading()
        OtherLoginModel().getUser(event.code).subscribe({ response ->
            dismissLoadingDialog()
            startActivity(Intent(this, BindingPhoneActivity::class.java).putExtra("unionid", response.unionid))
        }) { error ->
            dismissLoadingDialog()
            ToastUtils.show(error.message)
        }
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

        /** From outside a login flow (session ended, visitor popup): clears the screens above it. */
        fun newIntent(context: Context?): Intent =
            createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
