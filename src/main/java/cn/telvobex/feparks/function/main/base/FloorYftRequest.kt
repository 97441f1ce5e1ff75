/*
 * A Request carrying the encoded open key, read at construction, with "getYftJson" as its
 * namespace.
 */
package cn.telvobex.feparks.function.main.base

import cn.telvobex.support.http.base.Request
import cn.telvobex.support.utils.OpenKeyUtils

data class FloorYftRequest(
        val openKey: String? = OpenKeyUtils.getEncodedOpenKey()
) : Request() {
    override fun getNamespace(): String {
        return "getYftJson"
    }
}
