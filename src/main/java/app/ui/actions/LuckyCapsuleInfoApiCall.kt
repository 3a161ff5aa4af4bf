/*
 * Fetches lucky capsule info from the API with an empty parameter map, and LuckyCapsuleInfoRequest
 * runs it inside execute.
 */
package app.ui.actions

import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi
import com.jallenia.base.data.bean.LuckyCapsuleInfoBean as LuckyCapsuleInfo

class LuckyCapsuleInfoApiCall {
    suspend operator fun invoke(): BaseResponse<LuckyCapsuleInfo> {
        return getApi().getLuckyCapsuleInfo(hashMapOf())
    }
}
