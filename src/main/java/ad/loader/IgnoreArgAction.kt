/*
 * Shared (Int) -> Unit whose invoke ignores the code it receives.
 */
package ad.loader

/** 忽略事件码的单参 lambda */
internal object IgnoreArgAction : (Int) -> Unit {
    override operator fun invoke(p1: Int) {
    }
}
