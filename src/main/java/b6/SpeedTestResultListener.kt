/*
 * Declares a single method, so an implementer gets the ping outcome and both host lists in one
 * call, each as a mutable ArrayList.
 */
package b6

import com.ralterix.android.tools.netlib.SpeedTestHostBean

/**
 * Told once the speed test hosts are known: whether their delays were measured, the hosts a test
 * starts with, and every host.
 */
interface SpeedTestResultListener {
    fun onResult(
        isPing: Boolean,
        defaultHostsData: ArrayList<SpeedTestHostBean>,
        hosts: ArrayList<SpeedTestHostBean>
    )
}
