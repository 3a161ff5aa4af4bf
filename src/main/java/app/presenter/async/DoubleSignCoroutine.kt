/*
 * Sends the double-sign secret from an earlier earn result to the double-sign point endpoint and
 * returns that request's result.
 */
package app.presenter.async

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

object DoubleSignCoroutine {
    suspend operator fun invoke(result: Result<EarnGoldBean>): Result<GetGoldBean> {
        val params = hashMapOf<String, String>()
        // Callers must pass a Result.Success; any other result makes this cast throw.
        params["doublePointSecret"] = (result as Result.Success<EarnGoldBean>).data.doubleSignedSecret
        return execute {
            getApi().receiveDoubleSignPoint(params)
        }
    }
}
