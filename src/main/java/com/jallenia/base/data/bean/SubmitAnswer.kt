/*
 * Answer of submitAnswer. pointInfo starts as a blank PointInfo, so it is not null when the server
 * leaves it out.
 */
package com.jallenia.base.data.bean

/**
 * The answer to an idiom guess: success 1 when right, the reward, and both idioms explained.
 */
class SubmitAnswer {
    var success = 0
    var pointInfo: PointInfo = PointInfo()
    var idiomOneDesc: String = "" // 释义
    var idiomOneSource: String = "" // 出处
    var idiomTwoDesc: String = ""
    var idiomTwoSource: String = ""
}
