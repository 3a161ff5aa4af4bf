/*
 * Claims the double sign reward by sending the secret from an earlier earn-gold result to
 * receiveDoubleSignPoint.
 */
package app.presenter.async

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

suspend fun doubleSignCoroutine2(result: Result<EarnGoldBean>): Any? {
    val map=HashMap<String,String>()
    // Precondition: result must be a Result.Success, or this cast throws.
    map["doublePointSecret"]=(result as Result.Success<EarnGoldBean>).data.doubleSignedSecret
    return execute {
        api.receiveDoubleSignPoint(map)
    }
}
