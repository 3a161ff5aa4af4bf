/*
 * Lets listeners reach the host activity through one read-only property.
 */
package app.rewardad

import android.app.Activity

/** Holds the activity a reward video is shown over. */
interface AdActivityHolder {
    val activity: Activity
}
