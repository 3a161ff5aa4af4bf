/*
 * Shared do-nothing function for places that require a no-argument callback.
 */
package app.redpacket

internal object NoOpLambda : Function0<Unit> {
    override fun invoke() {
    }
}
