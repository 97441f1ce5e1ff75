/*
 * Shows a card with a title, optional side padding and a three-column grid of feature cells, then
 * fetches a service-apply response and passes it to the grid's adapter. bind sets the header first
 * and the cells second. bindCells installs a new cell adapter and starts the request, so setData
 * only works after bindCells has run. The disposable field holds at most one pending request: each
 * new bind disposes the earlier one before subscribing, and both result paths clear it.
 */
package cn.telvobex.feparks.function.main.widget2

import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.BannerBaseBinding
import cn.telvobex.feparks.function.main.adapter.WidgetServiceApplyCellAdapter
import cn.telvobex.feparks.function.main.base.WidgetServiceApply
import cn.telvobex.feparks.function.topicv4.workspace.WorkspaceApi
import cn.telvobex.feparks.model.vo.gongzuotai.ServiceApplyResponse
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.utils.DisplayUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ServiceApplyHolder private constructor(view: View) : WidgetHolder<WidgetServiceApply, BannerBaseBinding?>(view) {

    /**
     * Pending fetch, kept so a later bind can cancel it; null when nothing is pending.
     */
    private var disposable: Disposable? = null

    /**
     * The cast expects the adapter that bindCells set on the cell view.
     */
    fun setData(data: ServiceApplyResponse) {
        val adapter = binding!!.cellView.adapter as WidgetServiceApplyCellAdapter
        adapter.setData(data)
    }

    override fun bind(data: WidgetServiceApply?, position: Int) {
        bindHeader(data)
        bindCells(data)
    }

    private fun bindHeader(data: WidgetServiceApply?) {
        binding?.title?.text = data?.params?.title

        if (null != data) {
            if (null != data.params) {
                // cardPadding is a dp count held as text. "16" gives dp2px(16f) on the left and
                // right, with top and bottom at 0. Text that does not parse, such as "16dp", falls
                // back to 12 dp, and null or empty keeps the current padding.
                val paddingString = data.params?.cardPadding
                if (!paddingString.isNullOrEmpty()) {
                    try {
                        val padding = DisplayUtil.dp2px(Integer.parseInt(data.params!!.cardPadding!!).toFloat())
                        binding?.cardLayout?.setPadding(padding, 0, padding, 0)
                    } catch (ex: NumberFormatException) {
                        val padding = DisplayUtil.dp2px(12f)
                        binding?.cardLayout?.setPadding(padding, 0, padding, 0)
                    }
                }
            }
        }

    }

    private fun bindCells(data: WidgetServiceApply?) {
        if (null != data) {
            val featureSet = data.featureSet
            // An empty feature set skips both the grid and the request, while a null set or null
            // data still builds them.
            if (null != featureSet && featureSet.isEmpty())
                return
        }
        binding!!.cellView.visibility = View.VISIBLE
        binding!!.cellView.layoutManager = GridLayoutManager(context, 3)
        // The first argument, 3, matches the grid's three spans.
        binding!!.cellView.adapter = WidgetServiceApplyCellAdapter(3, data?.params?.itemHeight!!.toInt(), data?.params, data?.featureSet, listener)
        requestUserType()
    }

    private fun requestUserType() {
        // Cancelling first means only the latest request can reach the adapter.
        disposeSubscription()
        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where the views can be touched.
        disposable = WorkspaceApi().fetchServiceApply()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ serviceApplyResponse ->
                    disposeSubscription()
                    val userType = serviceApplyResponse?.data?.userType
                    Log.e("tag","userType = $userType")
                    bindResponse(serviceApplyResponse)
                }, { error ->
                    disposeSubscription()
                    // On error only a toast is shown, and the grid keeps the cells it was built
                    // with.
                    ToastUtils.show(error.message)
                })
    }

    private fun bindResponse(serviceApplyResponse: ServiceApplyResponse) {
        setData(serviceApplyResponse)
    }

    private fun disposeSubscription() {
        disposable?.dispose()
        disposable = null
    }

    companion object FACTORY {
        /**
         * The constructor is private, so this factory is the way to build a holder with its layout
         * inflated into parent.
         */
        fun create(parent: ViewGroup): ServiceApplyHolder {
            return ServiceApplyHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_serviceapply_holder_layout))
        }
    }


}
