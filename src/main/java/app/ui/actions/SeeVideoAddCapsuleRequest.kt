/*
 * Calls seeViedoAddLuckyCapsuleNum with an empty parameter map through execute and returns its
 * result.
 */
package app.ui.actions

import com.jallenia.base.data.net.getApi
import com.jallenia.base.data.net.execute

class SeeVideoAddCapsuleRequest {
    suspend fun request() = execute {
        getApi().seeViedoAddLuckyCapsuleNum(HashMap<String, String>())
    }
}
