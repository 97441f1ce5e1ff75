/*
 * Runs the first step of account recovery: the user enters a phone number, asks for a verification
 * code and submits it, and a successful check opens RetrieveConfirmFragment. initFragment fills
 * the phone field and then calls checkPrivateDeploy to attach every listener. Text watchers keep
 * the phoneFilled and codeFilled flags current, and requestRsaKey turns them into the Next
 * button's enabled state. Requesting a code hides the resend link behind a 60-second countdown
 * driven by a Handler. Server replies arrive in onResponse, which branches on the request's type.
 */
package cn.telvobex.feparks.function.login.fragment

import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.LoginRetrieveAccountBinding
import cn.telvobex.feparks.function.login.event.LoginCheckProtocolEvent
import cn.telvobex.feparks.function.main.utils.StyleUtils
import cn.telvobex.feparks.model.protocol.LoginRequest
import cn.telvobex.feparks.model.protocol.LoginResponse
import cn.telvobex.feparks.model.protocol.ValidateVerifiCodeRequest
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.preference.PreferenceHelper
import cn.telvobex.support.utils.AuthState
import cn.telvobex.support.utils.StringUtils
import cn.telvobex.support.utils.SystemUtils
import de.greenrobot.event.EventBus

class LoginRetrieveAccountFragment : BaseLoginFragment<LoginRetrieveAccountBinding>() {
    /**
     * Counts elapsed seconds, not remaining ones; it stays between 0 and totalSeconds - 1 and goes
     * back to 0 when the countdown ends.
     */
    private var countdown: Int = 0
    /**
     * Both flags must be true before requestRsaKey enables the Next button.
     */
    private var phoneFilled: Boolean = false
    private var codeFilled: Boolean = false
    private var viewCache: HashMap<Any, Any>? = null
    /**
     * countdownRunnable is posted here, so view updates happen on this Handler's Looper thread.
     */
    private val handler = Handler()
    private val totalSeconds: Int = 60
    // Ticks once per second until the verification code can be requested again
    private val countdownRunnable = object : Runnable {
        override fun run() {
            countdown++
            if (countdown >= totalSeconds) {
                binding.tvSwitch.setVisibility(View.VISIBLE)
                binding.tvSwitch.setEnabled(true)
                binding.tvTime.setVisibility(View.GONE)
                binding.tvTime.setText(totalSeconds.toString())
                // Resetting lets the next code request start again from the full 60 seconds.
                countdown = 0
            } else {
                // The label shows remaining seconds: after the first tick countdown is 1 and the
                // text reads 59s后重新获取, and on the tick where countdown reaches 60 the branch above
                // restores the link instead.
                binding.tvTime.text = countdown.let { totalSeconds.minus(it) }.toString() + "s后重新获取"
                scheduleCountdownTick()
            }
        }
    }


    override fun getLayout(): Int {
        return R.layout.login_retrieve_account_new_fragment
    }

    override fun initFragment() {
        super.initFragment()
        EventBus.getDefault().register(this)
        // When not logged in, the phone comes from the stored current user; otherwise the value
        // last saved through AuthState.setToken is restored, and an empty token leaves the field
        // blank.
        if (!AuthState.isLoggedIn()) {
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
        binding.login.alpha = 0.6f
        binding.login.isEnabled = false
        binding.login.text = "下一步"
        binding.accountLogin.visibility = View.GONE
        // The field is filled before checkPrivateDeploy attaches the text watchers, so no watcher
        // fires for that text and the flag has to be set here.
        phoneFilled = !TextUtils.isEmpty(getTrimmedText(binding.etPhone))
        checkPrivateDeploy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending tick so the runnable does not touch binding views after the view is
        // gone.
        handler.removeCallbacks(countdownRunnable)
        clearCachedViews()
    }

    override fun onFocusChanged(etText: EditText, hasFocus: Boolean) {
        if (binding.etCode != etText) {
            return
        }
        // Only the code field swaps the seal image between its focused and unfocused states.
        binding.ivSeal.setImageResource(if (hasFocus) R.drawable.seal_close_eye else R.drawable.seal_hand)
    }

    private fun checkPrivateDeploy() {
        // Both branches return false, so the touch is not consumed and the click listener below
        // still fires.
        binding.login.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    binding.login.alpha = 0.6f
                } else if (event.action == MotionEvent.ACTION_UP) {
                    binding.login.alpha = 1.0f
                } else {
                    return false
                }
                return false
            }
        })
        binding.tvSwitch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (StringUtils.isEmpty(binding.etPhone.text.toString())) {
                    ToastUtils.showToast("亲，请先输入手机号码哦！")
                    return
                }
                if (!StyleUtils.matchesPattern(binding.etPhone.text.toString())) {
                    ToastUtils.showToast("请填写正确的手机号码")
                    return
                }
                // The countdown starts right away and does not wait for the server's reply.
                requestVerifiCode(binding.etPhone.text.toString(), VerifiCodeRequest.TYPE_FORGET_PASSWORD, "")
                showCountdown()
            }
        })

        binding.login.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Nothing is sent until the protocol flag in preferences is true; the default is
                // false.
                if (!PreferenceHelper.getInstance().getBoolean("PROTOCOL_READ", false)) {
                    ToastUtils.showToast("登录前请先阅读并同意相关协议")
                    return
                }
                SystemUtils.hideSoftKeyboard(activity)
                // Validation uses trimmed text; the reply is handled in onResponse under
                // ValidateVerifiCodeRequest.
                validateVerifiCode(getTrimmedText(binding.etPhone), getTrimmedText(binding.etCode), "", VerifiCodeRequest.TYPE_FORGET_PASSWORD)
            }
        })

        binding.etCode.addTextChangedListener(createTextWatcher(object : (CharSequence) -> Unit {
            override fun invoke(s: CharSequence) {
                codeFilled = s.isNotEmpty()
                requestRsaKey()
                binding.cleanCode.setVisibility(if (s.isNotEmpty()) View.VISIBLE else View.GONE)
            }
        }))

        binding.etPhone.addTextChangedListener(createTextWatcher(object : (CharSequence) -> Unit {
            override fun invoke(s: CharSequence) {
                phoneFilled = s.isNotEmpty()
                requestRsaKey()
                if (s.isNotEmpty()) {
                    binding.cleanUserName.setVisibility(View.VISIBLE)
                } else {
                    binding.cleanUserName.setVisibility(View.GONE)
                }
                // Every edit marks the state logged in and saves the raw phone text as the token,
                // which initFragment reads back the next time it runs.
                AuthState.setLoggedIn(true)
                AuthState.setToken(s.toString())
            }
        }))
        binding.etPhone.onFocusChangeListener = createFocusChangeListener(binding.etPhone, binding.cleanUserName, binding.phoneLine)
        binding.etCode.onFocusChangeListener = createFocusChangeListener(binding.etCode, binding.cleanCode, binding.codeLine)

        binding.cleanUserName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.etPhone.setText("")
            }
        })

        binding.cleanCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.etCode.setText("")
            }
        })

    }

    private fun requestRsaKey() {
        // Example: phone filled but code empty leaves the button disabled at alpha 0.6.
        if (codeFilled && phoneFilled) {
            binding.login.alpha = 1f
            binding.login.isEnabled = true
        } else {
            binding.login.alpha = 0.6f
            binding.login.isEnabled = false
        }
    }

    private fun showCountdown() {
        binding.tvSwitch.setVisibility(View.GONE)
        binding.tvTime.setVisibility(View.VISIBLE)
        scheduleCountdownTick()
    }

    private fun scheduleCountdownTick() {
        // Removing first keeps at most one tick pending, so repeated starts cannot make the clock
        // run faster.
        handler.removeCallbacks(countdownRunnable)
        handler.postDelayed(countdownRunnable, 1000L)
    }

    override fun clearCachedViews() {
        viewCache?.clear()
    }

    override val loginType: Int
        get() = 2

    override fun onFailure(request: Request, errorCode: String, errorMessage: String?) {
        super.onFailure(request, errorCode, errorMessage)
    }

    override fun onResponse(request: Request, response: Response?) {
        if (request is VerifiCodeRequest) {
            hiddenLoadingDialog()
            // A code request only shows the server's message; the countdown is already running.
            ToastUtils.showToast(response?.errorMessage)
        } else if (request is ValidateVerifiCodeRequest) {
            hiddenLoadingDialog()
            // Only the forget-password validation moves on to the new-password step, and it passes
            // along the trimmed phone text (RetrieveConfirmFragment sets the new password).
            if (TextUtils.equals((request as ValidateVerifiCodeRequest).type, VerifiCodeRequest.TYPE_FORGET_PASSWORD)) {
                open(RetrieveConfirmFragment.Companion.newInstance(getTrimmedText(binding.etPhone)))
            }
        } else if (request is LoginRequest) {
            // Assumes that any reply to a LoginRequest is a LoginResponse.
            onLoginSuccess(response as LoginResponse)
        }
    }

    /**
     * Gives the EventBus registration in initFragment a main-thread handler for this event; the
     * body does nothing.
     */
    fun onEventMainThread(event: LoginCheckProtocolEvent) {
    }

    companion object {
        fun create(): LoginRetrieveAccountFragment {
            return LoginRetrieveAccountFragment()
        }
    }
}
