/*
 * Screen for binding the signed-in user's phone number. The number is prefilled from UserManager
 * and locked, so the user only requests a code, enters it and confirms. Both requests go through
 * BaseActivity.sendRequest. Their results arrive in onRequestSucceeded, which tells them apart by
 * response type. A code response swaps the request button for a 60-second countdown driven by
 * Handler posts. A bind response with error code "0" posts MemberCardEvent and closes the screen.
 * The pending tick is removed in onDestroy so the countdown does not touch the binding after the
 * screen is gone.
 */
package cn.telvobex.feparks.function.pay

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.FormBaseBinding
import cn.telvobex.feparks.function.main.utils.StyleUtils
import cn.telvobex.feparks.model.event.MemberCardEvent
import cn.telvobex.feparks.model.protocol.TransToFePayServerBindPhoneResponse
import cn.telvobex.feparks.model.protocol.TransToFePayServerBindPhoneRquest
import cn.telvobex.feparks.model.protocol.TransToFePayServerGetPhoneCodeResponse
import cn.telvobex.feparks.model.protocol.TransToFePayServerGetPhoneCodeRquest
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BaseActivity
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.preference.PreferenceHelper
import cn.telvobex.support.utils.StringUtils
import cn.telvobex.support.utils.UserManager

/**
 *绑定手机页面
 */
class RechargeBindingPhoneActivity : BaseActivity() {

    /**
     * Set in onCreate; the listeners and the countdown use it with !!, so they must not run before
     * onCreate.
     */
    var binding: FormBaseBinding? = null
        private set
    private val handler: Handler = Handler() //创建一个Handler对象

    /**
     * Countdown length in one-second ticks.
     */
    private val number = 60//倒计时的时间
    /**
     * Ticks elapsed in the current countdown; reset to 0 when it ends so the next countdown starts
     * fresh.
     */
    private var time = 0
    /**
     * 倒计时
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            // Each tick adds one. At 60 the request button comes back and the label hides, with no
            // further post, so the chain stops. Otherwise the remaining time is shown (time 15
            // shows "45s后重新获取") and another tick is queued.
            time = time!! + 1
            if (time!! >= number!!) {
                // 倒计时完毕时
                binding!!.amountText.visibility = View.VISIBLE
                binding!!.amountText.isEnabled = true
                binding!!.noteText.visibility = View.GONE
                binding!!.noteText.text = "" + number
                time = 0
            } else {
                // 更新剩余时间
                binding!!.noteText.text = (number!! - time).toString() + "s后重新获取"
                scheduleCountdown()
            }
        }
    }

    /**
     * Trimming makes a field of only spaces count as empty.
     */
    fun getTrimmedText(text: EditText): String {
        return text.text.toString().trim()
    }

    /**
     * 显示倒计时
     */
    private fun showCountDownLayout() {
        // Hiding the request button keeps a second code request from starting during the
        // countdown.
        binding!!.amountText.visibility = View.GONE
        binding!!.noteText.visibility = View.VISIBLE
        scheduleCountdown()
    }

    /**
     * 一秒后执行下一次计时
     */
    private fun scheduleCountdown() {
        // Removing first keeps at most one pending tick, so repeated calls do not speed up the
        // countdown.
        handler.removeCallbacks(countdownRunnable)
        handler.postDelayed(countdownRunnable, 1000)
    }

    /**
     * 设置监听
     */
    private fun setUpListener() {
        // 获取验证码
        binding!!.amountText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The field is prefilled from the user record and disabled, so this fires only
                // when no number is on record.
                if (TextUtils.isEmpty(getTrimmedText(binding!!.editTextNumberInput))) {
                    ToastUtils.show("请输入手机号码")
                    return
                }
                // Format validation and the network call happen in sendVerificationCode.
                sendVerificationCode(getTrimmedText(binding!!.editTextNumberInput), VerifiCodeRequest.TYPE_FORGET_PASSWORD, "")
            }

        })
        // 确定
        binding?.labelContainer?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Confirming is refused until "PROTOCOL_READ" is stored as true in preferences.
                val agrementread = PreferenceHelper.getInstance().getBoolean("PROTOCOL_READ", false)
                if (!agrementread) {
                    ToastUtils.show("登录前请先阅读并同意相关协议")
                    return
                }

                // The result returns through onRequestSucceeded as a
                // TransToFePayServerBindPhoneResponse.
                val requst = TransToFePayServerBindPhoneRquest()
                requst.setAction("/pay/feparks/fepayBind/bindPhone")
                // The verification code is read from partitionedEdittext, not from the prefilled phone
                // field.
                requst.verificationCode = getTrimmedText(binding!!.partitionedEdittext)
                requst.setIsApproved(false)
                sendRequest(requst, TransToFePayServerBindPhoneResponse::class.java)

            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setUpListener attaches listeners to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.act_binding_phone) //动态绑定布局文件
        setUpListener()
        val possibleNum = UserManager.getInstance().user.phone
        binding!!.editTextNumberInput.setText(possibleNum)
        // The phone number cannot be edited here.
        binding!!.editTextNumberInput.isEnabled = false
        // Input focus goes straight to the code field.
        binding!!.partitionedEdittext.isFocusable = true
        binding!!.partitionedEdittext.isFocusableInTouchMode = true
        binding!!.partitionedEdittext.requestFocus()
    }

    /**
     * 校验手机号码后请求验证码
     */
    fun sendVerificationCode(phoneNum: String, type: String, account: String) {
        // Empty and badly formed numbers stop here with a toast, before any loading dialog or
        // request.
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.show("亲，请先输入手机号码哦！")
            return
        }
        if (!StyleUtils.matchesPattern(phoneNum)) {
            ToastUtils.show("请填写正确的手机号码")
            return
        }

        val request = TransToFePayServerGetPhoneCodeRquest()
        request.setAction("/pay/feparks/fepayBind/bindPhone/prepare")
        request.setIsApproved(false)
        // The loading dialog is dismissed in onRequestSucceeded.
        showDefaultLoading()
        sendRequest(request, TransToFePayServerGetPhoneCodeResponse::class.java)
    }

    override fun onRequestSucceeded(request: Request, response: Response) {
        super.onRequestSucceeded(request, response)
        dismissLoadingDialog()

        // The branch is chosen by the response class, since both requests share this callback.
        if (response is TransToFePayServerGetPhoneCodeResponse) {
            dismissLoadingDialog()
            showCountDownLayout()
        } else if (response is TransToFePayServerBindPhoneResponse) {
            // Success is decided by comparing the error code with "0"; any other code leaves the
            // screen open with no message from this method.
            if (StringUtils.isEqualNonEmpty("0", response.getErrorCode())) {
                ToastUtils.show("绑定成功")
                // Subscribers on the default EventBus receive MemberCardEvent before the screen
                // finishes.
                de.greenrobot.event.EventBus.getDefault().post(MemberCardEvent())
                finish()
            }

        }
    }


    override fun onRequestFailed(request: Request?, errorCode: String?, message: String?) {
        super.onRequestFailed(request, errorCode, message)
    }

    override fun onDestroy() {
        // Stops a pending countdown tick, which would otherwise run after destruction.
        handler.removeCallbacks(countdownRunnable)
        super.onDestroy()
    }

    companion object
}
