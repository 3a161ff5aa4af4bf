/*
 * Decodes Base64 text with Android's DEFAULT flags into a byte array.
 */
package sdk

import android.util.Base64

/** The bytes of Base64 text; line breaks in the text are skipped. */
class Base64Decoder {
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
