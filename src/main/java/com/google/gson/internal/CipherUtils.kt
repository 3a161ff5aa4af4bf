/*
 * Bundles a slide-in-from-left animator with companion helpers for building Lazy values, checking
 * coroutine cancellation, checking arguments, and AES encryption and decryption of strings. Both
 * AES methods share one key rule: a key longer than 16 characters yields an empty string, a
 * shorter key is left-padded with '0' to 16, and the padded key bytes serve as both the AES key
 * and the CBC initialisation vector. Ciphertext travels as Base64 text through Base64Encoder and
 * Base64Decoder.
 */
package com.google.gson.internal

import android.animation.Animator
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.animation.AnimatorProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import marker.StartSlideMarker
import sdk.Base64Decoder
import sdk.Base64Encoder
import tag.HelperTag

class CipherUtils : HelperTag, AnimatorProvider, StartSlideMarker {

    /**
     * Mirror of the right-hand slide: translationX starts one root-view width to the left and
     * eases to 0 over 400 ms.
     */
    override fun createAnimators(view: View): Array<Animator> {
        val heightDelta = -view.rootView.width.toFloat()
        val enterAnimator = ObjectAnimator.ofFloat(view, "translationX", heightDelta, 0f)
        enterAnimator.duration = 400
        enterAnimator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(enterAnimator)
    }

    companion object {
        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: Function0<T>): Lazy<T> {
            // Chooses by ordinal: 0 is the default synchronized lazy, 1 is PUBLICATION and 2 is
            // NONE; any other ordinal throws NoWhenBranchMatchedException.
            return when (mode.ordinal) {
                0 -> lazy(initializer)
                1 -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
                2 -> lazy(LazyThreadSafetyMode.NONE, initializer)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun <T> newLazy(initializer: Function0<T>): Lazy<T> {
            // Same as createLazy with ordinal 0, so the initializer runs at most once even across
            // threads.
            return lazy(initializer)
        }

        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun ensureActive(context: CoroutineContext) {
            // Throws when the context holds a Job that is no longer active, whether cancelled or
            // completed; a context without a Job never throws.
            val job = context[Job]
            if (job != null && !job.isActive) throw job.getCancellationException()
        }

        @JvmStatic
        fun checkArgument(expression: Boolean): Unit {
            // Throws IllegalArgumentException with no message when expression is false.
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun aesDecrypt(content: String, key: String): String {
            if (key.length > 16) {
                return ""
            }
            var keyTemp = key
            if (key.length < 16) {
                val zeroStr = StringBuffer()
                for (i in 0 until 16 - key.length) {
                    zeroStr.append("0")
                }
                keyTemp = zeroStr.toString() + key
            }
            try {
                // toByteArray uses UTF-8, so a 16-character key containing non-ASCII characters
                // gives more than 16 bytes, which the cipher rejects and the catch handles.
                val zeroIv = IvParameterSpec(keyTemp.toByteArray())
                val key = SecretKeySpec(keyTemp.toByteArray(), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, key, zeroIv)
                val decrypted = cipher.doFinal(Base64Decoder().decode(content))
                // The decrypted bytes are read back as UTF-8 text.
                return String(decrypted)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return content
        }

        @JvmStatic
        fun aesEncrypt(content: String, key: String): String {
            if (TextUtils.isEmpty(content)) {
                return ""
            }
            if (key.length > 16) {
                return ""
            }
            var keyTemp = key
            if (key.length < 16) {
                val zeroStr = StringBuffer()
                for (i in 0 until 16 - key.length) {
                    zeroStr.append("0")
                }
                keyTemp = zeroStr.toString() + key
            }
            try {
                val zeroIv = IvParameterSpec(keyTemp.toByteArray())
                val key = SecretKeySpec(keyTemp.toByteArray(), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv)
                val encrypted = cipher.doFinal(content.toByteArray())
                var result = Base64Encoder().encode(encrypted);
                if (result != null) {
                    // The pattern matches runs of whitespace, including line breaks that Base64
                    // encoders may insert, and deletes them.
                    result = Pattern.compile("\\s*|\t|\r|\n").matcher(result).replaceAll("")
                }
                return result ?:""
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
    }
}
