package com.jallenia.base.data.bean

/**
 * The user's gold balance (point, money), and the reward part of an idiom answer, use the gold
 * reward fields.
 */
typealias PointInfo = ReceiveGoldData
