package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The weather of the next forty days on the weather home page; no caller reads its fields.
 */
@Keep
class FortyDayTrendBean
