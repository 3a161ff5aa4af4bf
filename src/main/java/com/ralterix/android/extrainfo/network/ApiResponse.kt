/*
 * Generic reply of the extra-info server, filled field by field.
 */
package com.ralterix.android.extrainfo.network

/**
 * The extra-info server's reply: code 200 with data on success, another code with msg otherwise.
 */
class ApiResponse<T> {
    var code = 0
    var msg: String? = null
    var data: T? = null
}
