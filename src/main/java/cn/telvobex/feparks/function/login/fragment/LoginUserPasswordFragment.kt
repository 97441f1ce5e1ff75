/*
 * Drives a phone-number-and-password login screen. initFragment prefills the phone field, and
 * setupListeners wires the inputs; the login button is enabled once both fields hold text and then
 * runs attemptLogin. attemptLogin checks the agreement flag and empty fields, then either sends a
 * LoginRequest straight away or first sends an RsaRequest. onResponse takes the RSA reply,
 * encrypts or hashes the credentials and sends the LoginRequest, whose LoginResponse goes to
 * handleLoginResponse. phoneFull and passworFull are the shared state that the text watchers write
 * and updateLoginButton reads.
 */
package cn.telvobex.feparks.function.login.fragment

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.MotionEvent
import android.view.View
import cn.telvobex.AppEventBus
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.FragmentLoginUserPasswordNewBinding
import cn.telvobex.feparks.event.impl.LoginStatusEvent
import cn.telvobex.feparks.function.login.activity.LoginNewActivity
import cn.telvobex.feparks.function.login.base.RsaRequest
import cn.telvobex.feparks.function.login.base.RsaResponse
import cn.telvobex.feparks.function.login.event.LoginSuccessEvent
import cn.telvobex.feparks.function.login.model.PrivateDeployModel
import cn.telvobex.feparks.function.login.model.RsaManager
import cn.telvobex.feparks.function.main.PersonalHomePageActivity
import cn.telvobex.feparks.function.register.ParkListActivity
import cn.telvobex.feparks.model.event.LoginResult
import cn.telvobex.feparks.model.protocol.LoginRequest
import cn.telvobex.feparks.model.protocol.LoginResponse
import cn.telvobex.feparks.model.protocol.homepage.LaunchImageRequest
import cn.telvobex.feparks.user.LoginUserManager
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BackHandledFragment
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.preference.PreferenceHelper
import cn.telvobex.support.utils.AuthState
import cn.telvobex.support.utils.ServerUrlManager
import cn.telvobex.support.utils.Sha1Utils
import cn.telvobex.support.utils.SystemUtils
import de.greenrobot.event.EventBus

/**
 * http登录相关
 */
class LoginUserPasswordFragment : BackHandledFragment<FragmentLoginUserPasswordNewBinding>() {

    /**
     * Time of the previous eye-icon tap in milliseconds, used with clickCount to detect five taps
     * that each come less than 200 ms apart.
     */
    private var lastClickTime: Long = 0
    /**
     * Count of consecutive fast taps; it is reset to 1 when a tap comes 200 ms or more after the
     * last one.
     */
    private var clickCount = 0
    /**
     * True when the phone field is non-empty; together with passworFull it decides whether
     * updateLoginButton enables login.
     */
    private var phoneFull: Boolean = false
    private var passworFull: Boolean = false
    private lateinit var privateDeployModel: PrivateDeployModel
    /**
     * Source of the last saved user for prefilling, and the store that handleLoginResponse saves
     * the new login into.
     */
    private lateinit var userStore: LoginUserManager
    private var needsRefresh = true

    companion object {
        private var instanceCount = 1
        /**
         * Returns a fresh fragment with no arguments; all its state is set up in initFragment.
         */
        fun newInstance(): LoginUserPasswordFragment {
            return LoginUserPasswordFragment()
        }
    }

    override fun getLayout(): Int = R.layout.login_user_password_new_fragment

    override fun initFragment() {
        privateDeployModel = PrivateDeployModel()
        userStore = LoginUserManager()
        // 如果本地有用户信息，显示用户名
        val lastUser = userStore.currentUser
        // When AuthState reports logged in, its stored token prefills the phone field; the phone
        // watcher below fills that token with typed text. Otherwise the last saved user's phone is
        // used, and a null user or empty phone leaves the field blank.
        if (AuthState.isLoggedIn() ){
            if (!AuthState.isTokenEmpty()){
                binding.etPhone.setText(AuthState.getToken())
                binding.etPhone.setSelection(AuthState.getToken().length)
            }else{
                binding.etPhone.setText("")
            }
        }else {
            if (!TextUtils.isEmpty(lastUser?.phone)) {
                binding.etPhone.setText(lastUser?.phone)
                binding.etPhone.setSelection(lastUser?.phone?.length ?: 0)
            } else {
                binding.etPhone.setText("")
            }
        }

        binding.etPhone.hint = "请输入手机号码"

        // The text watchers are added only after the prefill, so the prefill sets no flag. Because
        // of that, phoneFull is computed by hand here, and the button stays disabled because the
        // password is still empty.
        binding.login.alpha = 0.6f
        binding.login.isEnabled = false
        val phoneNumber = binding.etPhone.text
        // Whitespace-only text counts as empty here, while the watcher counts any character.
        phoneFull = !TextUtils.isEmpty(phoneNumber.trim())

        setupListeners()
        // Registers with greenrobot EventBus, which delivers LoginResult events to
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this)

    }

    private fun setupListeners() {
        binding.verifiCodeLogin.setOnClickListener { open(VerifiCodePhoneLoginFragment.create()) }
        binding.forgetPassword.setOnClickListener { open(LoginRetrieveAccountFragment.create()) }

        // 手机号信息填写完整
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // On each edit, this toggles the clear icon, marks AuthState logged in with the text
            // as token so a later initFragment prefills it, and recomputes phoneFull.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 0) {
                    binding.cleanUserName.visibility = View.VISIBLE
                } else {
                    binding.cleanUserName.visibility = View.GONE
                }
                AuthState.setLoggedIn(true)
                AuthState.setToken(s.toString())
                phoneFull = s.length > 0
                updateLoginButton()
            }
        })
        // Focus on the phone field hides the password clear icon and highlights the phone
        // underline; the password field's listener mirrors this.
        binding.etPhone.setOnFocusChangeListener { _, focus ->
            if (focus) {
                if (binding.etPhone.text.toString().length > 0) {
                    binding.cleanUserName.visibility = View.VISIBLE
                }
                binding.imgCleanPassword.visibility = View.GONE
                binding.phoneLine.setBackgroundColor(resources.getColor(R.color.line_with_text_bg))
            } else {
                binding.cleanUserName.visibility = View.GONE
                binding.phoneLine.setBackgroundColor(resources.getColor(R.color.edit_line_no_fous))
            }
        }

        // 密码信息填写完整
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 0) {
                    binding.imgCleanPassword.visibility = View.VISIBLE
                } else {
                    binding.imgCleanPassword.visibility = View.GONE
                }
                passworFull = s.length > 0
                updateLoginButton()
            }
        })
        binding.etPassword.setOnFocusChangeListener { _, focus ->
            if (focus) {
                if (binding.etPassword.text.toString().length > 0) {
                    binding.imgCleanPassword.visibility = View.VISIBLE
                }
                binding.cleanUserName.visibility = View.GONE
                binding.passwordLine.setBackgroundColor(resources.getColor(R.color.line_with_text_bg))
                // eyeIcon switches between two drawables with password focus; the same view takes
                // the five-tap gesture below.
                binding.eyeIcon.setImageResource(R.drawable.seal_close_eye)
            } else {
                binding.imgCleanPassword.visibility = View.GONE
                binding.passwordLine.setBackgroundColor(resources.getColor(R.color.edit_line_no_fous))
                binding.eyeIcon.setImageResource(R.drawable.seal_hand)
            }
        }

        // Clearing through setText fires the watcher, which hides the icon and disables login.
        binding.cleanUserName.setOnClickListener {
            binding.etPhone.setText("")
        }

        binding.imgCleanPassword.setOnClickListener {
            binding.etPassword.setText("")
        }

        binding.login.setOnClickListener {
            SystemUtils.hideSoftKeyboard(activity)
            attemptLogin()
        }

        binding.toggleEye.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            if (view.isSelected) {
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
            val editText = binding.etPassword
            if (!TextUtils.isEmpty(editText.text)) {
                // Changing how the text is shown can move the caret, so it is put back at the end
                // when there is text.
                editText.setSelection(editText.length())
            }
        }

        // 触摸事件
        binding.login.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.login.alpha = 0.6f
                MotionEvent.ACTION_UP -> binding.login.alpha = 1f
            }
            false
        }

        // 连续快速点击五次打开隐藏设置
        binding.eyeIcon.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Example: taps at 0, 150, 300, 450 and 600 ms give counts 1 to 5 and open hidden
            // settings. A 250 ms gap restarts the count at 1, and a sixth fast tap makes it 6,
            // which does not open them again.
            if (currentTime - lastClickTime < 200) {
                clickCount++
            } else {
                clickCount = 1
            }
            lastClickTime = currentTime

            if (clickCount == 5) {
                (activity as LoginNewActivity).showHiddenSettings()
            }
        }
    }

    private fun updateLoginButton() {
        // Both fields only need to be non-empty; no length or format check happens here.
        if (passworFull && phoneFull) {
            binding.login.alpha = 1f
            binding.login.isEnabled = true
        } else {
            binding.login.alpha = 0.6f
            binding.login.isEnabled = false
        }
    }

    fun onEventMainThread(event: LoginResult) {
    }

    /**
     * LaunchImageRequest failures return before the base handling; LoginRequest failures also put
     * the server message in the toast view.
     */
    override fun onFailure(request: Request?, responseCode: String?, message: String?) {
        if (request is LaunchImageRequest) {
            return
        }
        super.onFailure(request, responseCode, message)
        if (request is LoginRequest) {
            binding.toast.text = message
        }
    }

    override fun onResponse(request: Request?, response: Response?) {
        // With an empty key, the plain phone and the SHA-1 of phone concatenated with password are
        // sent. Otherwise both values are encrypted through RsaManager. LoginStatusEvent carries
        // the key, or an empty string, either way.
        if (request is RsaRequest) {
            val publicKey = (response as RsaResponse).publicKey
            val userName: String
            val password: String
            if (TextUtils.isEmpty(publicKey)) {
                AppEventBus.post(LoginStatusEvent(""))
                userName = getUserName5()
                password = Sha1Utils.sha1(getUserName5() + getPassword5())
            } else {
                AppEventBus.post(LoginStatusEvent(publicKey))
                userName = RsaManager.encrptString(getUserName5())
                password = RsaManager.encrptString(getPassword5())
            }
            requestLogin(userName, password)
        } else if (request is LoginRequest) {
            // Hides the dialog that attemptLogin showed before the RSA request, then handles the
            // result.
            hiddenLoadingDialog()
            handleLoginResponse(response as LoginResponse)
        }
    }

    private fun handleLoginResponse(response: LoginResponse) {
        // The server URL is replaced from the response only when ServerUrlManager is enabled.
        if (ServerUrlManager.instance.isEnabled) {
            ServerUrlManager.instance.setServerUrl(response.serverUrl)
        }
        // loginType is set to 1 before saving, so the stored login carries that value.
        response.loginType = 1
        userStore.saveLogin(response)
        PreferenceHelper.getInstance().put("is_trust", response.is_trust)
        // When isNews is set, the user goes to ParkListActivity with true and this activity is
        // left open; otherwise navigateToHome finishes it.
        if (response.isNews) {
            activity!!.startActivity(ParkListActivity.newIntent(activity, true))
        } else {
            navigateToHome()
        }
    }

    private fun requestLogin(userName: String, password: String) {
        // The same value goes into both username and phoneNo.
        val loginRequest = LoginRequest().apply {
            this.username = userName
            this.phoneNo = userName
            this.password = password
        }
        // The reply comes back through onResponse or onFailure.
        request(loginRequest, LoginResponse::class.java)
    }

    private fun getUserName5(): String = binding.etPhone.text.toString()

    private fun getPassword5(): String = binding.etPassword.text.toString()

    private fun navigateToHome() {
        // Starts the home page, posts LoginSuccessEvent(true) and finishes the host activity, in
        // that order.
        this.startActivity(PersonalHomePageActivity.createIntent(this.activity))
        EventBus.getDefault().post(LoginSuccessEvent(true))
        this.activity?.finish()
    }

    private fun requestRsaKey() {
        val rsaRequest = RsaRequest()
        request(rsaRequest, RsaResponse::class.java)
    }

    private fun attemptLogin() {

        // 检查是否同意协议
        if (!PreferenceHelper.getInstance().get("PROTOCOL_READ", false)) {
            ToastUtils.show("登录前请先阅读并同意相关协议")
            return
        }

        val userName = getUserName5()
        val password = getPassword5()
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(R.string.username_hint_2)
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.password_hint)
            return
        }

        // When the debug_url preference equals one fixed URL, the RSA step is skipped and the
        // SHA-1 of phone plus password is sent at once, with no loading dialog. Otherwise the
        // dialog is shown and the RSA key is requested first.
        if (TextUtils.equals("http://m.company.example", PreferenceHelper.getInstance().get("debug_url", ""))) {
            val password = Sha1Utils.sha1(getUserName5() + getPassword5())
            requestLogin(getUserName5(), password)
        } else {
            showLoadingDialog()
            requestRsaKey()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
