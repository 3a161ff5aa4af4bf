package app.presenter.async

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * Fetches the withdraw list with no parameters.
 */
class PostWithdrawFlow : suspend () -> Any? {

    override suspend fun invoke(): Any? = execute {
        getApi().getWithdrawList(hashMapOf())
    }
}
