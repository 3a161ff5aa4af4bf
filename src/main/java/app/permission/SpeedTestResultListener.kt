/*
 * A single-method callback, so an implementer gets the overall outcome and both permission lists
 * in one call.
 */
package app.permission

/**
 * Told once when a runtime-permission request ends: whether every permission was granted, then
 * the granted and the refused ones.
 */
interface SpeedTestResultListener {
    fun onResult(result: Boolean, finishList: List<String>, refuseList: List<String>)
}
