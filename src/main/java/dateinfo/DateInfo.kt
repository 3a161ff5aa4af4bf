package dateinfo

import java.util.Date

/**
 * The day a calendar page has moved to.
 */
class DateInfo(val date: Date)
