/*
 * Answer of barrierProgress and getOpenRedEnvelopesProgress; an absent count stays 0.
 */
package com.jallenia.base.data.bean

/**
 * Progress of a challenge: how many rounds (red envelopes, barriers) are done in a row.
 */
class StormBean {
    var continuityNumber = 0
}
