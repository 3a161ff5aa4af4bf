package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The answer of the birthday password request; no caller reads its fields.
 */
@Keep
class BirthdayPasswordBean
