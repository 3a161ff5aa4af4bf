/*
 * Names an ArrayList of LunchBeansItem as its own type.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
class LunchBeans : ArrayList<LunchBeansItem>()
