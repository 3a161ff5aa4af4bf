/*
 * Answer of getIdiomDetail and idiomGuessDetail.
 */
package com.jallenia.base.data.bean

/**
 * One idiom puzzle: two crossing four-character idioms, each with the position of its hidden
 * character, and the four answer options.
 */
class IdiomGuessDetail {
    var id = 0
    var idiomOne: String = ""
    var idiomTwo: String = ""
    var idiomOneAnswerPosition = 0
    var idiomTwoAnswerPosition = 0
    /**
     * Starts as an empty list, so a missing option field gives no choices rather than null.
     */
    var option: List<String> = arrayListOf()
}
