package com.ralterix.android.tools.formula

/**
 * 物理公式
 * [name] [String] 名称
 * [notes] [String]
 */
data class FormulaPhysicsBean(
    val name: String,
    val formula: String,
    val notes: String
)
