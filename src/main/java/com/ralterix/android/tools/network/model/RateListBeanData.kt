/*
 * One rate entry: a code and a name, both null by default.
 */
package com.ralterix.android.tools.network.model

data class RateListBeanData(
    val code: String? = null,   // 编号：USD
    val name: String? = null    // 汇率：美元
)
