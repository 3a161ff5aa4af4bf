package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The answer of the coming festivals request; no caller reads its fields.
 */
@Keep
class LatelyFestivalResult
