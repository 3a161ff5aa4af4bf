/*
 * Answer of a phone location lookup; read resData only after a null check.
 */
package com.jallenia.base.data.bean

/**
 * The answer to a phone number location query; resData is null when the number is unknown.
 */
class PhoneCityBean {
    var resData: PhoneNumberModel? = null
}
