/*
 * Converts dp and sp to pixels using the system display metrics, and parses colour text. Several
 * Int forms compile to the same Java signature, so they carry @JvmName to stay distinct for Java
 * callers. The dp forms truncate to a whole pixel count, while the dp2px forms round to the
 * nearest one.
 */
@file:JvmName("Ext")

package com.ralterix.android.tools.common.ext

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue

/**
 * Unit conversions of the tools pages, by the system display metrics, and colour text.
 */

private val metrics get() = Resources.getSystem().displayMetrics

/** This many dp in pixels. */
val Int.dp: Int
    /**
     * Named dpInt because its getter and Int.getDp() would both compile to getDp(int). toInt
     * truncates: at density 2.75, 3 dp is 8.25 px and gives 8.
     */
    @JvmName("dpInt") get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), metrics).toInt()

/** This many dp in pixels. */
val Float.dp: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics)

/** This many dp in whole pixels. */
fun Int.getDp(): Int = dp

/** value dp in whole pixels. */
@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

/** This many dp in whole pixels, rounded. */
fun Int.dp2px(): Int = (toFloat().dp + 0.5f).toInt()

/** This many dp in whole pixels, rounded. */
fun Float.dp2px(): Int = (dp + 0.5f).toInt()

/** value dp in whole pixels, rounded. */
@JvmName("dp2pxOf")
fun dp2px(value: Int): Int = value.dp2px()

/** value sp in pixels. */
fun getSp(value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), metrics)

/** The colour of "#RRGGBB" or "#AARRGGBB" text. */
fun String.toColor(): Int = Color.parseColor(this)
