/*
 * Outcome of an ad load: either the loaded CachedAd or an error code with an optional message,
 * printed as Success or Error.
 */
package ad.loader

import androidx.annotation.RestrictTo

/** 广告加载结果 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
sealed interface AdResult {
    data class AdSuccess(val ad: CachedAd) : AdResult {
        override fun toString(): String = "Success(ad=$ad)"
    }

    data class AdError2(val code: Int, val message: String?) : AdResult {
        override fun toString(): String = "Error(code=$code, message=$message)"
    }
}
