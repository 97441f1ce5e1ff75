package cn.telvobex.support.viewtracker.utils

import android.content.Context
import cn.telvobex.support.utils.NetworkUtils

/** The connection kind that tracked events carry. */
fun getNetworkType(context: Context): NetworkUtils.NetworkType = NetworkUtils.getNetworkType(context)
