/*
 * Requests double capsule rewards through execute, sending the secret as the single
 * doublePointSecret field.
 */
package app.ui.actions

import com.jallenia.base.data.net.getApi
import com.jallenia.base.data.net.execute

suspend fun doubleCapsuleRewardsCoroutine(secret: String) = execute {
    val openRewards = hashMapOf<String, String>()
    openRewards["doublePointSecret"] = secret
    getApi().getDoubleCapsuleRewards(openRewards)
}
