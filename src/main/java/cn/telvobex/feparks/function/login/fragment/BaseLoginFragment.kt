/*
 * Base fragment for the login screens, running verification codes, password reset and login
 * through one onResponse dispatcher. requestVerifiCode sends a signed code request. For a
 * forget-password type, a validated code leads to checkPrivateDeploy, then an RSA key request. The
 * key reply then either logs in directly or, for login types 4 and 5, resets the password, after
 * which login runs one second later. A successful login is saved and routes to the park list or
 * the home page. Subclasses supply loginType, the credential getters and the focus hook.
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
import cn.telvobex.feparks.function.register.ParkListActivity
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

abstract class BaseLoginFragment<T : ViewDataBinding> : BaseFragment<T>() {
    /**
     * Created in initFragment; onLoginSuccess dereferences it with !!, so a login reply arriving
     * before initFragment throws.
     */
    private var dataStore: LoginUserManager? = null
    /**
     * Also created in initFragment; checkPrivateDeploy calls it through ?., so before that the
     * deployment fetch is skipped silently.
     */
    private var privateDeployModel: PrivateDeployModel? = null
    /**
     * Bound to the looper of the thread constructing the fragment; used only to delay the login
     * after a password reset.
     */
    private val handler = Handler()

    /**
     * 需根据方法需求重写
     */
    abstract val loginType: Int

    /**
     * Overridden by screens that collect a phone; sent as both phone and phoneNo in LoginRequest
     * and as the reset request's phone.
     */
    open val phoneNumber: String
        get() = ""

    /**
     * RSA-encrypted before sending, as the login username or as the reset account.
     */
    open val userName: String
        get() = ""

    /**
     * Checked for emptiness only in attemptLogin; RSA-encrypted as the login password or the new
     * reset password.
     */
    open val password: String
        get() = ""

    /**
     * 子类重写该方法
     * @param etText EditText
     * @param hasFocus Boolean
     */
    abstract fun onFocusChanged(etText: EditText, hasFocus: Boolean)

    open fun clearCachedViews() {}

    override fun initFragment() {
        dataStore = LoginUserManager()
        privateDeployModel = PrivateDeployModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Dispatches on the request's type and casts the response to the subtype that request expects.
     */
    override fun onResponse(request: Request, response: Response?) {
        when (request) {
            is VerifiCodeRequest -> {
                hiddenLoadingDialog()
                ToastUtils.show(response?.errorMessage)
                // The message is shown whatever the result, but only error code "0" on a loginType
                // 2 screen opens code entry, passing the request's phone.
                if (TextUtils.equals("0", response?.errorCode) && loginType == 2) {
                    LoginVerifiInputCodeActivity.start(context, request.phoneNo)
                }
            }
            is ForgetPasswordRequest -> {
                // The login is deferred one second on handler rather than sent from inside this
                // callback.
                handler.postDelayed(buildLoginRunnable(request), 1000)
            }
            is ValidateVerifiCodeRequest -> {
                // Only forget-password validations go on to the deployment check and RSA key
                // fetch; other code types end here.
                if (TextUtils.equals(request.type, VerifiCodeRequest.TYPE_FORGET_PASSWORD)) {
                    checkPrivateDeploy()
                }
            }
            is LoginRequest -> onLoginSuccess(response as LoginResponse)
            is RsaRequest -> onPublicKeyReceived((response as RsaResponse).publicKey)
        }
    }

    override fun onFailure(request: Request, errorCode: String, errorMessage: String?) {
        super.onFailure(request, errorCode, errorMessage)
    }

    private fun buildLoginRunnable(request: ForgetPasswordRequest): Runnable {
        return Runnable {
            // The chosen value is only checked for emptiness in attemptLogin; the login itself
            // encrypts userName afresh, so the request's account never reaches the server here.
            val phoneNo = if(TextUtils.isEmpty(request.account)) request.phoneNo else request.account
            attemptLogin(phoneNo)
        }
    }

    /**
     * When ServerUrlManager is enabled the reply's server URL replaces the current one before
     * saving. loginType is written into the response first so the stored login records which
     * screen produced it.
     */
    protected fun onLoginSuccess(resp: LoginResponse) {
        if (ServerUrlManager.instance.isEnabled) {
            ServerUrlManager.instance.setServerUrl(resp.serverUrl)
        }
        resp.loginType = loginType
        dataStore!!.saveLogin(resp)
        // New users go to the park list; is_trust is not stored on this branch and the host
        // activity stays open.
        if (resp.isNews) {
            activity!!.startActivity(ParkListActivity.newIntent(activity, true))
        } else {
            PreferenceHelper.getInstance().put("is_trust", resp.is_trust)
            // Only reached when isNews is false, so navigateToHome always receives false from
            // here.
            navigateToHome(resp.isNews)
        }
    }

    /**
     * Finishes the host activity and announces the login on greenrobot's EventBus, which is
     * separate from AppEventBus.
     */
    private fun navigateToHome(isNew: Boolean) {
        startActivity(PersonalHomePageActivity.createIntent(activity, isNew))
        activity?.finish()
        EventBus.getDefault().post(LoginSuccessEvent(true))
    }

    private fun attemptLogin(account: String) {
        if (StringUtils.isEmpty(account)) {
            ToastUtils.show(R.string.username_hint_2)
            return
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show(R.string.password_hint)
            return
        }
        val encryptedUsername = RsaManager.encrptString(userName)
        val encryptedPassword = RsaManager.encrptString(password)
        sendLoginRequest(encryptedUsername, encryptedPassword)
    }

    private fun sendLoginRequest(encryptedName: String, encryptedPassword: String) {
        val loginRequest = LoginRequest()
        loginRequest.username = encryptedName
        loginRequest.phone = phoneNumber
        loginRequest.phoneNo = phoneNumber
        loginRequest.password = encryptedPassword
        // Only type 5 tags the request as "Corp".
        loginRequest.loginType = if (loginType == 5) "Corp" else ""
        request(loginRequest, LoginResponse::class.java)
    }

    /**
     * Without a key, a LoginStatusEvent carrying no key is posted and nothing is sent. With a key
     * it is posted on AppEventBus, then types other than 4 and 5 log in directly. Types 4 and 5
     * reset the password instead. Both paths skip attemptLogin's emptiness checks.
     */
    private fun onPublicKeyReceived(publicKey: String?) {
        if (TextUtils.isEmpty(publicKey)) {
            AppEventBus.post(LoginStatusEvent(""))
            ToastUtils.show("")
        } else {
            AppEventBus.post(LoginStatusEvent(publicKey))
            if (loginType != 4 && loginType != 5) {
                val encryptedUsername = RsaManager.encrptString(userName)
                val encryptedPassword = RsaManager.encrptString(password)
                sendLoginRequest(encryptedUsername, encryptedPassword)
            } else {
                val phone = phoneNumber
                val encryptedAccount = RsaManager.encrptString(userName)
                val encryptedPassword = RsaManager.encrptString(password)
                sendResetPasswordRequest(phone, encryptedAccount, encryptedPassword)
            }
        }
    }

    private fun sendResetPasswordRequest(phoneNo: String, account: String, newPassword: String) {
        val forgetRequest = ForgetPasswordRequest()
        forgetRequest.setPhoneNo(phoneNo)
        // The encrypted account is kept only for type 5, so buildLoginRunnable falls back to
        // phoneNo for type 4.
        forgetRequest.account = if(loginType == 5) account else ""
        forgetRequest.version = "7.0"
        forgetRequest.setNewPassword(newPassword)
        // Parsed as a plain Response; its arrival in onResponse triggers the delayed login.
        request(forgetRequest, Response::class.java)
    }

    private fun checkPrivateDeploy() {
        val info = PrivateParkStore.loadPrivatePark()
        // Valid stored park info goes straight to the RSA key. Otherwise the deployment is fetched
        // for the stored code, a null reply stops the flow, and errors go to ErrorToastConsumer.
        if (PrivateParkStore.isValid(info?.code)) {
            requestRsaKey()
        } else {
            val deployModel = privateDeployModel
            deployModel?.getPrivateDeploy(info?.code ?: "")?.subscribe(Consumer<PrivateDeployParksResponse?> { response ->
                if (response == null) {
                    ToastUtils.show("")
                } else {
                    requestRsaKey()
                }
            }, ErrorToastConsumer.instance)
        }
    }

    private fun requestRsaKey() {
        // The qualified this makes clear the fragment's own request is called, not a member of the
        // Rx lambda.
        this@BaseLoginFragment.request(RsaRequest(), RsaResponse::class.java)
    }

    fun getDataStore(): LoginUserManager? {
        return dataStore
    }

    /**
     * The phone must be non-empty and match StyleUtils' pattern before anything is sent. The
     * loading dialog shown here is hidden in onResponse's VerifiCodeRequest branch.
     */
    fun requestVerifiCode(phoneNum: String, type: String, account: String) {
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.show("")
            return
        }
        if (!StyleUtils.matchesPattern(phoneNum)) {
            ToastUtils.show("")
            return
        }
        val verifiRequest = VerifiCodeRequest()
        verifiRequest.account = account
        verifiRequest.phoneNo = phoneNum
        verifiRequest.setType(type)
        verifiRequest.nonce_str = PayUtils.generateRandomCode()
        // Signed last, after the nonce and all other fields are set, so the signer sees the filled
        // request.
        verifiRequest.setSign(VerifiCodeSigner.signVerifyRequest(activity, verifiRequest))
        showLoadingDialog()
        request(verifiRequest, Response::class.java)
    }

    /**
     * No input checks here; the type decides in onResponse whether the flow continues to the RSA
     * key.
     */
    fun validateVerifiCode(phoneNo: String, code: String, account: String, type: String) {
        val validateRequest = ValidateVerifiCodeRequest()
        validateRequest.phoneNo = phoneNo
        validateRequest.code = code
        validateRequest.account = account
        validateRequest.setType(type)
        showLoadingDialog()
        request(validateRequest, Response::class.java)
    }

    fun getTrimmedText(text: EditText): String {
        // Trims leading and trailing whitespace, so "  abc " yields "abc".
        return text.getText().toString().trim()
    }

    /**
     * The callback gets the current text on every onTextChanged; a null callback makes the watcher
     * do nothing.
     */
    fun createTextWatcher(callback: ((s: CharSequence)->Unit)?): TextWatcher {
        return CallbackTextWatcher(callback)
    }

    fun createFocusChangeListener(etText: EditText, clear: View, underline: View?): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (etText.getText().toString().length > 0) {
                    clear.visibility = View.VISIBLE
                }
                underline?.let {
                    it.setBackgroundColor(resources.getColor(R.color.line_with_text_bg))
                }
            } else {
                clear.visibility = View.GONE
                underline?.let {
                    it.setBackgroundColor(resources.getColor(R.color.edit_line_no_fous))
                }
            }
            onFocusChanged(etText, hasFocus)
        }
    }

    companion object {
        private var defaultValue = 1
    }
}
