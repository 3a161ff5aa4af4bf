/*
 * Runs one deferred call chosen by action: 0 calls onPrepared on an HLS callback, 1 passes target
 * to TextInputLayout.a, and any other value invokes target as a no-argument function.
 */
package com.google.android.exoplayer2.source.hls

import com.google.android.material.textfield.TextInputLayout

class DispatchRunnable(@JvmField val action: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        if (action == 0) {
            (target as HlsSampleStreamWrapper.Callback).onPrepared()
        } else if (action == 1) {
            TextInputLayout.a(target as TextInputLayout)
        } else {
            (target as Function0<*>).invoke()
        }
    }
}
