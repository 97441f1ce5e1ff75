/*
 * Runs a username and password login screen. Text watchers and focus listeners show the clear
 * buttons, and they enable submit only when both fields hold non-blank text and the protocol is
 * agreed. Submitting, by the button or the keyboard's done action, first checks a stored
 * private-park code and fetches deployment info if that code is not valid. It then checks the
 * fields and asks for an RSA public key. The key response decides how the credentials are encoded
 * before a LoginRequest goes out through the base fragment's request, onResponse and onFailure
 * callbacks. A successful login, whether it comes from that response or from a LoginResult event,
 * saves the session, opens the home page and finishes the host activity.
 */
package cn.telvobex.feparks.function.login.fragment

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.telvobex.AppEventBus
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.FragmentLoginBinding
import cn.telvobex.feparks.event.impl.LoginStatusEvent
import cn.telvobex.feparks.function.login.activity.LoginEnterpriseActivity
import cn.telvobex.feparks.function.login.activity.LoginRetrieveVerifiActivity
import cn.telvobex.feparks.function.login.base.PrivateDeployParksInfo
import cn.telvobex.feparks.function.login.base.PrivateDeployParksResponse
import cn.telvobex.feparks.function.login.base.RsaRequest
import cn.telvobex.feparks.function.login.base.RsaResponse
import cn.telvobex.feparks.function.login.util.PrivateParkStore
import cn.telvobex.feparks.function.login.event.LoginCheckProtocolEvent
import cn.telvobex.feparks.function.login.event.LoginSuccessEvent
import cn.telvobex.feparks.function.login.model.PrivateDeployModel
import cn.telvobex.feparks.function.login.model.RsaManager
import cn.telvobex.feparks.function.main.PersonalHomePageActivity
import cn.telvobex.feparks.model.event.LoginResult
import cn.telvobex.feparks.model.protocol.LoginRequest
import cn.telvobex.feparks.model.protocol.LoginResponse
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest
import cn.telvobex.feparks.model.vo.UserVO
import cn.telvobex.feparks.user.LoginUserManager
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BaseFragment
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.preference.PreferenceHelper
import cn.telvobex.support.utils.EncryptUtils
import cn.telvobex.support.utils.ServerUrlManager
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class LoginPasswordFragment() : BaseFragment<FragmentLoginBinding>() {

    /**
     * loadingState and idleState are plain int markers passed to setLoadingState. Only equality
     * with loadingState is tested, so any other value, idleState included, unlocks the form.
     */
    companion object {
        private var loadingState = 0
        private var idleState = 1

        fun createFragment(): LoginPasswordFragment {
            return LoginPasswordFragment()
        }
    }

    /**
     * Created in initFragment. The !! in onLoginSuccess relies on initFragment having run before
     * any login response arrives.
     */
    private var userCache: LoginUserManager? = null
    /**
     * While this is null, a submit with an invalid stored park code does nothing at all, because
     * loadPrivateDeployInfo skips the fetch and never reaches validateInput.
     */
    private var deployModel: PrivateDeployModel? = null
    /**
     * Starts true and is overwritten by each LoginCheckProtocolEvent. The text watchers AND it
     * with isInputFilled to decide whether submit is enabled.
     */
    private var isProtocolAgreed = true

    // Locks the inputs while a login request is running
    private fun setLoadingState(state: Int) {
        // When state equals loadingState, the submit button, both fields and the username clear
        // button are disabled. Any other value enables them. The password clear button follows the
        // same flag after the branch, and the submit text is blanked in both cases.
        val inputEnabled: Boolean
        if (loadingState == state) {
            binding.tvSubmit!!.text = ""
            binding.tvSubmit!!.isEnabled = false
            binding.etUsername!!.isEnabled = false
            binding.etPassword!!.isEnabled = false
            binding.imgCleanUserName!!.isEnabled = false

            inputEnabled = false
        } else {
            binding.tvSubmit!!.text = ""
            binding.tvSubmit!!.isEnabled = true
            binding.etUsername!!.isEnabled = true
            binding.etPassword!!.isEnabled = true
            binding.imgCleanUserName!!.isEnabled = true
            inputEnabled = true
        }
        binding.imgCleanPassword!!.isEnabled = inputEnabled
    }

    private fun onLoginSuccess(response: LoginResponse) {
        // The server URL is replaced with the one in the response only while the manager reports
        // itself enabled. Otherwise the response URL is ignored.
        if (ServerUrlManager.instance.isEnabled) {
            ServerUrlManager.instance.setServerUrl(response.serverUrl)
        }

        // The saved record always carries loginType 1, whatever the response held. The trust flag
        // is stored separately in preferences before navigation finishes the activity.
        response.loginType = 1
        userCache!!.saveLogin(response)
        PreferenceHelper.getInstance().put("is_trust", response.is_trust)
        navigateToHome()
    }

    private fun doLogin(username: String, password: String) {
        // The form is locked before the request is built, and it is unlocked again in onFailure.
        // On success no unlock happens, because navigateToHome leaves the screen.
        setLoadingState(loadingState)
        val request = LoginRequest()

        request.username = username
        // The same string is sent as both username and phoneNo. The password arrives already
        // encoded by the caller, either RSA-encrypted or a SHA-1 digest.
        request.phoneNo = username
        request.password = password
        request(request, LoginResponse::class.java)
    }

    /**
     * Does nothing when the binding has no submit view. An empty text argument is written as "".
     */
    private fun setSubmitButton(enabled: Boolean, text: String) {
        val button = binding.tvSubmit
        button?.let {
            it.text = if (TextUtils.isEmpty(text)) "" else text
            it.isEnabled = enabled
        }
    }

    private fun bindListeners() {
        binding.etPassword!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Pressing done on the password keyboard starts the same flow as tapping submit.
                // Other actions return false so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loadPrivateDeployInfo()
                    return true
                } else {
                    return false
                }
            }

        })
        binding.etUsername!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only IME_ACTION_UNSPECIFIED from the username keyboard moves focus to the
                // password field. Any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    binding.etPassword!!.requestFocus()
                    return true
                } else {
                    return false
                }

            }

        })
        binding.etUsername!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Each change shows the username clear button only while the field is non-empty, and
            // it recomputes whether submit is enabled.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.imgCleanUserName!!.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                setSubmitButton(isInputFilled() && isProtocolAgreed, "")
            }

        })
        binding.etPassword!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.imgCleanPassword!!.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                setSubmitButton(isInputFilled() && isProtocolAgreed, "")
            }

        })
        binding.etUsername!!.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Gaining focus shows this field's clear button only if the field has text, and
                // hides the other field's button. Losing focus hides this field's button, so at
                // most the focused field shows one.
                if (hasFocus) {
                    if (binding.etUsername!!.text.toString().isNotEmpty()) {
                        binding.imgCleanUserName!!.visibility = View.VISIBLE
                    }
                    binding.imgCleanPassword!!.visibility = View.GONE
                } else {
                    binding.imgCleanUserName!!.visibility = View.GONE
                }
            }
        }
        binding.etPassword!!.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    if (binding.etPassword!!.text.toString().isNotEmpty()) {
                        binding.imgCleanPassword!!.visibility = View.VISIBLE
                    }
                    binding.imgCleanUserName!!.visibility = View.GONE
                } else {
                    binding.imgCleanPassword!!.visibility = View.GONE
                }
            }
        }
        binding.imgCleanPassword!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.etPassword!!.setText("");
            }

        })
        binding.imgCleanUserName!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.etUsername!!.setText("");
            }

        })
        binding.tvSubmit!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loadPrivateDeployInfo()
            }
        })
        // Toggles between showing and hiding the password
        binding.imgShowPassword!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The selected state of the eye icon is flipped on each tap. When selected, the
                // password is shown as plain text. When unselected, the input type is set back to
                // a text password.
                v!!.isSelected = !v.isSelected
                if (v.isSelected) {
                    binding.etPassword!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.etPassword!!.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                }

                val pwd = binding.etPassword!!
                // The cursor is moved to the end of the password after the display changes. An
                // empty field is skipped.
                if (!TextUtils.isEmpty(pwd.text)) {
                    pwd.setSelection(pwd.length())
                }
            }
        })
        // The initial submit state uses only whether the fields are filled, which is possible
        // because isProtocolAgreed starts true.
        setSubmitButton(isInputFilled(), "")
    }

    /**
     * The password is checked first, and then the username. Both are trimmed, so a password of
     * three spaces counts as empty and the result is false.
     */
    private fun isInputFilled(): Boolean {
        val passwordText: String = binding.etPassword?.text.toString()
        if (!TextUtils.isEmpty(passwordText.trim())) {
            val username: String = binding.etUsername?.text.toString()
            return !TextUtils.isEmpty(username.trim())
        }
        return false
    }

    private fun getUserName(): String {
        return binding.etUsername!!.text.toString()
    }

    private fun getPassword(): String {
        return binding.etPassword!!.text.toString()
    }

    private fun loadPrivateDeployInfo() {
        // A stored park whose code passes isValid goes straight to input checks. Otherwise
        // deployment info is fetched with the stored code, or with "" when there is no park or no
        // code.
        val parksInfo: PrivateDeployParksInfo? = PrivateParkStore.loadPrivatePark()

        if (PrivateParkStore.isValid(parksInfo?.code)) {
            validateInput()
        } else {
            if (deployModel != null) {
                val code = if (parksInfo?.code == null) "" else parksInfo.code
                val parksInfoObservable: Observable<PrivateDeployParksResponse>? =
                        deployModel?.getPrivateDeploy(code)
                if (parksInfoObservable != null) {
                    parksInfoObservable
                            .subscribe(object : Consumer<PrivateDeployParksResponse> {
                                override fun accept(t: PrivateDeployParksResponse?) {
                                    // A null response shows a toast and stops the flow. Only a
                                    // non-null response continues to validateInput.
                                    if (t == null) {
                                        ToastUtils.showToast("")
                                        return
                                    }
                                    validateInput()
                                }

                            }, object : Consumer<Throwable> {
                                // Errors from the fetch also end in a toast. The form is never
                                // locked at this stage, so nothing needs unlocking.
                                override fun accept(t: Throwable) {
                                    ToastUtils.showToast("")
                                }
                            })
                }
            }
        }
    }

    /**
     * The username is checked before the password, and each failure shows its own hint and stops.
     * The text is not trimmed here, unlike in isInputFilled.
     */
    private fun validateInput() {
        val username: String = getUserName()
        val password: String = getPassword()
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast(R.string.username_hint_2)
            return
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(R.string.password_hint)
            return
        }
        requestRsaKey()
    }

    private fun requestRsaKey() {
        // The result goes to the RsaRequest branch of onResponse. A failure goes to onFailure,
        // which still logs in using the SHA-1 fallback.
        request(RsaRequest(), RsaResponse::class.java)
    }

    private fun navigateToHome() {
        // The home activity is started and LoginSuccessEvent(true) is posted on the default
        // EventBus before the host activity is finished.
        startActivity(PersonalHomePageActivity.createIntent(activity))
        EventBus.getDefault().post(LoginSuccessEvent(true))
        activity?.finish()
    }

    fun onEventMainThread(event: LoginCheckProtocolEvent) {
        // Disagreeing hides both cursors. Submit is enabled only when both fields are filled and
        // the event reports agreement.
        binding.etUsername?.isCursorVisible = event.isAgree
        binding.etPassword?.isCursorVisible = event.isAgree
        isProtocolAgreed = event.isAgree
        binding.tvSubmit?.isEnabled = isInputFilled() && event.isAgree
    }

    fun onEventMainThread(event: LoginResult) {
        // Success arriving as an event takes the same path as a LoginRequest response, including
        // saving the session and navigating.
        onLoginSuccess(event.response)
    }

    private var viewCache: HashMap<Any, Any>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun getLayout(): Int {
        return R.layout.login_user_password_fragment
    }

    /**
     * The username is prefilled with the stored user's phone, and the cursor is put at its end, or
     * at 0 when there is no phone. This happens before bindListeners, so no watcher fires, and the
     * closing setSubmitButton call reads the prefilled text.
     */
    override fun initFragment() {
        deployModel = PrivateDeployModel()
        userCache = LoginUserManager()

        val vo: UserVO? = userCache?.getCurrentUser()
        if (!TextUtils.isEmpty(vo?.phone)) {
            binding.etUsername?.setText(vo?.phone)
            binding.etUsername?.setSelection(vo?.phone?.length ?: 0)
        } else {
            binding.etUsername?.setText("")
        }
        binding.etUsername?.hint = "请输入手机号码"

        bindListeners()
        // Registering here is what lets the onEventMainThread handlers receive protocol and login
        // result events.
        EventBus.getDefault().register(this)
        binding.tvEnterpriseLogin!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Enterprise login opens its own activity and finishes this one. Retrieving a
                // password opens its screen on top, and this screen stays.
                LoginEnterpriseActivity.start(this@LoginPasswordFragment.context)
                this@LoginPasswordFragment.activity?.finish()
            }
        })
        binding.tvRetrievePassword!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                LoginRetrieveVerifiActivity.start(this@LoginPasswordFragment.context, 4)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onFailure(request: Request, errorCode: String, errorMessage: String?) {
        super.onFailure(request, errorCode, errorMessage)
        // Every failed request unlocks the form. A failed key request then falls back to the plain
        // username and SHA1(username + password); for user "a" and password "b" that digest is
        // SHA1("ab"). doLogin locks the form again.
        setLoadingState(idleState)

        when (request) {
            is RsaRequest -> {
                val username: String = getUserName()
                val password: String = EncryptUtils.SHA1(getUserName() + getPassword())
                doLogin(username, password)
            }
        }
    }

    override fun onResponse(request: Request, response: Response?) {
        // Only three request types are handled. Any other successful request is ignored.
        when (request) {
            is LoginRequest -> {
                onLoginSuccess(response as LoginResponse)
            }
            is VerifiCodeRequest -> {
                // A verification-code response only hides the loading dialog and shows the
                // response's message.
                hiddenLoadingDialog()
                ToastUtils.showToast(response?.errorMessage)
            }
            is RsaRequest -> {
                var username: String
                val password: String

                val publicKey = (response as RsaResponse).publicKey
                // Without a public key the credentials are sent as a SHA-1 digest
                if (TextUtils.isEmpty(publicKey)) {
                    // The empty-key path posts a LoginStatusEvent with "" and uses the same digest
                    // as onFailure. With a key, the event carries the key, and the username and
                    // password are encrypted separately.
                    AppEventBus.post(LoginStatusEvent(""))
                    username = getUserName()
                    password = EncryptUtils.SHA1(getUserName() + getPassword())
                } else {
                    AppEventBus.post(LoginStatusEvent(publicKey))
                    username = RsaManager.encrptString(getUserName())
                    password = RsaManager.encrptString(getPassword())
                }
                doLogin(username, password)
            }
        }
    }
}
