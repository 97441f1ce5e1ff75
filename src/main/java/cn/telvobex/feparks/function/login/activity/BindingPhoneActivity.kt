/*
 * Lets the user enter a phone number, request a verification code and submit it. On success it
 * registers that phone with the "unionid" intent extra and completes a login. Requests go out
 * through sendRequest, and replies come back in onRequestSucceeded, which chains code verification
 * into registration. A successful registration then saves the login and opens the home page. A
 * Handler-driven 60-second countdown hides the request button while a code is pending.
 */
package cn.telvobex.feparks.function.login.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.FormBaseBinding
import cn.telvobex.feparks.function.login.base.GetValidCodeRequest
import cn.telvobex.feparks.function.login.base.GetValidCodeResponse
import cn.telvobex.feparks.function.login.base.ParksRegisterRequest
import cn.telvobex.feparks.function.login.base.ParksRegisterResponse
import cn.telvobex.feparks.function.login.base.ValidCodeDataRequest
import cn.telvobex.feparks.function.login.base.ValidCodeDataResponse
import cn.telvobex.feparks.function.login.event.LoginSuccessEvent
import cn.telvobex.feparks.function.main.PersonalHomePageActivity
import cn.telvobex.feparks.function.main.utils.StyleUtils
import cn.telvobex.feparks.model.protocol.LoginResponse
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest
import cn.telvobex.feparks.user.LoginUserManager
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BaseActivity
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.preference.PreferenceHelper
import cn.telvobex.support.utils.ServerUrlManager
import cn.telvobex.support.utils.StringUtils
import de.greenrobot.event.EventBus

class BindingPhoneActivity : BaseActivity() {

    /**
     * Seconds counted since the countdown began; reset to 0 when it reaches totalSeconds, so the
     * next request starts a full countdown.
     */
    private var elapsedSeconds = 0
    private var loginDataStore: LoginUserManager? = null
    /**
     * Created while the activity is constructed on the main thread, so timerRunnable runs there
     * and may update views.
     */
    private val handler = Handler()
    var binding: FormBaseBinding? = null
        private set
    private val totalSeconds = 60

    // Ticks once per second; restores the request button when the countdown ends
    private val timerRunnable = Runnable {
        elapsedSeconds++
        if (elapsedSeconds >= totalSeconds) {
            binding!!.amountText.visibility = View.VISIBLE
            binding!!.amountText.isEnabled = true
            binding!!.noteText.visibility = View.GONE
            binding!!.noteText.text = totalSeconds.toString()
            elapsedSeconds = 0
        } else {
            binding!!.noteText.text = "${totalSeconds - elapsedSeconds}s后重新获取"
            // Each tick reposts itself only while time remains, so the chain ends by itself at the
            // limit.
            scheduleTick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupClickListeners, which dereferences it with !!.
        binding = DataBindingUtil.setContentView(this, R.layout.act_binding_phone)
        setupClickListeners()
        loginDataStore = LoginUserManager()
    }

    override fun onDestroy() {
        // Dropping the queued tick keeps timerRunnable from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(timerRunnable)
        super.onDestroy()
    }

    companion object

    fun getTrimmedText(text: EditText): String =
        text.text.toString().trim()

    /**
     * If server switching is enabled, it adopts the server URL from the response first. It then
     * persists the login and the trust flag and leaves for the home page.
     */
    private fun handleLoginResponse(response: LoginResponse) {
        if (ServerUrlManager.instance.isEnabled) {
            ServerUrlManager.instance.setServerUrl(response.getServerUrl())
        }
        response.setLoginType(1)
        loginDataStore!!.saveLogin(response)
        PreferenceHelper.getInstance().put("is_trust", response.is_trust)
        navigateToHome()
    }

    private fun setupClickListeners() {
        binding!!.amountText.setOnClickListener {
            if (TextUtils.isEmpty(getTrimmedText(binding!!.editTextNumberInput))) {
                ToastUtils.show("请输入手机号码")
                return@setOnClickListener
            }

            val phone = getTrimmedText(binding!!.editTextNumberInput)
            requestValidCode(phone, VerifiCodeRequest.TYPE_FORGET_PASSWORD, "")
            // Uses the same pattern check as requestValidCode, so the countdown starts only when a
            // request was actually sent.
            if (StyleUtils.matchesPattern(phone)) {
                showCountdownView()
            }
        }

        binding?.labelContainer?.setOnClickListener {
            // Submitting is blocked until the "PROTOCOL_READ" preference is true.
            if (!PreferenceHelper.getInstance().get("PROTOCOL_READ", false)) {
                ToastUtils.show("登录前请先阅读并同意相关协议")
                return@setOnClickListener
            }

            val code = getTrimmedText(binding!!.partitionedEdittext)
            val phone = getTrimmedText(binding!!.editTextNumberInput)
            // The code is sent as typed, even when empty; the server reply decides the outcome.
            verifyValidCode(phone, code, "", VerifiCodeRequest.TYPE_FORGET_PAY_PASSWORD)
        }
    }

    private fun showCountdownView() {
        binding!!.amountText.visibility = View.GONE
        binding!!.noteText.visibility = View.VISIBLE
        scheduleTick()
    }

    private fun scheduleTick() {
        // Removing before posting keeps at most one tick queued, so repeated starts do not speed
        // up the countdown.
        handler.removeCallbacks(timerRunnable)
        handler.postDelayed(timerRunnable, 1000)
    }

    private fun navigateToHome() {
        startActivity(PersonalHomePageActivity.createIntent(this))
        // Announces the login to event subscribers after launching the home page; finish drops
        // this screen from the back stack.
        EventBus.getDefault().post(LoginSuccessEvent(true))
        finish()
    }

    override fun onRequestSucceeded(request: Request?, response: Response?) {
        super.onRequestSucceeded(request, response)
        // Hides the loading dialog for every request type before dispatching on it.
        dismissLoadingDialog()
        when (request) {
            is GetValidCodeRequest -> {
                dismissLoadingDialog()
                if (response is GetValidCodeResponse) {
                    ToastUtils.show(response.msg)
                }
            }

            is ValidCodeDataRequest -> {
                if (response is ValidCodeDataResponse) {
                    // A nonzero code means verification failed, and no registration request is
                    // sent.
                    if (response.code != 0) {
                        ToastUtils.show(response.msg)
                        return
                    }
                    // getStringExtra returns null when the launching intent has no "unionid"
                    // extra.
                    val unionid = intent.getStringExtra("unionid")
                    val phone = getTrimmedText(binding!!.editTextNumberInput)
                    sendRequest(ParksRegisterRequest(phone, unionid), ParksRegisterResponse::class.java)
                }
            }

            is ParksRegisterRequest -> {
                if (response is ParksRegisterResponse) {
                    // Registration success is signalled by errorCode "0", a string, unlike the
                    // numeric code checked during verification.
                    if (TextUtils.equals(response.errorCode, "0")) {
                        handleLoginResponse(response as LoginResponse)
                    } else {
                        ToastUtils.show(response.msg)
                    }
                }
            }
        }
    }

    override fun onRequestFailed(request: Request?, errorCode: String?, errorMsg: String?) {
        super.onRequestFailed(request, errorCode, errorMsg)
    }

    /**
     * Empty or pattern-mismatched numbers show a toast and send nothing; otherwise the loading
     * dialog shows until onRequestSucceeded hides it.
     */
    fun requestValidCode(phoneNum: String, type: String, account: String) {
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.show("亲，请先输入手机号码哦！")
            return
        }
        if (!StyleUtils.matchesPattern(phoneNum)) {
            ToastUtils.show("请填写正确的手机号码")
            return
        }

        val request = GetValidCodeRequest(phoneNum)
        showDefaultLoading()
        sendRequest(request, GetValidCodeResponse::class.java)
    }

    /**
     * The reply is handled by the ValidCodeDataRequest branch of onRequestSucceeded.
     */
    fun verifyValidCode(phoneNo: String, code: String, account: String, type: String) {
        val request = ValidCodeDataRequest(phoneNo, code)
        showDefaultLoading()
        sendRequest(request, ValidCodeDataResponse::class.java)
    }
}
