package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The answer of the tips detail request; no caller reads its fields.
 */
@Keep
class TipsInfoBean
