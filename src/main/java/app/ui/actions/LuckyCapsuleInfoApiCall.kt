package app.ui.actions

import com.jallenia.base.data.net.getApi

class LuckyCapsuleInfoApiCall {
    suspend operator fun invoke(): LuckyCapsuleInfo {
        // Sends an empty parameter map; the request carries no fields.
        return getApi().getLuckyCapsuleInfo(hashMapOf())
    }
}
