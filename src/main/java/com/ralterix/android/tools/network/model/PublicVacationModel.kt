/*
 * Per-year list of child entries; @Parcelize generates its Parcelable code from the constructor
 * properties.
 */
package com.ralterix.android.tools.network.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PublicVacationModel(
    val year: String,
    val list: MutableList<PublicVacationChildModel>,
) : Parcelable
