/*
 * Pairs two separate lists of Article, kept by @Keep against code shrinking.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class StarChatRead(
    val article: List<Article>,
    val article2: List<Article>
)
