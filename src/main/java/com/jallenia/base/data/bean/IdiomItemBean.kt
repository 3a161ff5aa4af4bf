/*
 * Made in code per grid cell; no call in ApiService returns it.
 */
package com.jallenia.base.data.bean

/**
 * One cell of the idiom grid, built locally.
 */
class IdiomItemBean {
    var world: String = "" // 格子里的字
    var isShowWorld = false
    var isAnswer = false
}
