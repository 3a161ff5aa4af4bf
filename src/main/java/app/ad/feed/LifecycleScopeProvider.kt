/*
 * Supplies, as a no-argument function, the coroutine scope of the whole app process lifecycle.
 */
package app.ad.feed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

internal object LifecycleScopeProvider : () -> LifecycleCoroutineScope {
  override fun invoke(): LifecycleCoroutineScope =
    ProcessLifecycleOwner.get().lifecycleScope
}
