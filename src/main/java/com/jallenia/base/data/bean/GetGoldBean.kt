package com.jallenia.base.data.bean

/**
 * A gold reward answer (receivePoint gained, point and money after it, the doubling secret) is
 * what ReceiveGoldData holds.
 */
typealias GetGoldBean = ReceiveGoldData
