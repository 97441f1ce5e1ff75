package cn.telvobex.support.viewtracker.utils

import android.view.View
import cn.telvobex.feparks.R
import cn.telvobex.support.viewtracker.data.TrackerAttribute

/** Labels a view with the page, module, business type, tags and title its tracked events carry. */
object TrackerUtils {
    @JvmStatic
    fun trackerView(view: View, pageName: String?, moduleType: String?, businessType: String?, tags: String?, title: String?) {
        view.setTag(R.id.tracker_view_data, hashMapOf(
                TrackerAttribute.PAGE_NAME to pageName,
                TrackerAttribute.MODULE_TYPE to moduleType,
                TrackerAttribute.BUSINESS_TYPE to businessType,
                TrackerAttribute.TAG to tags,
                TrackerAttribute.TITLE to title))
    }
}
