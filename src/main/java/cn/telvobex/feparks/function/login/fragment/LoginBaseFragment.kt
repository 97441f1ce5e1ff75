/*
 * Base class for login screens. Subclasses supply the login type, credentials, phone number and
 * error display, and this class sends the network requests and routes every reply through
 * onResponse by request class. For a forgot-password code, validation leads to a
 * private-deployment check, then an RSA key fetch. For types 4 and 5 a password reset is sent
 * next, and one second later a login. Other types log in right after the key. A login reply saves
 * the user, opens the home page and posts LoginSuccessEvent. initFragment must have run before a
 * login reply arrives.
 */
package cn.telvobex.feparks.function.login.fragment

import android.databinding.ViewDataBinding
import android.os.Handler
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import cn.telvobex.AppEventBus
import cn.telvobex.feparks.R
import cn.telvobex.feparks.event.impl.LoginStatusEvent
import cn.telvobex.feparks.function.login.activity.LoginVerifiInputCodeActivity
import cn.telvobex.feparks.function.login.base.PrivateDeployParksResponse
import cn.telvobex.feparks.function.login.base.RsaRequest
import cn.telvobex.feparks.function.login.base.RsaResponse
import cn.telvobex.feparks.function.login.util.PrivateParkStore
import cn.telvobex.feparks.function.login.event.LoginSuccessEvent
import cn.telvobex.feparks.function.login.model.PrivateDeployModel
import cn.telvobex.feparks.function.login.model.RsaManager
import cn.telvobex.feparks.function.main.PersonalHomePageActivity
import cn.telvobex.feparks.function.main.utils.StyleUtils
import cn.telvobex.feparks.model.protocol.ForgetPasswordRequest
import cn.telvobex.feparks.model.protocol.LoginRequest
import cn.telvobex.feparks.model.protocol.LoginResponse
import cn.telvobex.feparks.model.protocol.ValidateVerifiCodeRequest
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest
import cn.telvobex.feparks.user.LoginUserManager
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BaseFragment
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.preference.PreferenceHelper
import cn.telvobex.support.utils.PayUtils
import cn.telvobex.support.utils.ServerUrlManager
import cn.telvobex.support.utils.StringUtils
import cn.telvobex.support.utils.VerifiCodeSigner
import de.greenrobot.event.EventBus
import io.reactivex.functions.Consumer

abstract class LoginBaseFragment<T : ViewDataBinding> : BaseFragment<T>() {

    /**
     * Both values live in the companion, so every subclass instance shares them; the shown code
     * never reassigns them from 0 and 1.
     */
    companion object {
        private var loginMode = 0
        private var errorType = 1

        /**
         * Passed to showError just before a login request goes out, so subclasses see 0 there and
         * errorType (1) after a failure.
         */
        fun getLoadingState() = loginMode
    }

    private val handler = Handler()
    private var loginInfoCache: LoginUserManager? = null
    private var privateDeployModel: PrivateDeployModel? = null

    /**
     * A null callback gives a watcher that does nothing.
     */
    fun createTextWatcher(onChanged: ((text: CharSequence) -> Unit)?): TextWatcher =
            TextChangeWatcher(onChanged)

    /**
     * Visibility is only re-evaluated when focus changes, not while the user types; callers must
     * hide the clear button on text change themselves.
     */
    fun createFocusChangeListener(etText: EditText, clear: View): View.OnFocusChangeListener
            = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // 有焦点且有内容时才显示清除按钮
            clear.visibility = if (hasFocus && etText.text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun getLoginInfoCache(): LoginUserManager? = loginInfoCache

    fun getTrimmedText(text: EditText) = text.text.toString().trim()

    /**
     * Defaults are empty; subclasses that log in must override these, because validateAndLogin
     * rejects an empty password.
     */
    open fun getUserName(): String = ""

    open fun getPassword(): String = ""

    open fun clearCache() {}

    /**
     * Receives getLoadingState() (0) before a login request and errorType (1) on any request
     * failure; subclasses decide what each value shows.
     */
    abstract fun showError(errorType: Int)

    /**
     * loginInfoCache is later used with a non-null assertion in handleLoginResponse, so a login
     * reply before this runs throws.
     */
    override fun initFragment() {
        loginInfoCache = LoginUserManager()
        privateDeployModel = PrivateDeployModel()
    }

    /**
     * Runs for every failed request sent through this fragment, including those sent by
     * subclasses.
     */
    override fun onFailure(request: Request, errorCode: String, message: String?) {
        super.onFailure(request, errorCode, message)
        showError(errorType)
    }

    /**
     * Dispatches on the request class. Each reply is cast to the response class given when that
     * request was sent.
     */
    override fun onResponse(request: Request, response: Response?) {
        if (request is VerifiCodeRequest) {
            hiddenLoadingDialog()
            // The server message is shown whether or not the code was sent; TextUtils.equals
            // tolerates a null response.
            ToastUtils.show(response?.errorMessage)
            if (TextUtils.equals("0", response?.errorCode)) {
                // Only login type 2 moves on to the code-input screen after a successful send.
                if (getLoginType() == 2) LoginVerifiInputCodeActivity.start(context, request.phoneNo)
            }
        } else if (request is ForgetPasswordRequest) {
            // The reset reply's content is not inspected; after 1000 ms the fragment tries to log
            // in with the new password.
            handler.postDelayed(buildDelayedLogin(request), 1000)
        } else if (request is ValidateVerifiCodeRequest) {
            // Codes validated for other purposes stop here.
            if (TextUtils.equals(request.type, VerifiCodeRequest.TYPE_FORGET_PASSWORD)) {
                checkPrivateDeploy()
            }
        } else if (request is LoginRequest) {
            handleLoginResponse(response as LoginResponse)
        } else if (request is RsaRequest) {
            this.handleRsaKey((response as RsaResponse).publicKey)
        }
    }

    /**
     * Uses account when it is non-empty and falls back to phoneNo. That value only gates the empty
     * check, because validateAndLogin encrypts getUserName() for the request.
     */
    private fun buildDelayedLogin(request: ForgetPasswordRequest): Runnable {
        return object : Runnable {
            override fun run() {
                val username = if (TextUtils.isEmpty(request.account)) request.phoneNo else request.account
                validateAndLogin(username)
            }
        }
    }

    private fun handleLoginResponse(loginResponse: LoginResponse) {
        // The login reply may redirect later traffic to another server, but only when URL
        // switching is enabled.
        if (ServerUrlManager.instance.isEnabled) {
            ServerUrlManager.instance.setServerUrl(loginResponse.getServerUrl())
        }

        // Stamps the screen's login type before saving so the stored login carries it.
        loginResponse.setLoginType(getLoginType())
        loginInfoCache!!.saveLogin(loginResponse)
        PreferenceHelper.getInstance().put("is_trust", loginResponse.is_trust)
        navigateToHome(loginResponse.isNews())
    }

    /**
     * Rejects an empty name or password with a toast before anything is encrypted or sent.
     */
    private fun validateAndLogin(username: String) {
        if (StringUtils.isEmpty(username)) {
            ToastUtils.show(R.string.username_hint_2)
            return
        }
        if (StringUtils.isEmpty(getPassword())) {
            ToastUtils.show(R.string.password_hint)
            return
        }
        val rsaUsername = RsaManager.encrptString(getUserName())
        val rsaPassword = RsaManager.encrptString(getPassword())
        this.sendLoginRequest(rsaUsername, rsaPassword)
    }

    /**
     * With a valid stored park code, the key is fetched at once. Otherwise the deployment is
     * looked up by the stored code, or by an empty code when none is stored. A null reply shows a
     * toast and stops; a non-null reply continues to the key fetch. Stream errors go to
     * ErrorIgnoringConsumer.
     */
    private fun checkPrivateDeploy() {
        val loadedPark = PrivateParkStore.loadPrivatePark()
        if (PrivateParkStore.isValid(loadedPark?.code)) {
            this.requestRsaKey()
        } else {
            privateDeployModel?.getPrivateDeploy(loadedPark?.code ?: "")?.subscribe(Consumer<PrivateDeployParksResponse?> { response ->
                if (response == null) {
                    ToastUtils.show("")
                } else {
                    requestRsaKey()
                }
            },
                    ErrorIgnoringConsumer.instance)
        }
    }

    private fun requestRsaKey() {
        this.request(RsaRequest(), RsaResponse::class.java)
    }

    /**
     * Both phone fields get the same number. Login type 5 marks the request as a corporate login,
     * and every other type sends an empty marker.
     */
    private fun sendLoginRequest(username: String, password: String) {
        this.showError(getLoadingState())
        val loginRequest = LoginRequest()
        loginRequest.username = username
        loginRequest.phone = getPhoneNumber()
        loginRequest.phoneNo = getPhoneNumber()
        loginRequest.password = password
        // 类型 5 按企业账号登录
        loginRequest.loginType = if (getLoginType() == 5) "Corp" else ""
        this.request(loginRequest, LoginResponse::class.java)
    }

    /**
     * An empty key posts an empty status, shows a toast and ends the flow. Otherwise the key is
     * posted before anything is encrypted.
     */
    private fun handleRsaKey(pendingkey: String?) {
        if (TextUtils.isEmpty(pendingkey)) {
            AppEventBus.post(LoginStatusEvent(""))
            ToastUtils.show("")
        } else {
            AppEventBus.post(LoginStatusEvent(pendingkey))
            // 类型 4、5 先提交重置密码，成功后再登录
            if (getLoginType() == 4 || getLoginType() == 5) {
                // The phone number goes out as entered; only the name and password are encrypted.
                val encryPhone = getPhoneNumber()
                val encryName = RsaManager.encrptString(getUserName())
                val encryPass = RsaManager.encrptString(getPassword())
                this.sendForgetPasswordRequest(encryPhone, encryName, encryPass)
            } else {
                val encryUser = RsaManager.encrptString(getUserName())
                val encryPass = RsaManager.encrptString(getPassword())
                this.sendLoginRequest(encryUser, encryPass)
            }
        }
    }

    /**
     * The account is sent only for login type 5; type 4 sends an empty account. The version field
     * is fixed at 7.0.
     */
    private fun sendForgetPasswordRequest(phoneNo: String, account: String, newPassword: String) {
        val request = ForgetPasswordRequest()
        request.setPhoneNo(phoneNo)
        val acc = if (getLoginType() != 5) "" else account
        request.account = acc
        request.version = "7.0"
        request.setNewPassword(newPassword)
        this.request(request, Response::class.java)
    }

    abstract fun getLoginType(): Int

    open fun getPhoneNumber(): String = ""

    /**
     * Starts the home page, closes the hosting activity, then announces the login to other
     * EventBus subscribers.
     */
    private fun navigateToHome(isNews: Boolean) {
        startActivity(PersonalHomePageActivity.createIntent(activity, isNews))
        activity?.finish()
        EventBus.getDefault().post(LoginSuccessEvent(true))
    }

    /**
     * An empty number or one that fails the pattern check shows a toast and sends nothing. The
     * signature is computed last, after the account, number, type and random nonce are set. The
     * loading dialog shown here is hidden when the reply reaches onResponse.
     */
    fun sendVerifiCode(phoneNum: String, type: String, account: String) {
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.show("")
            return
        }

        if (!StyleUtils.matchesPattern(phoneNum)) {
            ToastUtils.show("")
            return
        }

        val request = VerifiCodeRequest()
        request.account = account
        request.phoneNo = phoneNum
        request.setType(type)
        request.nonce_str = PayUtils.generateRandomCode()
        request.setSign(VerifiCodeSigner.signVerifyRequest(activity, request))
        showLoadingDialog()
        this.request(request, Response::class.java)
    }

    /**
     * No local checks are made here; the reply handler only continues for the forgot-password
     * type.
     */
    fun validateVerifiCode(phoneNo: String, code: String, account: String, type: String) {
        val request = ValidateVerifiCodeRequest()
        request.phoneNo = phoneNo
        request.code = code
        request.account = account
        request.setType(type)
        showLoadingDialog()
        this.request(request, Response::class.java)
    }
}
