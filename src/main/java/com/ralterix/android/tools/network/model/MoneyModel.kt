/*
 * Pairs an integer icon with a name and sName.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class MoneyModel(
	val icon: Int,
	val name: String,
	val sName: String
)
