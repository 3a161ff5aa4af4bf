/*
 * Works out the reward amount shown from a base amount and the double-mode status; all three
 * public entry points return the same value.
 */
package app.dialog

/**
 * The gold a reward pays as shown before it is claimed: the base amount, doubled while the user's
 * double mode is on (status 1). userInfo is the user's balance, the input for a gold-decay table;
 * the app is given no such table, so the balance does not change the amount.
 */
object RewardCalculator {

    fun calculate(userInfo: Int, status: Int, baseAmount: Number): Long {
        val base = baseAmount.toLong()
        // Example: base 50 gives 100 when status is 1 and 50 for any other status; toLong
        // truncates a fractional base first, so 2.7 gives 2 or 4.
        return if (status == 1) base * 2 else base
    }

    fun calculateReward(userInfo: Int, status: Int, baseAmount: Number): Long =
        calculate(userInfo, status, baseAmount)

    fun getMoneyByMin(userInfo: Int, status: Int, baseAmount: Number): Long =
        calculate(userInfo, status, baseAmount)
}
