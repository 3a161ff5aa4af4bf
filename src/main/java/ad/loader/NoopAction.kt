/*
 * Shared () -> Unit that does nothing when invoked.
 */
package ad.loader

/** 空操作 */
internal object NoopAction : () -> Unit {
    override operator fun invoke() = Unit
}
