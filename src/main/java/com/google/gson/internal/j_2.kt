/*
 * Groups unrelated static helpers with one small object that Gson can use as a constructor and
 * date-part formatter. The helpers are a result converter, map-entry null checks, IPv4 formatting
 * and validation, bit-rate text, a parser for /proc/net/arp, 16-bit wrapping, AES/CBC decryption,
 * a coroutine runner that sets and restores thread context, and string appending. Most helpers are
 * independent and keep no state. readArpTable relies on isIpv4Address to tell address tokens from
 * MAC tokens.
 */
package com.google.gson.internal

import sdk.Base64Decoder
import android.text.TextUtils
import androidx.activity.a_2
import m3.DateFormatter
import com.ralterix.android.tools.widget.LoadingDialog
import u7.Failure
import y7.ContextContinuation
import z7.ThreadContexts
import java.io.BufferedReader
import java.io.FileReader
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Each instance serves two roles: as an ObjectConstructor it builds empty deques, and as a
 * DateFormatter it hands numbers with a chosen prefix to a_2.b.
 */
class j_2 : ObjectConstructor<Any>, DateFormatter {

    companion object {
        /**
         * Exposed to Java as a plain mutable static field; it holds null until something assigns
         * it.
         */
        @JvmField
        var displayMetricsFields: ArrayList<Any>? = null
        @JvmField
        var loadingDialog: LoadingDialog? = null

        /** Turns a failed completion state into a failed result; other states pass through. */
        @JvmStatic
        fun stateToResult(state: Any?): Result<Any?> {
            // A Failure yields Result.failure carrying its exception; any other value, null
            // included, becomes Result.success(value).
            return if (state is Failure) Result.failure(state.exception) else Result.success(state)
        }

        /** Throws when the key or the value of a map entry is null. */
        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so when both are null only the key is reported; key null
            // and value 5 gives "null key in entry: null=5".
            if (key == null) {
                val valueText: String = value.toString()

                val prefix: String = "null key in entry: null="

                val message = StringBuilder(prefix.length + valueText.length).append(prefix).append(valueText)
                        .toString()

                throw NullPointerException(message as String)
            } else if (value == null) {
                val keyText: String = key.toString()

                val infix: String = " in entry: "

                // For key "a" this builds "null value in entry: a=null"; the capacity is only a
                // sizing hint.
                val message = StringBuilder(infix.length + keyText.length + 6).append("null value")
                        .append(infix).append(keyText).append("=null").toString()

                throw NullPointerException(message as String)
            }
        }

        /** Formats an int holding an IPv4 address, lowest byte first, as dotted text. */
        @JvmStatic
        fun formatIpv4(i: Int): String {
            return (StringBuffer().append(i and 0xFF).append(".").append(i shr 8 and 0xFF)
                    .append(".").append(i shr 16 and 0xFF).append(".").append(i shr 24 and 0xFF))
                    .toString()
        }

        /** Checks that the text is a dotted IPv4 address. */
        @JvmStatic
        fun isIpv4Address(ipString: String): Boolean {
            if (ipString.length < 7 || ipString.length > 15) {
                return false
            }
            // Kotlin splits on the literal dot, so "1..2.3" yields an empty part, whose toInt
            // throws and gives false.
            val ipParts = ipString.split(".")
            if (ipParts.size != 4) {
                return false
            }
            return try {
                ipParts.all {
                    val part = it.toInt()
                    part in 0..255
                }
            } catch (e: Exception) {
                false
            }
        }

        /** Formats a byte count as a bit rate. */
        @JvmStatic
        fun formatBitRate(byteSize: Long): String {
            val bitSize = byteSize * 8
            // The check runs after the multiplication but before any formatting, so negative input
            // always throws.
            if (byteSize < 0) {
                throw IllegalArgumentException("byteSize shouldn't be less than zero!")
            }
            // Thresholds are powers of 1024 in bits; 2000 bytes is 16000 bits, and 16000/1024
            // formats as "15.63Kbps" in the default locale.
            return if (bitSize < 1024) {
                String.format("%.2fBps", bitSize.toDouble())
            } else if (bitSize < 1048576) {
                String.format("%.2fKbps", bitSize / 1024.0)
            } else if (bitSize < 1073741824) {
                String.format("%.2fMbps", bitSize / 1048576.0)
            } else
                String.format("%.2fGbps", bitSize / 1073741824.0)
        }

        /** Reads IP-to-MAC pairs from the kernel ARP table. */
        @JvmStatic
        fun readArpTable(): HashMap<String, String> {
            val mapIpToMac = HashMap<String, String>()
            val arp = "/proc/net/arp"
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(FileReader(arp))
                var line = reader.readLine()
                while (line != null) {
                    var ip = ""
                    var mac = ""
                    // Columns are padded with runs of spaces, so splitting on a single space
                    // produces empty tokens, which are skipped below.
                    val items: List<String> = line.split(" ")
                    for (item in items) {
                        if (!TextUtils.isEmpty(item)) {
                            if (isIpv4Address(item)) {
                                ip = item
                            } else {
                                val reg = "..:..:..:..:..:.."
                                val pattern: Pattern = Pattern.compile(reg)
                                val matcher: Matcher = pattern.matcher(item)
                                if (matcher.matches()) {
                                    mac = item
                                }
                            }
                        }
                        // Tokens are scanned until an IPv4 address has been seen and a MAC has
                        // also matched, so the header line never yields an entry.
                        if (TextUtils.isEmpty(ip)) {
                            continue
                        }
                        if (!TextUtils.isEmpty(mac)) {
                            break
                        }

                    }
                    // Only lines that have both values are stored; a later line with the same IP
                    // overwrites the earlier MAC.
                    if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(mac)) {
                        mapIpToMac[ip] = mac
                    }
                    line = reader.readLine()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (ignored: Exception) {
                }
            }
            return mapIpToMac
        }

        /** Reduces the value into the range 0..65535. */
        @JvmStatic
        fun wrapToUInt16(value: Int): Int {
            // Kotlin's % keeps the dividend's sign, so -1 gives -1 and is shifted to 65535; 70000
            // gives 4464.
            val remainder = value % 65536
            return if (remainder >= 0) remainder else remainder + 65536
        }

        /** Decrypts Base64 AES/CBC text; the key, zero-padded on the left to 16 chars, also serves as IV. */
        @JvmStatic
        fun decryptAes(cipherText: String, key: String): String {
            var secretKey = key
            if (secretKey.length != 16) {
                // A short key is left-padded, so "abc" becomes "0000000000000abc"; a key over 16
                // characters returns "" without decrypting.
                if (secretKey.length < 16) {
                    val fillSize = 16 - secretKey.length
                    val sb = StringBuffer()

                    for (i in 0 until fillSize) {
                        sb.append("0")
                    }
                    secretKey = sb.toString() + secretKey

                } else {
                    return ""
                }
            }
            return try {
                // Key and IV both come from the UTF-8 bytes, so non-ASCII characters change their
                // length; a bad IV length makes init throw, and the input is returned.
                val iv = IvParameterSpec(secretKey.toByteArray())
                val secretKeySpec = SecretKeySpec(secretKey.toByteArray(), "AES")

                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv)
                val plaintext = cipher.doFinal(Base64Decoder().decode(cipherText))
                // Kotlin's String(ByteArray) decodes as UTF-8.
                String(plaintext)
            } catch (noClassDefError: NoClassDefFoundError) {
                noClassDefError.printStackTrace()

                // On any failure the cipher text itself is returned, so callers cannot tell from
                // the type alone whether decryption happened.
                cipherText

            } catch (e: Exception) {
                e.printStackTrace()
                cipherText
            }

        }

        /** Runs [block] with [value] in [context], restoring the thread context afterwards. */
        @JvmStatic
        suspend fun <T, V> runWithThreadContext(context: CoroutineContext, value: V, countOrElement: Any?, block: suspend (V) -> T): T {
            // The block starts in the caller's frame; an immediate value is returned directly,
            // otherwise the suspension marker propagates and resumption goes through the
            // ContextContinuation. The finally clause restores the thread context when the block
            // returns or first suspends.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                val oldValue = ThreadContexts.update(context, countOrElement)
                try {
                    block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
                } finally {
                    ThreadContexts.restore(context, countOrElement, oldValue)
                }
            }
        }

        @JvmStatic
        fun <T : Enum<T>> entriesAsList(entries: Array<T>): List<T> {
            // asList wraps the array rather than copying it, so the list is fixed-size.
            return entries.asList()
        }

        /** Appends [element] to [builder], through [transform] when given. */
        @JvmStatic
        fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> Any?)?) {
            if (transform != null) {
                // The transform's result must be a CharSequence or null; anything else fails the
                // cast.
                builder.append(transform.invoke(element) as CharSequence?)
            } else if (element == null || element is CharSequence) {
                // A null element is appended as the text "null".
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                builder.append(element)
            } else {
                builder.append(element.toString() as CharSequence)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int, name: String) {
            // For example, (-3, "count") throws "count cannot be negative but was: -3".
            if (value < 0) {
                val boxed: Any = value
                val message = StringBuilder(boxed.toString().length + 18)
                        .append(name)
                        .append(" cannot be negative")
                        .append(" but was: ")
                        .append(value).toString()
                throw IllegalArgumentException(message.toString())
            }
        }

    }


    override fun construct(): Any? {
        // Each call returns a fresh empty deque, so no two callers share one.
        val deque: java.util.Deque<Any?> = ArrayDeque()
        return deque
    }

    override fun formatYearPart(value: Int): String {
        // Values under 1000 are raised by 1000 before the call, so 99 passes 1099 while 2024
        // passes unchanged; the prefix is always empty.
        return a_2.b(if (value < 1000) value + 1000 else value, "")
    }

    override fun toTwoDigits(value: Int): String {
        // The prefix is "0" only below 10, so 7 passes (7, "0") and 12 passes (12, "").
        return a_2.b(value, if (value < 10) "0" else "")
    }

    override fun toTwoDigitString(value: Int): String {
        // This gives the same arguments as toTwoDigits for every input.
        return a_2.b(value, if (value < 10) "0" else "")
    }
}
