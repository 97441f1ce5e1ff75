/*
 * Lets the user enter or scan a deployment code, resolves it to private deployment park info
 * through PrivateDeployModel, then points HttpApiManager at that info's server and fetches a park
 * list before opening PrivateDeployParksActivity. On start, stored info is loaded; if it is
 * incomplete, a location dialog asks for permission and a location lookup fills in the code.
 * Submitting calls getPrivateDeploy and, depending on the reply, either requests the park list or
 * falls back to checking the current parksInfo. The field parksInfo is shared by every path and is
 * replaced by stored data, location results, submit replies or the chooser result. A successful
 * PrivateDeployEvent closes the screen.
 */
package cn.telvobex.feparks.function.login.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.PrivateDeployMainActivityBinding
import cn.telvobex.feparks.function.login.base.PrivateDeployParksInfo
import cn.telvobex.feparks.function.login.base.PrivateDeployParksResponse
import cn.telvobex.feparks.function.login.util.PrivateParkStore
import cn.telvobex.feparks.function.login.event.PrivateDeployEvent
import cn.telvobex.feparks.function.login.fragment.LocationHintDialogFragment
import cn.telvobex.feparks.function.login.model.LocationModel
import cn.telvobex.feparks.function.login.model.PrivateDeployModel
import cn.telvobex.feparks.model.protocol.ParksListRequest
import cn.telvobex.feparks.model.protocol.ParksListResponse
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.NewBaseActivity
import cn.telvobex.support.http.HttpApiManager
import cn.telvobex.support.http.base.Request
import cn.telvobex.support.http.base.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xys.libzxing.zxing.activity.CaptureActivity
import de.greenrobot.event.EventBus

class PrivateDeployActivity : NewBaseActivity<PrivateDeployMainActivityBinding>() {
    private var deployModel: PrivateDeployModel? = null
    /**
     * Current deployment info. verifyCurrentPark, requestParksList and openParksPicker read it, so
     * whichever path set it last decides which server and park are used.
     */
    private var parksInfo: PrivateDeployParksInfo? = null
    private var locationFragment: LocationHintDialogFragment? = null
    private var locationModel: LocationModel? = null
    override fun getLayoutResId(): Int {
        return R.layout.private_deploy_main_activity
    }

    /**
     * Only ParksListRequest results go beyond re-enabling the button. The response is saved
     * together with parksInfo before openParksPicker re-reads the store, so that check sees the
     * freshly saved data.
     */
    override fun onRequestSucceeded(request: Request, response: Response?) {
        super.onRequestSucceeded(request, response)
        dismissLoadingDialog()
        binding!!.tvStart.isEnabled = true
        if (request is ParksListRequest) {
            PrivateParkStore.updatePrivatePark(parksInfo, response as ParksListResponse)
            openParksPicker()
        }
    }

    override fun onRequestFailed(request: Request, errorCode: String?, errorMessage: String?) {
        super.onRequestFailed(request, errorCode, errorMessage)
        dismissLoadingDialog()
        binding!!.tvStart.isEnabled = true
        ToastUtils.show("")
    }

    override fun initViews() {
        EventBus.getDefault().register(this)
        deployModel = PrivateDeployModel()
        locationModel = LocationModel()
        binding!!.btnScan.setOnClickListener {
            requestScan()
        }

        binding!!.btnChoosePark.setOnClickListener {
            val intent = LoginParkSelectedActivity.newIntent(this)
            // Request code 1001 is matched in onActivityResult, which reads the chosen park from
            // the CHOOSE_PARK extra.
            startActivityForResult(intent, 1001)
        }

        binding!!.tvStart.setOnClickListener {
            clearPendingIntent()
        }

        binding!!.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Uses the trimmed input, so text made only of spaces keeps the submit button
                // disabled.
                binding!!.tvStart.isEnabled = codeInput.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        showParkState()
    }

    /**
     * 根据privatePark的数据判断显示已配置过文字还是定位中文字
     */
    private fun showParkState() {
        val info = PrivateParkStore.loadPrivatePark()
        // The location dialog appears only when stored info lacks code, parkcode or domain. Its
        // listener asks for both location permissions and passes the result to
        // startLocationLookup.
        if (isInfoIncomplete(info)) {
            locationFragment = LocationHintDialogFragment()
            locationFragment!!.setListener {
                RxPermissions(this@PrivateDeployActivity).request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                        .subscribe { isGranted: Boolean? -> startLocationLookup(isGranted) }
            }
            locationFragment!!.show(supportFragmentManager, "location")
        } else {
            parksInfo = info
            binding!!.etCode.setText(parksInfo!!.code)
            binding!!.etCode.setSelection(parksInfo!!.code.length)
        }
    }

    /**
     * code，parkcode，domain中的任何一个为空返回true，否则返回false
     */
    private fun isInfoIncomplete(info: PrivateDeployParksInfo?): Boolean {
        // A null info counts as incomplete, because the safe calls yield null and isEmpty treats
        // null as empty.
        return TextUtils.isEmpty(info?.code) || TextUtils.isEmpty(info?.parkcode) || TextUtils.isEmpty(info?.domain)
    }

    /**
     * 通过定位获取服务器地址
     */
    private fun startLocationLookup(isGranted: Boolean?) {
        // Only an explicit false stops here; a null result proceeds as if permission were granted.
        if (isGranted == false) {
            ToastUtils.show("")
            return
        }
        showLoading()
        locationModel?.startLocation(this, object : LocationModel.OnLocationModelListener {
            override fun onLocation(lon: String, lat: String) {
                // A successful lookup only fills the code field and does not submit. A failed
                // lookup goes through resetSubmitState, which also hides the loading dialog.
                deployModel?.getPrivateDeployLocation(lon, lat)?.subscribe({ response: PrivateDeployParksResponse ->
                    dismissLoadingDialog()
                    parksInfo = response.data
                    binding!!.etCode.setText(parksInfo?.code)
                    binding!!.etCode.setSelection(parksInfo?.code?.length ?: 0)
                }) { resetSubmitState() }
            }
        })
    }

    /**
     * 提交
     */
    private fun clearPendingIntent() {
        showLoading()
        binding!!.tvStart.isEnabled = false
        // The button stays disabled until a reply or error path re-enables it, which prevents a
        // second submit while one is in flight.
        deployModel?.getPrivateDeploy(codeInput)?.subscribe({ response: PrivateDeployParksResponse ->
            if (!TextUtils.equals("", response.state)) {
                verifyCurrentPark()
            } else {
                parksInfo = response.data
                if (parksInfo == null) {
                    resetSubmitState()
                    return@subscribe
                }

                binding!!.etCode.setText(parksInfo!!.code)
                binding!!.etCode.setSelection(parksInfo?.code?.length ?: 0)
                // The flow moves on to the park list only when the returned info has a name and
                // code and that code equals the typed input. For example, typed "abc" with
                // returned code "abc" calls requestParksList; returned "abd" resets instead.
                if (hasCompleteParks()) {
                    if (TextUtils.equals(codeInput, parksInfo!!.code)) {
                        requestParksList()
                        return@subscribe
                    }
                }
                resetSubmitState()
            }
        }) { verifyCurrentPark() }
    }

    /**
     * 切换园区
     */
    private fun verifyCurrentPark() {
        // The parksInfo!! that follows cannot fail here, because hasCompleteParks is true only
        // when parksInfo is non-null.
        if (hasCompleteParks()) {
            if (TextUtils.equals(codeInput, parksInfo!!.code)) {
                openParksPicker()
                return
            }
        }
        resetSubmitState()
    }

    private fun hasCompleteParks(): Boolean {
        return !TextUtils.isEmpty(parksInfo?.name) && !TextUtils.isEmpty(parksInfo?.code)
    }

    private fun requestScan() {
        RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { aBoolean: Boolean ->
            if (!aBoolean) ToastUtils.show("")
            else {
                val intent: Intent = Intent(this@PrivateDeployActivity, CaptureActivity::class.java)
                intent.putExtra("Is_Filter_Key", false)
                startActivityForResult(intent, 0x14)
            }
        }
    }

    /**
     * Trimmed text from the code field, used for enabling the button, for submitting and for
     * comparing against parksInfo.code.
     */
    private val codeInput: String
        get() = binding!!.etCode.text.toString().trim()

    /**
     * Common exit for every failed or rejected step: hides loading, shows a toast and re-enables
     * submit.
     */
    private fun resetSubmitState() {
        dismissLoadingDialog()
        ToastUtils.show("")
        binding!!.tvStart.setEnabled(true)
    }

    /**
     * 获取园区列表
     */
    private fun requestParksList() {
        // Without a domain there is no server to switch to. setServerUrls must run before
        // sendRequest so that the list request goes to the deployment's own server.
        if (TextUtils.isEmpty(parksInfo?.domain)) {
            resetSubmitState()
            return
        }
        HttpApiManager.setServerUrls(parksInfo?.domain, parksInfo?.port, parksInfo?.httpsPort)
        val request = ParksListRequest()
        request.requestType = "0"
        sendRequest(request, ParksListResponse::class.java)
    }

    private fun openParksPicker() {
        // This checks the persisted info rather than parksInfo, so the picker opens only once the
        // store holds complete data.
        if (isInfoIncomplete(PrivateParkStore.loadPrivatePark())) {
            resetSubmitState()
        } else {
            PrivateDeployParksActivity.companion.start(this@PrivateDeployActivity, parksInfo!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0x14 is the scan request code; an empty scan result shows a toast and leaves the field
        // unchanged.
        if (data != null && requestCode == 0x14 && resultCode == Activity.RESULT_OK) {
            val scanStr = data.extras!!.getString("result")
            if (TextUtils.isEmpty(scanStr)) {
                ToastUtils.show("")
                return
            }
            binding!!.etCode.setText(scanStr)
            binding!!.etCode.setSelection(scanStr!!.length)
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            parksInfo = data?.extras?.getParcelable("CHOOSE_PARK")
            binding!!.etCode.setText(parksInfo?.code)
            binding!!.etCode.setSelection(parksInfo?.code?.length ?: 0)
            // The chooser path shows loading here because requestParksList does not show it
            // itself.
            showLoading()
            requestParksList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed only when it is still attached, which avoids dismissing a
        // fragment that was never shown or was already removed.
        if (null != locationFragment && locationFragment!!.isAdded) {
            locationFragment!!.dismiss()
            locationFragment = null
        }
    }

    fun onEventMainThread(event: PrivateDeployEvent?) {
        if (event != null) {
            // Only a successful event clears parksInfo and closes the screen; failed or null
            // events are ignored.
            if (event.isSuccess) {
                parksInfo = null
                finish()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The button is re-evaluated on resume because the field may have changed while another
        // screen was in front.
        binding!!.tvStart.isEnabled = !TextUtils.isEmpty(codeInput)
    }

}
