/*
 * Claims the doubled sign-in reward: the secret from the fragment's current earnGoldBean is sent
 * as the doublePointSecret form value, and execute wraps the API response in a Result.
 */
package app.redpacket

import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class ReceiveDoubleSignCoroutine(private val fragment: BaseTaskChainFragment<*, *>) {
    suspend operator fun invoke(): Result<GetGoldBean> {
        val map = HashMap<String, String>()
        // earnGoldBean must already be set, as StartSignCoroutine does on a successful status
        // result; a null bean throws here before any request is sent.
        val doublePointSecret= fragment.earnGoldBean!!.doubleSignedSecret
        map["doublePointSecret"] = doublePointSecret
        return execute { ReceiveDoubleSignRequest(map).invoke() }
    }

    class ReceiveDoubleSignRequest(private val map: HashMap<String, String>) {
        suspend operator fun invoke(): BaseResponse<GetGoldBean> {
            return getApi().receiveDoubleSignPoint(map)
        }
    }
}
