/*
 * Sends the double-sign-in point request by putting the fragment's earnGoldBean secret into a
 * one-entry map and running receiveDoubleSignPoint through execute, which returns the Result.
 */
package app.redpacket

import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class DoublePointRequest(val fragment: BaseTaskChainFragment<*, *>) :
    suspend () -> Result<GetGoldBean> {
    override suspend fun invoke(): Result<GetGoldBean> {
        val map = HashMap<String, String>()
        // The !! throws if earnGoldBean is still null, so the fragment must hold it before invoke
        // runs.
        map["doublePointSecret"] = fragment.earnGoldBean!!.doubleSignedSecret
        return execute {
            getApi().receiveDoubleSignPoint(map)
        }
    }
}
