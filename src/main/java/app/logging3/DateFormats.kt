/*
 * Holds a constant zero flag and a lazily built yyyy-MM-dd date formatter that uses the Chinese
 * locale.
 */
package app.logging3

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {

    @JvmStatic
    val NO_FLAGS: Int = 0

    private val DateFormatProvider by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }

}
