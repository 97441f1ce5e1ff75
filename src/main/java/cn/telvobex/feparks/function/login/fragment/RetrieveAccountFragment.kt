/*
 * Drives a password-recovery form with enterprise, phone, verification-code and password fields.
 * Each field's clear button shows only while that field has focus and text, and every edit
 * re-checks whether phone, code and password are all filled before enabling the submit button.
 * Tapping tvSwitch sends a code for the phone and runs a 60-second countdown on a Handler, after
 * which the button reappears; submitting passes phone and code to validateVerifiCode. showError
 * switches the submit button between loading and failed states. initFragment must run before any
 * focus event, since it fills the clear-button map that focus handling reads.
 */
package cn.telvobex.feparks.function.login.fragment

import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.EditText
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.ForgetPasswordBinding
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest
import cn.telvobex.feparks.utils.ToastUtils

open class RetrieveAccountFragment : LoginBaseFragment<ForgetPasswordBinding>() {

    /**
     * Maps each input to its clear button; it is filled in requestRsaKey, and onFocusChanged
     * relies on every focused field being a key.
     */
    private val clearButtons = mutableMapOf<EditText, View>()
    private val handler = Handler()

    /**
     * Seconds counted by tickRunnable in the current countdown; it goes back to 0 once it reaches
     * totalSeconds.
     */
    private var elapsedSeconds = 0
    private val totalSeconds = 60

    private fun onFocusChanged(hasFocus: Boolean, editText: EditText) {
        if (hasFocus) {
            updateClearIcons(editText)
        } else {
            val button = clearButtons[editText]
            // Losing focus hides that field's button; the !! throws for a field that was never
            // registered in the map.
            button!!.visibility = View.GONE
        }
    }

    private fun createTextWatcher(editText: EditText): TextWatcher? {
        return createTextWatcher {
            updateClearIcons(editText)
            // Re-evaluates whether submit is enabled after every edit in any of the four fields.
            navigateToHome(checkPrivateDeploy())
        }
    }

    private fun updateClearIcons(currentTextView: EditText) {
        // Only the given field's button can be visible, and only while its trimmed text is
        // non-empty; for example, typing in etCode hides the phone field's button.
        clearButtons.forEach { (textView, clearImageView) ->
            clearImageView.visibility = if (textView == currentTextView && !TextUtils.isEmpty(getTrimmedText(currentTextView))) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }


    private fun showCountdown() {
        binding.tvSwitch.visibility = View.GONE
        binding.tvTime.visibility = View.VISIBLE
        scheduleTick()
    }


    private fun scheduleTick() {
        // Removing first keeps at most one tick pending, so starting again does not make the
        // countdown run twice as fast.
        handler.removeCallbacks(tickRunnable)
        handler.postDelayed(tickRunnable, 1000)
    }

    private val tickRunnable = Runnable {
        // Example: the first tick makes elapsedSeconds 1 and shows 59s; the 60th tick restores
        // tvSwitch, presets 60s for the next run and stops rescheduling.
        elapsedSeconds++
        if (elapsedSeconds >= totalSeconds) {
            binding.tvSwitch.visibility = View.VISIBLE
            binding.tvSwitch.isEnabled = true
            binding.tvTime.visibility = View.GONE
            binding.tvTime.text = "${totalSeconds}s"
            elapsedSeconds = 0
        } else {
            binding.tvTime.text = "${totalSeconds - elapsedSeconds}s"
            scheduleTick()
        }
    }


    override fun showError(loginState: Int) {
        var cleanPasswordEnabled = true
        // The loading state locks the submit button and the phone and password clear buttons; any
        // other state unlocks them and re-enables submit only if all three required fields are
        // filled.
        if (LoginBaseFragment.getLoadingState() == loginState) {
            binding.tvSubmit.text = "登录中..."
            binding.tvSubmit.isEnabled = false
            binding.cleanUserName.isEnabled = false
            cleanPasswordEnabled = false
        } else {
            binding.tvSubmit.text = "登录失败"
            binding.tvSubmit.isEnabled = checkPrivateDeploy()
            binding.cleanUserName.isEnabled = true
        }
        binding.imgCleanPassword.isEnabled = cleanPasswordEnabled
    }

    fun navigateToHome(isButtonPrimary: Boolean) {
        binding.tvSubmit.apply {
            text = "登录"
            isEnabled = isButtonPrimary
        }
    }

    override fun getLoginType(): Int {
        return 4
    }

    override fun getPhoneNumber(): String = getTrimmedText(binding.etPhone)

    override fun getUserName(): String {
        return getTrimmedText(binding.etPhone)
    }

    override fun getPassword(): String {
        return getTrimmedText(binding.etPassword)

    }

    override fun getLayout(): Int {
        return R.layout.login_retrieve_account_fragment
    }


    open fun checkPrivateDeploy(): Boolean {
        // True only when phone, code and password all have non-blank trimmed text; the enterprise
        // field is not required.
        return !TextUtils.isEmpty(getTrimmedText(binding.etPhone)) && !TextUtils.isEmpty(getTrimmedText(binding.etCode)) && !TextUtils.isEmpty(getTrimmedText(binding.etPassword))
    }


    override fun initFragment() {
        super.initFragment()

        // The prefill runs before requestRsaKey attaches the watchers, so it does not trigger
        // them; the navigateToHome call at the end of requestRsaKey sets the initial button state
        // instead.
        binding.etPhone.setText(getLoginInfoCache()?.currentUser?.phone ?: "")

        requestRsaKey()

        binding.tvSubmit.setOnClickListener {
            val verifyCode = getTrimmedText(binding.etCode)
            val phone = getTrimmedText(binding.etPhone)
            // An empty string is passed as the third argument, whereas sendVerifiCode receives the
            // enterprise text.
            validateVerifiCode(phone, verifyCode, "", VerifiCodeRequest.TYPE_FORGET_PASSWORD)
        }
    }

    /**
     * 初始化输入框、清除按钮与验证码按钮
     */
    private fun requestRsaKey() {
        clearButtons[binding.etEnterpise] = binding.cleanEnterpise
        clearButtons[binding.etPhone] = binding.cleanUserName
        clearButtons[binding.etCode] = binding.cleanCode
        clearButtons[binding.etPassword] = binding.imgCleanPassword

        binding.etPhone.addTextChangedListener(createTextWatcher(binding.etPhone))
        binding.etPassword.addTextChangedListener(createTextWatcher(binding.etPassword))
        binding.etCode.addTextChangedListener(createTextWatcher(binding.etCode))
        binding.etEnterpise.addTextChangedListener(createTextWatcher(binding.etEnterpise))

        // All four fields share focusListener, which toggles clear buttons through onFocusChanged.
        binding.etPassword.onFocusChangeListener = focusListener
        binding.etEnterpise.onFocusChangeListener = focusListener
        binding.etCode.onFocusChangeListener = focusListener
        binding.etPhone.onFocusChangeListener = focusListener

        binding.imgPasswordToggle.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                // The selected state shows the password as plain text; deselecting restores the
                // password input type.
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }

            if (!TextUtils.isEmpty(getTrimmedText(binding.etPassword))) {
                // Moves the cursor to the end so typing continues after the existing text.
                binding.etPassword.setSelection(binding.etPassword.length())
            }
        }

        // Replaces the shared focusListener assigned to etPhone above with one built from the
        // phone field and its clear button.
        binding.etPhone.onFocusChangeListener = createFocusChangeListener(binding.etPhone, binding.cleanUserName)

        binding.cleanUserName.setOnClickListener {
            binding.etPhone.setText("")
        }
        binding.imgCleanPassword.setOnClickListener({
            binding.etPassword.setText("")
        })
        binding.cleanEnterpise.setOnClickListener({
            binding.etEnterpise.setText("")
        })

        binding.cleanCode.setOnClickListener({
            binding.etCode.setText("")
        })

        binding.tvSwitch.setOnClickListener {
            // A blank phone only shows a toast; no code is sent and no countdown starts.
            if (TextUtils.isEmpty(getTrimmedText(binding.etPhone))) {
                ToastUtils.show("请输入手机号码")
                return@setOnClickListener
            }
            sendVerifiCode(getTrimmedText(binding.etPhone), VerifiCodeRequest.TYPE_FORGET_PASSWORD, getTrimmedText(binding.etEnterpise))
            // The countdown starts right after the send call, without waiting for any result from
            // it.
            showCountdown()
        }
        navigateToHome(checkPrivateDeploy())
    }

    private val focusListener = View.OnFocusChangeListener { v, hasFocus ->
        onFocusChanged(hasFocus, v as EditText)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending tick so tickRunnable does not run after the fragment is destroyed.
        handler.removeCallbacks(tickRunnable)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * @return A new instance of fragment RetrieveAccountFragment.
         */
        fun newInstance(): RetrieveAccountFragment {
            val fragment = RetrieveAccountFragment()
            return fragment
        }
    }
}
