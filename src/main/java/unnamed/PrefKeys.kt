/*
 * Builds both values at call time: the date from DateConfig, and the current epoch milliseconds as
 * decimal text.
 */
package unnamed

import app.idiom.DateConfig

/** The values stored with a registration: the day it happened and the moment, in milliseconds. */
object PrefKeys {
    fun todayRegisterValue(): String = DateConfig.UserInfoProvider.getIsoDate()

    fun todayRegisterTimeValue(): String = System.currentTimeMillis().toString()
}
