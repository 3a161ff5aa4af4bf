/*
 * Encodes bytes with Android's DEFAULT flags, so the output lines are broken every 76 characters.
 */
package sdk

import android.util.Base64

/** Base64 text of bytes, wrapped in lines as MIME does (callers strip the line breaks). */
class Base64Encoder {
    fun encode(data: ByteArray): String? = Base64.encodeToString(data, Base64.DEFAULT)
}
