/*
 * Builds a masked, phone-like string from a random prefix in the list, then four asterisks, then
 * four random digits.
 */
package app.speedtest

object RandomPhoneNumber {
    private val PHONE_PREFIXES =
        "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153,186,133,189".split(
            ","
        ).toTypedArray()

    fun generateMaskedPhone(): String {
        val prefix = PHONE_PREFIXES[(0 + Math.random() * PHONE_PREFIXES.size).toInt()]
        val lastNumber = (1 + Math.random() * 888).toInt() + 10000
        val suffix = lastNumber.toString().substring(1)  // 去掉首位

        // This gives 10001 to 19100, and dropping the leading 1 leaves four digits from 0001 to
        // 9100.
        val lastFour = (1 + Math.random() * 9100).toInt() + 10000
        val endSuffix = lastFour.toString().substring(1)  // 去掉首位，取后4位

        return "$prefix****$endSuffix"
    }
}
