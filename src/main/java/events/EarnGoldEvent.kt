/*
 * A mutable event carrier; the data is set after construction and may be null.
 */
package events

import com.jallenia.base.data.bean.EarnGoldBean

/**
 * Posted when new earn-gold data (sign-in, tasks) arrives, so the earn page shows it.
 */
class EarnGoldEvent {
    var earnGoldBean: EarnGoldBean? = null
}
