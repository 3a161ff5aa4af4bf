/*
 * Answer of accessOtherWithdraw; a missing field keeps the 0 default, which reads as not
 * claimable.
 */
package com.jallenia.base.data.bean

/**
 * access above 0 means the reward behind the check may be claimed.
 */
class AccessBean {
    var access = 0
}
