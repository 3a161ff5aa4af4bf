/*
 * Answer of idiomExtraRewardStatus. Example: "010" means only the second step is claimed.
 */
package com.jallenia.base.data.bean

/**
 * One character per extra reward step, "1" when that step is already claimed.
 */
class IdiomExtraRewardBean {
    var idiomExtraRewardStatus: String = ""
}
