@file:JvmName("StyleExtensions")

package cn.telvobex.feparks.function.main.utils

import android.view.View

/**
 * The Kotlin forms the adapters call of StyleUtils' size and URL helpers.
 */
fun parseScaledSize(value: String?): Int = StyleUtils.parseScaledSize(value)

fun View.resolveUrl(rawUrl: String?): String = StyleUtils.resolveUrl(this, rawUrl)
