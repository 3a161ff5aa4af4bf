package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The Chinese lunar date of a day on the weather home page; no caller reads its fields.
 */
@Keep
class LunarDate
