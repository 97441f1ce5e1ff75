/*
 * A mutable company entry: nullable name and logo plus a selection flag.
 */
package cn.telvobex.feparks.function.main.base

data class CompanyBean(
        var name: String?,
        var logo: String?,
        var select: Boolean
)
