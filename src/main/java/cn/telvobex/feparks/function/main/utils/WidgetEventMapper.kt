/*
 * Collects routing data through chained setters and, on launch, runs it through a series of gates
 * before opening a screen. The first launch turns the builder's fields into a WidgetEvent through
 * toWidgetEvent, unless an event was given through setWidgetEvent, which is then used as is.
 * launch checks a click debounce shared through ClickGuard, the visitor login type, the no-right
 * flag, payment and verification-code gates and, for one item code, the camera permission.
 * handleMallToken then fills a mall-token placeholder in the URL, cached under SP_MALL_TOKEN, and
 * startTargetActivity starts either a routed activity class or an intent naming a fragment class.
 */
package cn.telvobex.feparks.function.main.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.FragmentActivity
import android.util.Log
import cn.telvobex.feparks.function.faceverify.FaceVerifyPrefs
import cn.telvobex.feparks.function.login.fragment.VisitorLoginDialogActivity
import cn.telvobex.feparks.function.main.ParticularIntentActivity
import cn.telvobex.feparks.function.main.base.IntentDataVo
import cn.telvobex.feparks.function.main.base.WidgetEvent
import cn.telvobex.feparks.function.perhomev4.NoRightUseTransparentActivity
import cn.telvobex.feparks.function.pay.dialog.PayPasswordDialog
import cn.telvobex.feparks.function.setting.VerifyCodeActivity
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest
import cn.telvobex.feparks.model.vo.ModuleVO
import cn.telvobex.feparks.model.vo.NewsVO
import cn.telvobex.feparks.model.vo.UserVO
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BaseFragment
import cn.telvobex.support.http.HttpApiManager
import cn.telvobex.support.preference.PreferenceHelper
import cn.telvobex.support.utils.OpenKeyUtils
import cn.telvobex.support.utils.PayUtils
import cn.telvobex.support.utils.StringUtils
import cn.telvobex.support.utils.UserManager
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Groups the builders with toWidgetEvent, which converts a builder's fields into the WidgetEvent
 * that launch routes.
 */
class WidgetEventMapper {
    /**
     * Each setter stores one field and returns this for chaining; nothing is checked until launch,
     * and a null context makes launch return without doing anything.
     */
    open class WidgetEventBuilder(private val context: Context?) {
        private var itemCode: String? = null
        private var url: String? = null
        private var title: String? = null
        private var newsVo: NewsVO? = null
        private var type: String? = null
        private var params: String? = null
        private var pageName: String? = null
        private var bizId: String? = null
        private var ids: String? = null

        private var moduleVo: ModuleVO? = null
        private var postParams: String? = null
        private var share: Boolean? = false
        private var hiddenHead: Boolean? = false
        private var openImageByNative: Boolean? = false
        private var noRightUse: Boolean? = false
        /**
         * Defaults to true and no setter changes it; it travels as the isFilter bundle entry and
         * as the Is_Filter_Key intent extra.
         */
        private var filter: Boolean? = true
        /**
         * A value of -1 in requestCode and flags means unset: startTargetActivity then starts
         * without a result and leaves the intent's flags alone.
         */
        private var requestCode: Int? = -1
        private var flags: Int? = -1
        private var widgetEvent: WidgetEvent? = null
        private var activityContext: Context? = null
        private var bundle: Bundle? = null
        private var user: UserVO? = null
        /**
         * Copies only the event's item code into the builder; since launch skips toWidgetEvent
         * when an event is present, other builder fields set alongside never reach that event.
         */
        fun setWidgetEvent(t: WidgetEvent?): WidgetEventBuilder {
            itemCode = t?.itemCode
            widgetEvent = t
            return this
        }

        fun setModuleVo2(l: ModuleVO?): WidgetEventBuilder {
            this.moduleVo = l
            return this
        }

        fun setNewsVo(f: NewsVO?): WidgetEventBuilder {
            this.newsVo = f
            return this
        }

        fun setHiddenHead2(p: Boolean?): WidgetEventBuilder {
            hiddenHead = p
            return this
        }

        fun setItemCodeFromInt(integer: Int?): WidgetEventBuilder {
            // Formats through a string template, so 12 gives "12" and null gives the text "null",
            // which passes launch's emptiness check.
            this.itemCode = "$integer"
            return this
        }

        open fun setUrl(d: String?): WidgetEventBuilder {
            this.url = d
            return this
        }

        fun putExtra(key: String, o: Any?): WidgetEventBuilder {
            if (bundle == null) {
                bundle = Bundle()
            }
            // Only Int, String, Boolean and Parcelable values are stored; any other type, null
            // included, leaves the bundle unchanged apart from creating it. Keys that
            // toWidgetEvent also writes, such as title or bizId, are overwritten there.
            when (o) {
                is Int -> bundle?.putInt(key, o)
                is String -> bundle?.putString(key, o)
                is Boolean -> bundle?.putBoolean(key, o)
                is Parcelable -> bundle?.putParcelable(key, o)
            }
            return this
        }

        fun setOpenImageByNative2(z: Boolean): WidgetEventBuilder {
            this.openImageByNative = z
            return this
        }

        init {
            this.activityContext = context
            // The user is read once at construction, so launch's visitor check uses whoever was
            // logged in when the builder was made.
            this.user = UserManager.getInstance().user
        }

        fun getItemCode(): String? {
            return itemCode
        }

        fun getUrl(): String? {
            return url
        }

        fun setShare2(o: Boolean?): WidgetEventBuilder {
            this.share = o
            return this
        }

        fun setRequestCode2(s: Int?): WidgetEventBuilder {
            this.requestCode = s
            return this
        }

        fun setItemCode(c: String?): WidgetEventBuilder {
            this.itemCode = c
            return this
        }

        fun getTitle(): String? {
            return title
        }

        fun setNoRightUse(r: Boolean?): WidgetEventBuilder {
            this.noRightUse = r
            return this
        }

        fun setFlags(n: Int?): WidgetEventBuilder {
            this.flags = n
            return this
        }

        fun setBizId2(j: String?): WidgetEventBuilder {
            this.bizId = j
            return this
        }

        // The forms other callers use: setBizId for setBizId2, the module's name as the title,
        // isUse as the no-right gate, and extra params as params.
        fun setBizId(j: String?): WidgetEventBuilder = setBizId2(j)

        fun setBizName(e: String?): WidgetEventBuilder = setTitle(e)

        fun setItemName(e: String?): WidgetEventBuilder = setTitle(e)

        fun setIsUse(r: Boolean?): WidgetEventBuilder = setNoRightUse(r)

        fun setExtraParams(h: String?): WidgetEventBuilder = setParams2(h)

        // More forms that callers use: an Int item code as setEventType/setType/setItemCode, the
        // share flag, the title as tips or header title, the id as bizId, params as extras, an
        // event to set, and start/go for launch.
        fun setEventType(c: Int?): WidgetEventBuilder = setItemCodeFromInt(c)

        fun setEventType(c: String?): WidgetEventBuilder = setItemCode(c)

        fun setType(c: Int?): WidgetEventBuilder = setItemCodeFromInt(c)

        open fun setItemCode(c: Int?): WidgetEventBuilder = setItemCodeFromInt(c)

        fun setShare(o: Boolean?): WidgetEventBuilder = setShare2(o)

        fun setShareEnabled(o: Boolean?): WidgetEventBuilder = setShare2(o)

        fun setTips4(e: String?): WidgetEventBuilder = setTitle(e)

        open fun setHeaderTitle(e: String?): WidgetEventBuilder = setTitle(e)

        open fun setId(j: String?): WidgetEventBuilder = setBizId2(j)

        fun setPageName(i: String?): WidgetEventBuilder = setPageName5(i)

        fun setRequestCode(s: Int?): WidgetEventBuilder = setRequestCode2(s)

        fun addParam(key: String, o: Any?): WidgetEventBuilder = putExtra(key, o)

        open fun putParam(key: String, o: Any?): WidgetEventBuilder = putExtra(key, o)

        fun setEvent(t: WidgetEvent?): WidgetEventBuilder = setWidgetEvent(t)

        fun start() = launch()

        fun go() = launch()

        fun getNewsVo(): NewsVO? {
            return newsVo
        }

        fun setParams2(h: String?): WidgetEventBuilder {
            this.params = h
            return this
        }

        fun getType(): String? {
            return type
        }

        open fun setTitle(e: String?): WidgetEventBuilder {
            this.title = e
            return this
        }

        fun getParams(): String? {
            return params
        }

        fun setType3(g: String?): WidgetEventBuilder {
            this.type = g
            return this
        }

        fun getPageName(): String? {
            return pageName
        }

        fun setIds2(k: String?): WidgetEventBuilder {
            this.ids = k
            return this
        }

        fun getBizId(): String? {
            return bizId
        }

        fun setPostParams2(m: String?): WidgetEventBuilder {
            this.postParams = m
            return this
        }

        fun getIds(): String? {
            return ids
        }

        fun setPageName5(i: String?): WidgetEventBuilder {
            this.pageName = i
            return this
        }

        /**
         * Reads bizId and url as they are at call time, so setBizId2 and setUrl must run first;
         * only the title comes from the argument.
         */
        fun buildNewsVo(s: String?): WidgetEventBuilder {
            val newsVO = NewsVO()
            newsVO.id = bizId
            newsVO.contenturl = url
            newsVO.title = s
            this.newsVo = newsVO
            return this
        }

        fun getModuleVo(): ModuleVO? {
            return moduleVo
        }

        fun getPostParams(): String? {
            return postParams
        }

        fun getShare(): Boolean? {
            return share
        }

        fun getHiddenHead(): Boolean? {
            return hiddenHead
        }

        fun getOpenImageByNative(): Boolean? {
            return openImageByNative
        }

        fun getRequestCode(): Int? {
            return requestCode
        }

        fun getWidgetEvent(): WidgetEvent? {
            return widgetEvent
        }

        fun isFilter(): Boolean? {
            return filter
        }

        fun getBundle(): Bundle? {
            return bundle
        }

        fun isUrlEmpty(): Boolean {
            return url.isNullOrEmpty()
        }

        fun isBizIdEmpty(): Boolean {
            return bizId.isNullOrEmpty()
        }

        fun getItemCodeValue(): Int {
            return StyleUtils.parseIntOrZero(itemCode)
        }

        /**
         * Uses params as the item name and bizId as the item code, with image path "0"; like
         * buildNewsVo, it reads the fields at call time, so set them first.
         */
        fun buildModuleVo(): WidgetEventBuilder {
            val  moduleVO = ModuleVO()
            moduleVO.itemname = params
            moduleVO.itemcod = bizId
            moduleVO.setImgPath("0")
            moduleVo = moduleVO
            return this
        }

        fun launch() {
            // ignore clicks repeated within 500 ms
            if (System.currentTimeMillis() - ClickGuard.getLastClickTime() < 500) {
                return
            }
            // Written before the context and item-code checks, so even a launch that returns early
            // holds off the next launch of any builder for 500 ms.
            ClickGuard.setLastClickTime(System.currentTimeMillis())
            val c = activityContext
            if (c == null || itemCode.isNullOrEmpty()) {
                return
            }

            // A user with login type 6 is sent to the visitor login dialog for every entry except
            // one whose title equals the fixed literal here.
            if (user?.loginType == 6 && "开通园区" != title) {
                c.startActivity(VisitorLoginDialogActivity.newIntent(c))
                return
            }

            // Built only on the first launch and kept afterwards, so setters called between two
            // launches don't reach the event, and a second launch sees any URL already rewritten
            // by handleMallToken.
            if (widgetEvent == null) {
                widgetEvent = WidgetEventMapper().toWidgetEvent(this)
            }
            // No-right entries open the transparent activity with the event and stop, so none of
            // the later gates run.
            if (noRightUse == true) {
                c.startActivity(NoRightUseTransparentActivity.startWithEvent(c, widgetEvent))
                return
            }
            // For these item codes the gate applies only when a card number is stored: with no pay
            // password the dialog opens, and its listener reruns launch; with a password, the
            // launch ends when FaceVerifyPrefs.checkFaceRegistered returns true. Without a
            // FragmentActivity no dialog is shown, but the launch still stops.
            if (widgetEvent?.itemCode in setOf("600", "603", "604", "6041", "602")) {
                if (StringUtils.isNotEmpty(PayUtils.getCardNo())) {
                    if (StringUtils.isEmpty(PayUtils.getPayPassword())) {
                        if (c is FragmentActivity) {
                            PayPasswordDialog()
                                .setFinishOnClose(false)
                                .setListener { launch() }
                                .show(c.supportFragmentManager, "dialog")
                        }
                        return
                    } else if (FaceVerifyPrefs.checkFaceRegistered(context)) {
                        return
                    }
                }
            }

            if (widgetEvent?.itemCode == "601"){
                // Code 601 continues only when the bundle holds the string "1" under key "1";
                // otherwise, including when no extras were put, the verification-code screen opens
                // instead.
                if ("1" != bundle?.getString("1")) {
                    c.startActivity(VerifyCodeActivity.createIntentWithTitleAndType(c,VerifiCodeRequest.TYPE_CURRENCY,"开通园付通","1"))
                    return
                }
            }
            // 602 is also in the payment set above, so it reaches the camera request only after
            // passing that gate.
            if (widgetEvent?.itemCode == "602") {
                requestCameraPermission()
            } else {
                handleMallToken()
            }
        }

        /**
         * Expects widgetEvent and activityContext to be set, as launch ensures; a class from
         * WidgetRouter.activityClass takes precedence and skips flags and requestCode, otherwise
         * the intent from ParticularIntentActivity.createIntent is started carrying a fragment's
         * class name.
         */
        fun startTargetActivity() {
            val intent = ParticularIntentActivity.createIntent(activityContext, widgetEvent)
            WidgetRouter.getInstance().activityClass(widgetEvent)?.let {
                intent.setClass(activityContext!!, it)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (activityContext !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activityContext!!.startActivity(intent)
                return
            }
            if (activityContext is Activity) {
                if (flags != -1) {
                    intent.flags = flags ?: -1
                }
                // createFragment must return a fragment here, or the !! below throws; only its
                // canonical class name goes into the intent under "class".
                val m: BaseFragment<*>? = WidgetRouter.getInstance().createFragment(widgetEvent)
                intent.putExtra("Is_Filter_Key", filter ?: true)
                intent.putExtra("class", m!!.javaClass.canonicalName)
                // A requestCode other than -1 sends the result back to activityContext's
                // onActivityResult.
                if (requestCode != -1) {
                    (activityContext as Activity).startActivityForResult(intent, requestCode ?: -1)
                } else {
                    (activityContext as Activity).startActivity(intent)
                }
            } else {
                // On this path no fragment class name is added, and flags and requestCode are
                // ignored.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activityContext!!.startActivity(intent)
            }
        }

        /**
         * The Disposable from subscribe is dropped, which the annotation silences; the permission
         * answer arrives later, so the rest of the launch continues asynchronously.
         */
        @SuppressLint("CheckResult")
        private fun requestCameraPermission(){
            // RxPermissions is built from an Activity, so any other context only gets a toast.
            if (activityContext !is Activity){
                ToastUtils.show("跳转界面异常")
                return
            }
            val c = context as Activity
            c.let {
                RxPermissions(it).request(Manifest.permission.CAMERA)
                    .subscribe { isTrue ->
                        if (isTrue) {
                            handleMallToken()
                        } else {
                            ToastUtils.show("请进入系统->应用进行摄像头授权")
                        }
                    }
            }

        }

        // 处理含有$mallToken 逻辑跳转
        private fun handleMallToken() {
            // Non-empty URLs are first passed through StyleUtils.buildFullUrl before the
            // placeholder check.
            if (!widgetEvent?.url.isNullOrEmpty()) {
                widgetEvent?.url = StyleUtils.buildFullUrl(widgetEvent?.url)
            }
            Log.e("WidgetEventMapper", "url=${widgetEvent?.url.toString()}")
            // Only URLs holding the literal placeholder get a token, and every "$mallToken"
            // occurrence is replaced; with a cached token abc, ...?mallToken=$mallToken becomes
            // ...?mallToken=abc.
            if (widgetEvent?.url?.contains("mallToken=\$mallToken") == true) {
                var mToken = PreferenceHelper.getInstance().getString("SP_MALL_TOKEN", "")
                if (mToken.isNullOrBlank()) {
                    // With no cached token one is fetched off the main thread and handled on it:
                    // code "0" caches and substitutes the token, any other code shows its message,
                    // a null code does neither. The target starts in every case, errors included,
                    // so on failure the placeholder stays in the URL.
                    HttpApiManager.getDefaultApi()
                        .getMallToken(OpenKeyUtils.getEncodedOpenKey())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            Log.e("WidgetEventMapper", "success=${response.code}")
                            response.code?.let {
                                if (it == "0") {
                                    mToken = response.mallToken
                                    PreferenceHelper.getInstance().putString("SP_MALL_TOKEN", mToken)
                                    widgetEvent?.url = widgetEvent?.url?.replace("\$mallToken", mToken.orEmpty())
                                } else {
                                    ToastUtils.show(response.msg)
                                }
                            }
                            startTargetActivity()
                        }, {
                            Log.e("WidgetEventMapper", "fail=${it.message}")
                            startTargetActivity()
                        })
                    // Returning here keeps the final startTargetActivity from running before the
                    // token request answers.
                    return
                }else {
                    widgetEvent?.url = widgetEvent?.url?.replace("\$mallToken", mToken.orEmpty())
                }
            }
            startTargetActivity()
        }
    }

    /** The builder under the name some callers give it. */
    class Builder(context: Context?) : WidgetEventBuilder(context)

    /**
     * The builder under the name the notification callers give it; the setters they chain before
     * keeping it in a RouteBuilder variable answer a RouteBuilder.
     */
    class RouteBuilder(context: Context?) : WidgetEventBuilder(context) {
        /**
         * Each override narrows the return type to RouteBuilder so chained calls keep this type;
         * the stored value is the same as in the base setter.
         */
        override fun setItemCode(c: Int?): RouteBuilder = apply { super.setItemCode(c) }

        override fun setUrl(d: String?): RouteBuilder = apply { super.setUrl(d) }

        override fun setTitle(e: String?): RouteBuilder = apply { super.setTitle(e) }

        override fun setHeaderTitle(e: String?): RouteBuilder = apply { super.setHeaderTitle(e) }

        override fun setId(j: String?): RouteBuilder = apply { super.setId(j) }

        override fun putParam(key: String, o: Any?): RouteBuilder = apply { super.putParam(key, o) }
    }

    /**
     * Reuses the builder's own Bundle when extras were put, so putExtra entries travel with the
     * event, then writes the fixed keys over them; unset booleans become false, isFilter defaults
     * to true and requestCode to -1. The same values also go into the IntentDataVo, where nullable
     * ones are passed unchanged.
     */
    fun  toWidgetEvent(build: WidgetEventBuilder): WidgetEvent {
        return WidgetEvent().apply {
            this.itemCode = build.getItemCode()
            this.url = build.getUrl()
            this.bundle = build.getBundle() ?: Bundle()
            this.bundle?.putString("title",build.getTitle())
            this.bundle?.putString("type",build.getType())
            this.bundle?.putString("params",build.getParams())
            this.bundle?.putString("pageName",build.getPageName())
            this.bundle?.putString("bizId",build.getBizId())
            this.bundle?.putString("ids",build.getIds())
            this.bundle?.putString("postParams",build.getPostParams())
            this.bundle?.putBoolean("isShare",build.getShare() ?: false )
            this.bundle?.putBoolean("isHiddenHead",build.getHiddenHead() ?: false )
            this.bundle?.putBoolean("isOpenImageByNative",build.getOpenImageByNative() ?: false )
            this.bundle?.putBoolean("isFilter",build.isFilter() ?: true)
            this.bundle?.putSerializable("moduleVO",build.getModuleVo())
            this.bundle?.putSerializable("newsVO",build.getNewsVo())
            this.bundle?.putInt("requestCode",build.getRequestCode() ?: -1 )
            this.dataVo = IntentDataVo
                .Builder()
                .setTitles(build.getTitle())
                .setNewsVO(build.getNewsVo())
                .setType(build.getType())
                .setParams(build.getParams())
                .setPageName(build.getPageName())
                .setBizId(build.getBizId())
                .setIds(build.getIds())
                .setModuleVo(build.getModuleVo())
                .setPostParams(build.getPostParams())
                .setShare(build.getShare())
                .setHiddenHead(build.getHiddenHead())
                .setOpenImageByNative(build.getOpenImageByNative())
                .setRequestCode(build.getRequestCode())
                .setFilter(build.isFilter())
                .build()
        }
    }
}
