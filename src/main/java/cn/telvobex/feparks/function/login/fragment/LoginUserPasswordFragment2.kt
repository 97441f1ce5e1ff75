/*
 * Runs a password login for a corporate account. Submit first asks the server for an RSA public
 * key. The key reply decides how the credentials are sent: RSA-encrypted when a key is present, or
 * the SHA1 of username plus password when the key is empty or the key request fails. The login
 * reply comes either from the HTTP callback or from a LoginResult event on the EventBus. Either
 * way it is saved with login type 3, the trust flag is stored and the home page opens. The submit
 * button is enabled only while both fields hold non-blank text and the protocol-agreement flag is
 * set.
 */
package cn.telvobex.feparks.function.login.fragment

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import cn.telvobex.AppEventBus
import cn.telvobex.feparks.R
import cn.telvobex.feparks.event.impl.LoginStatusEvent
import cn.telvobex.feparks.databinding.FragmentLoginBinding
import cn.telvobex.feparks.function.login.activity.LoginActivity
import cn.telvobex.feparks.function.login.activity.LoginRetrieveVerifiActivity
import cn.telvobex.feparks.function.login.base.RsaRequest
import cn.telvobex.feparks.function.login.base.RsaResponse
import cn.telvobex.feparks.function.login.event.LoginCheckProtocolEvent
import cn.telvobex.feparks.function.login.event.LoginSuccessEvent
import cn.telvobex.feparks.function.login.model.RsaManager
import cn.telvobex.feparks.function.main.PersonalHomePageActivity
import cn.telvobex.feparks.model.event.LoginResult
import cn.telvobex.feparks.model.protocol.LoginRequest
import cn.telvobex.feparks.model.protocol.LoginResponse
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest
import cn.telvobex.feparks.user.LoginUserManager
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BaseFragment
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.preference.PreferenceHelper
import cn.telvobex.support.utils.ServerUrlManager
import cn.telvobex.support.utils.EncryptUtils
import cn.telvobex.support.utils.StringUtils
import de.greenrobot.event.EventBus

class LoginUserPasswordFragment2 : BaseFragment<FragmentLoginBinding>() {

    /**
     * Created in initFragment and used by handleLoginResponse, so a login reply handled before
     * initFragment would throw for an uninitialized lateinit.
     */
    private lateinit var userCache: LoginUserManager

    /**
     * Starts true so the text watchers can enable submit before any LoginCheckProtocolEvent
     * arrives; that event overwrites it.
     */
    private var isProtocolAgreed = true

    companion object {

        /**
         * State codes for updateLoadingState: only a value equal to loggingInState locks the form,
         * and any other value unlocks it.
         */
        private val loggingInState = 0

        private val loginFailedState = 1

        val loggingInState1: Int
            get() = loggingInState

        /**
         * Takes no arguments; all setup happens in initFragment.
         */
        fun newInstance(): LoginUserPasswordFragment2 {
            val fragment = LoginUserPasswordFragment2()
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.login_user_password_fragment
    }

    override fun initFragment() {
        userCache = LoginUserManager()
        val userInfo = userCache.currentUser
        // Prefills only a non-empty cached name whose login type is 3, the value
        // handleLoginResponse stamps before saving, so users cached by another login type start
        // with a blank field.
        if (!TextUtils.isEmpty(userInfo?.userName)&&userInfo!=null&&userInfo.loginType == 3) {
            binding?.etUsername?.setText(userInfo.userName)
            binding?.etUsername?.setSelection(userInfo.userName?.length ?: 0)
        } else {
            binding?.etUsername?.setText("")
        }
        binding?.etUsername?.hint = "请输入企业账号"
        setupListeners()
        // Registration lets the two onEventMainThread handlers below receive protocol-agreement
        // and login-result events.
        EventBus.getDefault().register(this)

        binding.tvSubmit.setOnClickListener { attemptLogin() }
        binding?.tvSwitchAccount?.text="切换到个人账户"
        // Starts LoginActivity and finishes the host activity, so Back does not return to this
        // corporate form.
        binding!!.tvSwitchAccount
                .setOnClickListener { v ->

                    startActivity(LoginActivity.startIntent(context!!))
                    activity?.finish()
                }
        binding.tvRetrieveAccount.setOnClickListener { v -> LoginRetrieveVerifiActivity.start(context, 5) }
    }

    /**
     * Passing loggingInState shows a progress label and disables both fields, their clear icons
     * and submit. Any other value re-enables them under a retry label.
     */
    private fun updateLoadingState(state: Int) {

        if (loggingInState1 == state) {
            binding.tvSubmit.text = "登录中..."
            binding.tvSubmit.isEnabled = false
            binding.etUsername.isEnabled = false
            binding.etPassword.isEnabled = false
            binding.imgCleanUserName.isEnabled = false
        } else {
            binding.tvSubmit.text = "登录失败，请重试"
            binding.tvSubmit.isEnabled = true
            binding.etUsername.isEnabled = true
            binding.etPassword.isEnabled = true
            binding.imgCleanUserName.isEnabled = true
        }
        // The password clear icon mirrors submit, so it is disabled exactly while a login is in
        // flight.
        binding.imgCleanPassword.isEnabled = binding.tvSubmit.isEnabled
    }

    private fun setupListeners() {
        // The keyboard's Done action on the password field submits just like the button; returning
        // true consumes the action.
        binding.etPassword.setOnEditorActionListener { textView, id, keyEvent ->
            var handled = false
            if (id == EditorInfo.IME_ACTION_DONE) {
                attemptLogin()
                handled = true
            }
            handled
        }

        binding.etUsername.setOnEditorActionListener { textView, id, keyEvent ->
            var handled = false
            // IME_NULL on the username field moves focus to the password instead of submitting.
            if (id == EditorInfo.IME_NULL) {
                binding.etPassword.requestFocus()
                handled = true
            }
            handled
        }

        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Each edit recomputes submit from isInputValid and the agreement flag, and passes
            // empty text, which restores the default label over a retry label.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.length > 0) {
                    binding.imgCleanUserName.visibility = View.VISIBLE
                } else {
                    binding.imgCleanUserName.visibility = View.GONE
                }

                setSubmitButton(isInputValid && isProtocolAgreed, "")
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.length > 0) {
                    binding.imgCleanPassword.visibility = View.VISIBLE
                } else {
                    binding.imgCleanPassword.visibility = View.GONE
                }
                setSubmitButton(isInputValid && isProtocolAgreed, "")
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        // Focus moves show only the focused field's clear icon, and only when that field already
        // has text.
        binding.etUsername.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                if (binding.etUsername.text.toString().isNotEmpty()) {
                    binding.imgCleanUserName.visibility = View.VISIBLE
                }
                binding.imgCleanPassword.visibility = View.GONE
            } else {
                binding.imgCleanUserName.visibility = View.GONE
            }
        }

        binding.etPassword.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                if (binding.etPassword.text.toString().isNotEmpty()) {
                    binding.imgCleanPassword.visibility = View.VISIBLE
                }
                binding.imgCleanUserName.visibility = View.GONE
            } else {
                binding.imgCleanPassword.visibility = View.GONE
            }
        }

        binding.imgCleanPassword.setOnClickListener { v -> binding.etPassword.setText("") }

        binding.imgCleanUserName.setOnClickListener { v -> binding.etUsername.setText("") }
        binding.tvSubmit.setOnClickListener { attemptLogin() }

        // Selected state shows plain text through HideReturnsTransformationMethod; unselected
        // resets inputType to a password type to mask the text again.
        binding.imgShowPassword.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Puts the cursor back at the end of any existing text after the display mode
            // switches.
            if (!TextUtils.isEmpty(binding.etPassword.text)) {
                binding.etPassword.setSelection(binding.etPassword.length())
            }
        }
        // Sets the initial state without the agreement flag, which matches the watcher rule
        // because the flag starts true.
        setSubmitButton(isInputValid, "")
    }

    /**
     * An empty text argument falls back to the default login label; enable sets clickability
     * independently of the label.
     */
    private fun setSubmitButton(enable: Boolean, text: String) {
        val submit = binding.tvSubmit
        if (submit != null) {
            submit.text = if (TextUtils.isEmpty(text)) "登录" else text
            submit.isEnabled = enable
        }
    }

    private fun getUserName(): String {
        return binding.etUsername.text.toString()
    }

    private fun getPassword(): String {
        return binding.etPassword.text.toString()
    }

    /**
     * First network step of a login; the reply is routed to onResponse, or to onFailure if the
     * request fails.
     */
    private fun requestRsaKey() {
        val request = RsaRequest()
        this.request(request, RsaResponse::class.java)
    }


    /**
     * 请求登录
     */
    private fun requestLogin(username: String, password: String) {
        // Locks the form before sending. The username also fills phoneNo, so the request carries
        // the same value in both fields.
        updateLoadingState(loggingInState1)
        val request = LoginRequest()
        request.username = username
        request.phoneNo = username
        request.password = password
        request.loginType="Corp"

        this.request(request, LoginResponse::class.java)

    }

    /**
     * The agreement event hides the cursors while not agreed and recomputes submit from the
     * current input.
     */
    fun onEventMainThread(event: LoginCheckProtocolEvent) {
        binding.etUsername?.isCursorVisible = event.isAgree
        binding.etPassword?.isCursorVisible = event.isAgree
        isProtocolAgreed = event.isAgree
        binding.tvSubmit?.isEnabled = isInputValid && event.isAgree
    }

    /**
     * A login reply delivered by event goes through the same save-and-navigate path as a direct
     * HTTP reply.
     */
    fun onEventMainThread(event: LoginResult) {
        val response = event.response
        handleLoginResponse(response)
    }

    /**
     * Any failure first unlocks the form. If the RSA key request failed, the login still proceeds
     * with SHA1 of username concatenated with password, for example user "a" and password "b" hash
     * "ab", and requestLogin locks the form again.
     */
    override fun onFailure(request: Request, errorCode: String, errorMessage: String?) {
        super.onFailure(request, errorCode, errorMessage)
        updateLoadingState(loginFailedState)
        if (request is RsaRequest) {
            val username = getUserName()
            val password = EncryptUtils.SHA1(getUserName() + getPassword())
            requestLogin(username, password)
        }
    }

    /**
     * Dispatches on the request type, since this one callback serves the key, login and
     * verification-code requests.
     */
    override fun onResponse(request: Request, rsp: Response) {
        if (request is LoginRequest) {
            handleLoginResponse(rsp as LoginResponse)
        } else if (request is VerifiCodeRequest) {
            hiddenLoadingDialog()
            ToastUtils.show(rsp.errorMessage)
        } else if (request is RsaRequest) {
            val rsaResponse = rsp as RsaResponse
            var userName: String
            var password: String
            val publicKey = rsaResponse.publicKey
            // An empty key posts a LoginStatusEvent with an empty string and falls back to the
            // SHA1 form. Otherwise the key is posted and the username and password are each
            // RSA-encrypted separately.
            if (TextUtils.isEmpty(publicKey)) {
                //密钥请求失败了走明文登录
                AppEventBus.post(LoginStatusEvent(""))
                userName = getUserName()
                password = EncryptUtils.SHA1(getUserName() + getPassword())
            } else {
                AppEventBus.post(LoginStatusEvent(publicKey))
                userName = RsaManager.encrptString(getUserName())
                password = RsaManager.encrptString(getPassword())
            }
            requestLogin(userName, password)
        }
    }

    private fun handleLoginResponse(response: LoginResponse) {
        // The server URL from the reply is applied only while ServerUrlManager is enabled.
        if (ServerUrlManager.instance.isEnabled) {
            ServerUrlManager.instance.setServerUrl(response.serverUrl)
        }
        // Stamps login type 3 before saving, so the next initFragment prefills this username.
        response.loginType = 3
        userCache.saveLogin(response)
        PreferenceHelper.getInstance().put("is_trust", response.is_trust)
        navigateToHome()
    }

    /**
     * Starts the home page, posts LoginSuccessEvent(true) for other listeners, then finishes the
     * login activity.
     */
    private fun navigateToHome() {
        startActivity(PersonalHomePageActivity.createIntent(activity))
        EventBus.getDefault().post(LoginSuccessEvent(true))
        activity?.finish()
    }

    /**
     * Trims both fields first, so input that is only whitespace counts as empty and keeps submit
     * disabled.
     */
    private val isInputValid: Boolean
        get() = !TextUtils.isEmpty(binding.etPassword?.text.toString().trim()) && !TextUtils.isEmpty(binding.etUsername?.text.toString().trim())

    /**
     * Checks the username, then the password, and shows a toast for the first one that is empty.
     * When both are present it requests the RSA key rather than sending the login directly.
     */
    fun attemptLogin() {
        val userName = getUserName()
        val password = getPassword()
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.show(R.string.username_hint_2)
            return
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show(R.string.password_hint)
            return
        }
        requestRsaKey()
    }
}
