/*
 * Wraps a list of JokeBean entries, empty until filled.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
class JokeResult {
    var list: MutableList<JokeBean> = mutableListOf()//列表
}
