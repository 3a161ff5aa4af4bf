/*
 * Stores a 128-bit identifier as two longs, compares it by both halves, and renders it as 36
 * characters of dash-separated groups. The text is rebuilt on every toString call.
 */
package util.uuid

import com.google.gson.internal.p_2
import java.io.Serializable
import r7.a_2

class Uuid(private val mostSigBits: Long, private val leastSigBits: Long) : Serializable {

    companion object {
        @JvmField
        val NIL = Uuid(0L, 0L)
    }

    override fun toString(): String = String(bytes, a_2.b)

    private val bytes: ByteArray
        get() {
            // Dashes go at indices 8, 13, 18 and 23, leaving groups of 8, 4, 4, 4 and 12
            // characters.
            val bytes = ByteArray(36)

            // Hex digits of each group, separated by '-'
            p_2.a(leastSigBits, bytes, 24, 6)
            bytes[23] = '-'.code.toByte()
            p_2.a(leastSigBits ushr 48, bytes, 19, 2)
            bytes[18] = '-'.code.toByte()
            p_2.a(mostSigBits, bytes, 14, 2)
            bytes[13] = '-'.code.toByte()
            p_2.a(mostSigBits ushr 16, bytes, 9, 2)
            bytes[8] = '-'.code.toByte()
            p_2.a(mostSigBits ushr 32, bytes, 0, 4)

            return bytes
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    override fun hashCode(): Int {
        // XORs the halves, then folds the upper 32 bits onto the lower; halves 1 and 0 give 1.
        val code = mostSigBits xor leastSigBits
        return (code shr 32).toInt() xor code.toInt()
    }
}
