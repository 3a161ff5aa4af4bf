package com.jallenia.base.data.bean

/**
 * The lucky wheel state under the name the presenter uses.
 */
typealias LuckturntableBean = LuckBean
