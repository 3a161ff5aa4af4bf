package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The answer of the character conversion request; no caller reads its fields.
 */
@Keep
class TranslateBean
