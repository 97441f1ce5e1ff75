/*
 * Requests a device location through the AMap location client and reports the first successful fix
 * to a listener as longitude and latitude strings. startLocation builds one shared client on its
 * first call, with high-accuracy mode, address lookup, GPS-first turned off and a one-second
 * interval. It then applies the option and starts the client. The client's callback sends each fix
 * with error code 0 to the listener in locationListener and then stops the client, so locating
 * ends after one good result.
 */
package cn.telvobex.feparks.function.login.model

import android.content.Context
import android.util.Log

import cn.telvobex.support.utils.LocationFormatter

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener

class LocationModel {

    private var locationOption: AMapLocationClientOption? = null
    private var locationClient: AMapLocationClient? = null
    private var locationListener: OnLocationModelListener? = null
    private fun initAMapLocation(context: Context, listener: OnLocationModelListener? = null) {
        // The client and the option are created only on the first call; the listener is
        // replaced on every call, so the latest startLocation listener receives the location.
        locationListener = listener
        if (null == locationClient) {
            // 初始化AMap对象
            locationClient = AMapLocationClient(context)
            // 初始化AMapLocationClientOption对象
            locationOption = AMapLocationClientOption()
            // 设置定位模式为高精度模式
            locationOption?.locationMode = AMapLocationMode.Hight_Accuracy
            // 设置定位监听
            locationClient?.setLocationListener(object : AMapLocationListener {
                override fun onLocationChanged(location: AMapLocation?) {
                    // An error code of 0 marks a usable fix. Anything else, including a null
                    // location, is only logged, and the client keeps delivering results at its
                    // one-second interval.
                    if (location != null && location.errorCode == 0) {
                        val result = LocationFormatter.format(location)
                        locationListener?.onLocation(location.longitude.toString(), location.latitude.toString())
                        Log.e("dd", "c=====" + location.toString() + "      result=============" + result)
                        this@LocationModel.stopLocation()
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + location?.errorCode + ", errInfo:"
                                + location?.errorInfo)
                    }
                }
            })
            // 设置返回地址信息
            locationOption?.setNeedAddress(true)
            // 设置不优先返回GPS定位结果
            locationOption?.setGpsFirst(false)
            // 设置定位间隔,单位毫秒
            locationOption?.interval = 1 * 1000L
        }
    }

    /**
     * 停止定位
     */
    private fun stopLocation() {
        if (null != locationClient)
            locationClient!!.stopLocation()
    }

    /**
     * Later calls reuse the existing client, and the context is used only on the first call.
     * Calling again after a fix restarts locating and sends the next fix to the new listener.
     */
    fun startLocation(context: Context, listener: OnLocationModelListener? = null) {
        initAMapLocation(context, listener)
        locationClient?.setLocationOption(locationOption)
        locationClient?.startLocation()
    }

    interface OnLocationModelListener {
        fun onLocation(longitude: String, latitude: String)
    }
}
