package reward

import kotlin.random.Random

/**
 * Amounts of the floating gold bubbles on the Home screen.
 */
object RandomPoint {

    /** A new bubble amount, 100 to 888 gold. */
    fun nextPoint(): Int = Random.nextInt(100, 889)
}
