package app.widgets

import app.source.AdStringSource
import app.dialog.AppConfig2

/**
 * Every key is read from AppConfig2 on each call, so a change there is seen on the next lookup.
 */
class AdTagStrings : AdStringSource {
    override fun getCodeKey(): String = AppConfig2.codeKey
    override fun getNameKey(): String = AppConfig2.nameKey
    override fun getTitleKey(): String = AppConfig2.titleKey
    override fun getSubtitleKey(): String = AppConfig2.subtitleKey
    override fun getPrefixKey(): String = AppConfig2.prefixKey
    override fun getSuffixKey(): String = AppConfig2.suffixKey
}
