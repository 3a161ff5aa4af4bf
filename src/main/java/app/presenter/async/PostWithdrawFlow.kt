/*
 * Suspending call to the withdraw-list endpoint with an empty parameter map, returned by execute
 * as a Result of WithdrawMoney.
 */
package app.presenter.async

import com.jallenia.base.data.bean.WithdrawMoney
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class PostWithdrawFlow : suspend () -> Result<WithdrawMoney> {

    override suspend fun invoke(): Result<WithdrawMoney> = execute {
        getApi().getWithdrawList(hashMapOf())
    }
}
