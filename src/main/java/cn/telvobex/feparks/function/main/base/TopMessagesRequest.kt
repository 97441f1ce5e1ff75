/*
 * Paging request: page number "0" and page size "6" as strings by default, plus the encoded open
 * key.
 */
package cn.telvobex.feparks.function.main.base

import cn.telvobex.support.utils.OpenKeyUtils

data class TopMessagesRequest(
        var pageNumber: String? = "0",
        var pageSize: String? = "6",
        var openKey: String? = OpenKeyUtils.getEncodedOpenKey()
)
