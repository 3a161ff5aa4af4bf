/*
 * Two tables that map the same twelve Chinese name strings to mipmap resource ids, one to the
 * dialog icon set and one to the general icon set. A key outside these twelve returns null, so
 * callers must handle a missing icon.
 */
package com.ralterix.android.tools.widget

object Constants {
    val dialogConstellationIcon = hashMapOf<String, Int>(
        "白羊座" to R.mipmap.icon_dialog_baiyang,
        "处女座" to R.mipmap.icon_dialog_chunv,
        "金牛座" to R.mipmap.icon_dialog_jinniu,
        "巨蟹座" to R.mipmap.icon_dialog_juxie,
        "摩羯座" to R.mipmap.icon_dialog_mojie,
        "射手座" to R.mipmap.icon_dialog_sheshou,
        "狮子座" to R.mipmap.icon_dialog_shizi,
        "双鱼座" to R.mipmap.icon_dialog_shuangyu,
        "双子座" to R.mipmap.icon_dialog_shuangzi,
        "水瓶座" to R.mipmap.icon_dialog_shuiping,
        "天秤座" to R.mipmap.icon_dialog_tiancheng,
        "天蝎座" to R.mipmap.icon_dialog_tianxie,
    )

    /**
     * Both tables are mutable HashMaps, so any caller can change their entries at runtime.
     */
    val constellationIcon = hashMapOf<String, Int>(
        "白羊座" to R.mipmap.icon_baiyang,
        "处女座" to R.mipmap.icon_chunv,
        "金牛座" to R.mipmap.icon_jinniu,
        "巨蟹座" to R.mipmap.icon_juxie,
        "摩羯座" to R.mipmap.icon_mojie,
        "射手座" to R.mipmap.icon_sheshou,
        "狮子座" to R.mipmap.icon_shizi,
        "双鱼座" to R.mipmap.icon_shuangyu,
        "双子座" to R.mipmap.icon_shuangzi,
        "水瓶座" to R.mipmap.icon_shuiping,
        "天秤座" to R.mipmap.icon_tiancheng,
        "天蝎座" to R.mipmap.icon_tianxie,
    )
}
