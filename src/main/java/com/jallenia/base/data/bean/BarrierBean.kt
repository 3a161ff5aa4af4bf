package com.jallenia.base.data.bean

/**
 * Rewards of the barrier, random gold, lucky capsule, red envelope and step clock-in games carry
 * the same fields as any other gold reward.
 */
typealias BarrierBean = ReceiveGoldData
