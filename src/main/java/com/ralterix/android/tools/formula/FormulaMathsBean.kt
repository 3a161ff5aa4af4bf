package com.ralterix.android.tools.formula

/**
 * 数学公式
 * [name] [String] 名称
 * [notes] [String]
 * [formulaList] [List<String>]
 */
data class FormulaMathsBean(
    val name: String,
    val formulaList: List<String>,
    val notes: String
)
