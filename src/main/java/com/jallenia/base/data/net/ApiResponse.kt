package com.jallenia.base.data.net

/**
 * The same envelope as [BaseResponse], under the name some callers use.
 */
typealias ApiResponse<T> = BaseResponse<T>
