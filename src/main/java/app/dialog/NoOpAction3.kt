/*
 * No-argument action that does nothing in either mode; FIRST and SECOND are shared instances.
 */
package app.dialog

internal class NoOpAction3(
    private val mode: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        val FIRST: NoOpAction3 = NoOpAction3(mode = 0)
        val SECOND: NoOpAction3 = NoOpAction3(mode = 1)
    }
}
