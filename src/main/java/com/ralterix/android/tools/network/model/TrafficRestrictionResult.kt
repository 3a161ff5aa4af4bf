package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The answer of the traffic restriction request; no caller reads its fields.
 */
@Keep
class TrafficRestrictionResult
