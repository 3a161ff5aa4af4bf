/*
 * Suspending request for red-envelope-open progress, sent with empty parameters and returned as a
 * Result from execute.
 */
package app.handlers

import com.jallenia.base.data.bean.StormBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.getApi
import com.jallenia.base.data.net.execute
import java.util.HashMap

suspend fun openRedEnvelopesProgress(): Result<StormBean> = execute {
    getApi().getOpenRedEnvelopesProgress(HashMap())
}
