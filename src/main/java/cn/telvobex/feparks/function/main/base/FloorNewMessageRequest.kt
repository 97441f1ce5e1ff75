/*
 * Request body holding only an open key, defaulting to OpenKeyUtils.getEncodedOpenKey() evaluated
 * at each construction.
 */
package cn.telvobex.feparks.function.main.base

import cn.telvobex.support.utils.OpenKeyUtils

data class FloorNewMessageRequest(
        val openKey: String? = OpenKeyUtils.getEncodedOpenKey()
)
