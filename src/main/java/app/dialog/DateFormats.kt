/*
 * Formats today's date with a per-thread SimpleDateFormat that is created on first use and reused
 * afterwards.
 */
package app.dialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object DateFormats {
    // one formatter per thread, since SimpleDateFormat is not thread-safe
    @JvmField
    val formatCache = ThreadLocal<SimpleDateFormat>()

    internal object GregorianDates {
        fun formatToday(): String {
            val now = System.currentTimeMillis()
            var fmt = formatCache.get()
            if (fmt == null) {
                fmt = SimpleDateFormat("公历yyyy年MM月dd日", Locale.getDefault())
                formatCache.set(fmt)
            } else {
                // Reapplying the pattern keeps the output fixed even if the cached formatter was
                // given another pattern through the public formatCache.
                fmt.applyPattern("公历yyyy年MM月dd日")
            }
            return fmt.format(Date(now))
        }
    }
}
