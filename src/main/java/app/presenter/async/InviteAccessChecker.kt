package app.presenter.async

import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import java.util.HashMap

class InviteAccessChecker {
    /**
     * Sends an empty parameter map; the request carries no fields.
     */
    suspend fun checkAccessNewInvite() = execute {
        val params = HashMap<String, String>()
        api.accessOtherWithdraw(params)
    }
}
