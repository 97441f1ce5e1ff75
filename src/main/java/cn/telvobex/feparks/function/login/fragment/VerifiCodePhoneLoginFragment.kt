/*
 * Drives an SMS-code login screen: the user enters a phone number, asks for a code, then sends
 * phone and code together as a login request. Text watchers on the two fields keep phoneIsTrue and
 * codeIstrue current, and requestRsaKey turns those two flags into the login button's enabled
 * state and opacity. Asking for a code starts a 60-step countdown, driven by mHandler reposting
 * runnable once per second until the resend link shows again. Network results come back through
 * onResponse and onFailure, which tell code requests and login requests apart by their type.
 */
package cn.telvobex.feparks.function.login.fragment

import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.LoginVerifiCodePhoneNewFragmentBinding
import cn.telvobex.feparks.function.login.event.LoginCheckProtocolEvent
import cn.telvobex.feparks.function.main.utils.StyleUtils
import cn.telvobex.feparks.model.protocol.LoginRequest
import cn.telvobex.feparks.model.protocol.LoginResponse
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.preference.PreferenceHelper
import cn.telvobex.support.utils.AuthState
import cn.telvobex.support.utils.StringUtils
import cn.telvobex.support.utils.SystemUtils
import de.greenrobot.event.EventBus

/**
 * 手机号登陆界面
 */
class VerifiCodePhoneLoginFragment : BaseLoginFragment<LoginVerifiCodePhoneNewFragmentBinding>() {

    /**
     * Seconds elapsed in the current countdown; 0 means no countdown has run yet or the last one
     * has finished.
     */
    private var mTime = 0
    private val mTotalTime = 60
    //更新倒计时
    private val mHandler = Handler()

    private var phoneIsTrue = false
    private var codeIstrue = false

    /**
     * Each tick adds one second. On the first tick mTime becomes 1 and the label reads 59 until
     * the next post. On the 60th tick the resend link is restored and the counter is reset, so the
     * next request counts down from 60 again.
     */
    private val runnable = Runnable {
        mTime++
        if (mTime >= mTotalTime) {
            binding.tvSwitch.visibility = View.VISIBLE
            binding.tvSwitch.isEnabled = true
            binding.tvTime.visibility = View.GONE
            binding.tvTime.text = mTotalTime.toString()
            mTime = 0
        } else {
            binding.tvTime.text = (mTotalTime - mTime).toString() + "s后重新获取"
            loop()
        }
    }

    private fun loop() {
        // Removing the pending tick first keeps at most one tick queued, so tapping resend twice
        // cannot make the countdown run at double speed.
        mHandler.removeCallbacks(runnable)
        mHandler.postDelayed(runnable, 1000)
    }

    override fun onFocusChanged(etText: EditText, hasFocus: Boolean) {
        if (binding.etCode != etText) {
            return
        }
        // Only the code field drives the eye icon; focus changes on any other field return early
        // above.
        binding.eyeIcon.setImageResource(if (hasFocus) R.drawable.seal_close_eye else R.drawable.seal_hand)
    }

    /**
     * 验证码登录
     */
    private fun sendLoginRequest(phone: String, code: String) {
        showLoadingDialog()
        val loginRequest = LoginRequest()
        loginRequest.phone = phone
        loginRequest.code = code
        loginRequest.loginType = "SMS"
        // The result arrives in onResponse, which hides the dialog shown here.
        request(loginRequest, LoginResponse::class.java)
    }

    private fun startCountDown() {
        binding.tvSwitch.visibility = View.GONE
        binding.tvTime.visibility = View.VISIBLE
        loop()
    }

    override val loginType: Int
        get() = 2

    override fun getLayout(): Int {
        return R.layout.login_verifi_code_phone_new_fragment
    }

    override fun initFragment() {
        super.initFragment()
        EventBus.getDefault().register(this)

        if (!AuthState.isLoggedIn()) {
            // When AuthState reports not logged in, the phone field is filled from the stored
            // current user, with the cursor placed at its end. Otherwise the text that the phone
            // field's watcher saved through AuthState is restored, or the field is cleared if
            // nothing is stored.
            binding.etPhone.setText(getDataStore()?.currentUser?.phone ?: "")
            binding.etPhone.setSelection(getDataStore()?.currentUser?.phone?.length ?: 0)
        } else {
            if (AuthState.isTokenEmpty()) {
                binding.etPhone?.setText("")
            } else {
                binding.etPhone.setText(AuthState.getToken())
                binding.etPhone.setSelection(AuthState.getToken().length)
            }
        }

        //初始化界面
        binding.login.alpha = 0.6f
        // The button starts disabled; requestRsaKey enables it once both fields have text.
        binding.login.isEnabled = false

        // The flag is seeded from the prefilled text because setText above runs before
        // checkPrivateDeploy attaches the watchers, so no watcher saw that text.
        phoneIsTrue = !TextUtils.isEmpty(getTrimmedText(binding.etPhone))
        checkPrivateDeploy()
    }

    fun onEventMainThread(event: LoginCheckProtocolEvent) {

    }

    override fun onFailure(request: Request, errorCode: String, message: String?) {
        super.onFailure(request, errorCode, message)
        if (request is LoginRequest) {
            // The server message is shown inline in the toast view only for login failures; failed
            // code requests get only the base class handling.
            binding.toast.text = message
        }
    }

    override fun onResponse(request: Request, response: Response?) {
        // The dialog is hidden for every response before the code branches on the request type.
        hiddenLoadingDialog()
        if (request is VerifiCodeRequest) {
            ToastUtils.showToast(response?.errorMessage)
        } else if (request is LoginRequest) {
            onLoginSuccess(response as LoginResponse)
        }
    }

    override fun onDestroyView() {
        // Drops the pending tick so the countdown cannot write to the binding after the view is
        // gone.
        mHandler.removeCallbacks(runnable)
        super.onDestroyView()
    }

    /**
     * 根据输入状态更新登录按钮
     */
    private fun requestRsaKey() {
        // Both flags only check for non-empty text; the phone format is checked only when a code
        // is requested.
        if (codeIstrue && phoneIsTrue) {
            binding.login.alpha = 1f
            binding.login.isEnabled = true
        } else {
            binding.login.alpha = 0.6f
            binding.login.isEnabled = false
        }
    }

    private fun checkPrivateDeploy() {
        // Returning false leaves the event unconsumed, so the click listener below still fires;
        // the only press feedback is the change in alpha.
        binding.login.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.login.alpha = 0.6f
            } else if (event.action == MotionEvent.ACTION_UP) {
                binding.login.alpha = 1f
            } else {
                return@setOnTouchListener false
            }
            false
        }

        binding.tvSwitch.setOnClickListener {

            // Validation runs in order: empty number first, then the pattern check. Either failure
            // shows a toast and sends nothing.
            if (StringUtils.isEmpty(binding.etPhone.text.toString())) {
                ToastUtils.showToast("亲，请先输入手机号码哦！")
                return@setOnClickListener
            }

            if (!StyleUtils.matchesPattern(binding.etPhone.text.toString())) {
                ToastUtils.showToast("请填写正确的手机号码")
                return@setOnClickListener
            }

            requestVerifiCode(binding.etPhone.text.toString(), VerifiCodeRequest.TYPE_LOGIN, "")
            // The countdown starts right after the request is sent, without waiting for its
            // response.
            startCountDown()
        }

        binding.login.setOnClickListener {

            // Agreement to the protocol is read from preferences under PROTOCOL_READ with false as
            // the default, so a missing entry blocks login.
            val isCheckProtocol = PreferenceHelper.getInstance().getBoolean("PROTOCOL_READ", false)
            if (!isCheckProtocol) {
                ToastUtils.showToast("登录前请先阅读并同意相关协议")
                return@setOnClickListener
            }
            SystemUtils.hideSoftKeyboard(activity)
            val phone = getTrimmedText(binding.etPhone)
            val code = getTrimmedText(binding.etCode)
            sendLoginRequest(phone, code)
        }

        //验证码输入框
        binding.etCode.addTextChangedListener(createTextWatcher {
            codeIstrue = it.isNotEmpty()
            requestRsaKey()
            binding.cleanCode.visibility = if (it.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })

        //手机输入框
        binding.etPhone.addTextChangedListener(createTextWatcher {
            phoneIsTrue = it.isNotEmpty()
            requestRsaKey()
            binding.cleanUserName.visibility = if (it.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Every edit to the phone field stores its current text through AuthState, and
            // initFragment reads that value back to refill the field.
            AuthState.setLoggedIn(true)
            AuthState.setToken(it.toString())
        })

        //注册焦点切换事件
        binding.etPhone.onFocusChangeListener = createFocusChangeListener(binding.etPhone, binding.cleanUserName, binding.phoneLine)
        binding.etCode.onFocusChangeListener = createFocusChangeListener(binding.etCode, binding.cleanCode, binding.codeLine)
        //输入框清除点击事件
        binding.cleanUserName.setOnClickListener {
            binding.etPhone.setText("")
        }
        binding.cleanCode.setOnClickListener {
            binding.etCode.setText("")
        }

        binding.passwordLoginButton.setOnClickListener {
            open(LoginUserPasswordFragment.newInstance())
        }
    }

    companion object {
        fun create(): VerifiCodePhoneLoginFragment {
            return VerifiCodePhoneLoginFragment()
        }
    }
}
