/*
 * Shared helpers for the formula query screens: loading a bundled JSON table and wiring their
 * common title bar.
 */
package com.ralterix.android.tools.formula

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar

/**
 * Reads the formula table [fileName] from assets/formula: a JSON array of [T] beans, in the order
 * the query screen lists them.
 */
inline fun <reified T> Context.readFormulaTable(fileName: String): MutableList<T> =
    assets.open("formula/$fileName").reader().use {
        // The reified T lets the anonymous TypeToken keep the element type, so Gson builds T beans
        // rather than generic maps.
        Gson().fromJson(it, object : TypeToken<MutableList<T>>() {}.type)
    }

/**
 * Sets up the title bar every formula query screen shares: rl_top under the status bar (dark text
 * when [darkFont]) and must_back_any closing the screen.
 */
fun Activity.initFormulaTitleBar(darkFont: Boolean) {
    ImmersionBar.with(this).apply {
        // A layout without rl_top or must_back_any skips that step instead of failing.
        findViewById<View?>(R.id.rl_top)?.let { titleBar(it) }
        statusBarDarkFont(darkFont)
    }.init()
    findViewById<View?>(R.id.must_back_any)?.setOnClickListener { finish() }
}
