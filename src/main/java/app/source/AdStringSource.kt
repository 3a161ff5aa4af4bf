/*
 * A provider contract of six string getters, each returning a key rather than the text shown.
 */
package app.source

/**
 * The keys of the texts the ad layer labels its ads with.
 */
interface AdStringSource {
    fun getCodeKey(): String
    fun getNameKey(): String
    fun getTitleKey(): String
    fun getSubtitleKey(): String
    fun getPrefixKey(): String
    fun getSuffixKey(): String
}
