/*
 * Second step of the SMS login: it shows the phone passed in by start and sends the typed code
 * with it as a login. A click checks the trimmed code, builds the request and leaves sending to
 * BaseActivity's sendRequest. The answer comes back through onRequestSucceeded, which acts only on
 * a LoginResponse. It saves that answer as the current login, opens the home page, posts
 * LoginSuccessEvent and closes this screen.
 */
package cn.telvobex.feparks.function.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import cn.telvobex.feparks.R
import cn.telvobex.feparks.function.login.event.LoginSuccessEvent
import cn.telvobex.feparks.function.main.PersonalHomePageActivity
import cn.telvobex.feparks.model.protocol.LoginRequest
import cn.telvobex.feparks.model.protocol.LoginResponse
import cn.telvobex.feparks.user.LoginUserManager
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BaseActivity
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import de.greenrobot.event.EventBus

/**
 * The SMS login's second step, opened once the code has been sent: the code typed in logs the
 * phone in (LoginRequest of type SMS), then the home page opens.
 */
class LoginVerifiInputCodeActivity : BaseActivity() {

    /**
     * Read once from the launching intent; it is null when the caller passed none, which leaves
     * the request's phone fields null.
     */
    private var phone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_verifi_input_code_activity)
        phone = intent.getStringExtra("phone")
        findViewById<TextView>(R.id.tv_phone)!!.text = phone
        findViewById<TextView>(R.id.login)!!.setOnClickListener {
            val code = findViewById<EditText>(R.id.et_code)!!.text.toString().trim()
            // A blank or space-only code stops here with a hint toast, so no request is sent.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(R.string.login_code_hint)
                return@setOnClickListener
            }
            val request = LoginRequest()
            request.phone = phone
            request.phoneNo = phone
            request.code = code
            request.loginType = "SMS"
            sendRequest(request, LoginResponse::class.java)
        }
    }

    override fun onRequestSucceeded(request: Request?, response: Response?) {
        super.onRequestSucceeded(request, response)
        if (response is LoginResponse) {
            // Set to 2 whatever the server sent, before the answer is saved.
            response.loginType = 2
            LoginUserManager().saveLogin(response)
            startActivity(PersonalHomePageActivity.createIntent(this))
            EventBus.getDefault().post(LoginSuccessEvent(true))
            finish()
        }
    }

    companion object {
        /**
         * A null context does nothing.
         */
        fun start(context: Context?, phone: String?) {
            context?.startActivity(Intent(context, LoginVerifiInputCodeActivity::class.java).putExtra("phone", phone))
        }
    }
}
