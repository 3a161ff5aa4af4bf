/*
 * A process-wide flag that starts false and keeps its value until the process ends.
 */
package app.adstate

/**
 * The main screen's tab interstitials: whether the first selection of the home tab (made by the
 * screen itself at start) has been passed over.
 */
object AdSwitchState {
    var firstTabHandled = false
}
