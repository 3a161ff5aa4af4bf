/*
 * Suspending call that wraps the earn-gold info request, sent with empty parameters, in execute.
 */
package app.redpacket

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

suspend fun startSignSuspend() = execute {
    getApi().getEarnGoldInfo(HashMap<String, String>())
}
