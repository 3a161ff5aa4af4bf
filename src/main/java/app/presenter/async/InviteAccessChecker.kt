/*
 * Requests withdrawal access from the server with an empty parameter map, with execute wrapping
 * the response in a Result; usable as a suspend lambda.
 */
package app.presenter.async

import com.jallenia.base.data.bean.AccessBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import java.util.HashMap

class InviteAccessChecker : suspend () -> Result<AccessBean> {
    override suspend fun invoke() = execute {
        val params = HashMap<String, String>()
        api.accessOtherWithdraw(params)
    }
}
