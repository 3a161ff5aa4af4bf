/*
 * Runs a new LuckyCapsuleInfoApiCall inside execute, which turns its BaseResponse into the Result
 * type that LuckyCapsuleInfoResultHandler takes.
 */
package app.ui.actions

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.bean.LuckyCapsuleInfoBean as LuckyCapsuleInfo

class LuckyCapsuleInfoRequest {
        suspend operator fun invoke(): Result<LuckyCapsuleInfo> {
            return execute {
                LuckyCapsuleInfoApiCall().invoke()
            }
        }
    }
