/*
 * Holds one SecureRandom instance, created when the object is first used.
 */
package util.uuid

import java.security.SecureRandom

internal object RandomHolder {
    val random = SecureRandom()
}
