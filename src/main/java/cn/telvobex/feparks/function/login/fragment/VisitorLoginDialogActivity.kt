/*
 * Visitor-mode screen with buttons to apply, log in now or close. It also logs in automatically
 * when an AutoSuccessEvent arrives. The automatic path stores the event's credentials, fetches an
 * RSA key and sends a login request. Success saves the login and then either opens park selection
 * for new users or clears all activities and opens the home page. initViews must run first,
 * because it registers for events and creates loginInfoCache.
 */
package cn.telvobex.feparks.function.login.fragment

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.text.TextUtils
import cn.telvobex.AppEventBus
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.VisitorLoginDialogBinding
import cn.telvobex.feparks.event.impl.LoginStatusEvent
import cn.telvobex.feparks.function.login.activity.LoginNewActivity
import cn.telvobex.feparks.function.login.base.RsaRequest
import cn.telvobex.feparks.function.login.base.RsaResponse
import cn.telvobex.feparks.function.login.event.AutoSuccessEvent
import cn.telvobex.feparks.function.login.event.LoginSuccessEvent
import cn.telvobex.feparks.function.login.model.RsaManager
import cn.telvobex.feparks.function.main.PersonalHomePageActivity
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper
import cn.telvobex.feparks.function.register.ParkListActivity
import cn.telvobex.feparks.model.protocol.LoginRequest
import cn.telvobex.feparks.model.protocol.LoginResponse
import cn.telvobex.feparks.user.LoginUserManager
import cn.telvobex.support.component.NewBaseActivity
import cn.telvobex.support.http.HttpApiManager
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.preference.PreferenceHelper
import cn.telvobex.support.utils.ActivityUtils
import cn.telvobex.support.utils.Sha1Utils
import cn.telvobex.support.utils.ServerUrlManager
import cn.telvobex.support.utils.StatusBarUtils
import cn.telvobex.support.utils.StringUtils
import cn.telvobex.support.utils.UserManager
import de.greenrobot.event.EventBus

/**
 * 游客模式登陆
 */
class VisitorLoginDialogActivity : NewBaseActivity<VisitorLoginDialogBinding>() {

    /**
     * Holds the credentials between the event and the RSA reply that uses them.
     */
    private var userName: String? = null
    private var password: String? = null
    /**
     * Set to 1 by the automatic-login path and otherwise 0; it is stamped onto the saved login.
     */
    private var loginType: Int = 0
    private var loginInfoCache: LoginUserManager? = null

    override fun getLayoutResId(): Int = R.layout.visitor_login_dialog

    override fun initViews() {
        EventBus.getDefault().register(this)
        StatusBarUtils.setStatusBarColor(this, null)
        StatusBarUtils.setImmersive(this)
        // The binding is set here, so bindButtons must run after this line.
        binding = DataBindingUtil.setContentView(this, R.layout.visitor_login_dialog)
        bindButtons()
        loginInfoCache = LoginUserManager()
    }

    /**
     * greenrobot EventBus delivers this on the main thread because of the method name; it only
     * arrives after initViews has registered the activity.
     */
    fun onEventMainThread(event: AutoSuccessEvent) {
        //如果是新人直接return掉，不处理
        if (StringUtils.isEqualNonEmpty(event.isNew(), "1")) {
            return
        }
        this.showLoading()
        this.userName = event.getUserName()
        this.password = event.getPassword()
        this.loginType = 1

        this.requestRsaKey()
    }

    private fun requestRsaKey() {
        this.sendRequest(RsaRequest(), RsaResponse::class.java)
    }

    private fun bindButtons() {
        binding.applyBtn.setOnClickListener {
            // Opens the application form page in a web view with item code 1001 and a fixed title.
            WidgetEventMapper.WidgetEventBuilder(this)
                    .setItemCodeFromInt(1001)
                    .setUrl(HttpApiManager.getBaseUrl() + "/vuePage/index.html#/forms/fePark")
                    .setTitle("")
                    .putExtra("isFixedTitle", true)
                    .launch()
        }
        //马上登陆，直接跳转到登陆注册页面
        binding.loginBtn.setOnClickListener {
            // Persists the current user before leaving for the full login screen and closing the
            // open activities.
            UserManager.getInstance().persistUser()
            this.startActivity(LoginNewActivity.LoginIntents.newIntent(this))
            ActivityUtils.finishAll()
        }
        binding.closeBtn.setOnClickListener { finish() }
        // 仅拦截点击，不做处理
        binding.contentLayout.setOnClickListener { }
    }

    /**
     * The RSA reply picks how credentials are protected. With no key, the name is sent plain and
     * the password becomes SHA-1 of name plus password; for name "a" and password "b" that is
     * sha1("ab"). With a key, both are RSA-encrypted.
     */
    override fun onRequestSucceeded(request: Request?, response: Response?) {
        super.onRequestSucceeded(request, response)
        if (request is RsaRequest) {
            val rsaResponse = response as RsaResponse
            val pendingkey = rsaResponse.getPublicKey()
            val username: String?
            val password: String?
            if (TextUtils.isEmpty(pendingkey)) {
                AppEventBus.post(LoginStatusEvent(""))
                username = this.userName
                password = Sha1Utils.sha1(this.userName + this.password)
            } else {
                AppEventBus.post(LoginStatusEvent(pendingkey))
                username = RsaManager.encrptString(this.userName)
                password = RsaManager.encrptString(this.password)
            }
            this.sendLoginRequest(username, password)
        } else if (request is LoginRequest) {
            // The loading indicator is dismissed only on the login reply, so it stays up across
            // the key fetch.
            dismissLoadingDialog()
            val loginResponse = response as LoginResponse
            handleLoginResponse(loginResponse, loginType)
        }
    }

    /**
     * Users marked new go to park selection unless the type is 6, and that branch does not store
     * is_trust. Everyone else gets is_trust stored and goes home.
     */
    private fun handleLoginResponse(loginResponse: LoginResponse, loginType: Int) {
        if (ServerUrlManager.instance.isEnabled) {
            ServerUrlManager.instance.setServerUrl(loginResponse.getServerUrl())
        }
        loginResponse.setLoginType(loginType)
        loginInfoCache!!.saveLogin(loginResponse)
        if (loginResponse.isNews() && loginType != 6) {//新用户先选择园区
            this.startActivity(ParkListActivity.newIntent(this, true))
        } else {//直接进入首页
            PreferenceHelper.getInstance().put("is_trust", loginResponse.is_trust)
            goToHomePage()
        }
    }

    /**
     * The same value fills both username and phoneNo.
     */
    private fun sendLoginRequest(username: String?, password: String?) {
        val loginRequest = LoginRequest()
        loginRequest.username = username
        loginRequest.phoneNo = username
        loginRequest.password = password
        sendRequest(loginRequest, LoginResponse::class.java)
    }

    /**
     * Clears every activity before starting home, then announces the login on EventBus.
     */
    private fun goToHomePage() {
        ActivityUtils.finishAll()
        this.startActivity(PersonalHomePageActivity.createIntent(this))
        EventBus.getDefault().post(LoginSuccessEvent(true))
    }

    companion object LaunchIntents {
        /**
         * Carries no extras; the screen learns what to do from its buttons and EventBus events.
         */
        fun newIntent(context: Context?): Intent {
            val intent = Intent(context, VisitorLoginDialogActivity::class.java)
            return intent
        }
    }
}
