package com.ralterix.android.tools.loan

/**
 * One month of a repayment plan as the lists show it: str1 the month number, str2 the monthly
 * payment, str3 its principal, str4 its interest, str5 what remains to repay.
 */
data class LoanModel(
    val str1: String,
    val str2: String,
    val str3: String,
    val str4: String,
    val str5: String = ""
)
