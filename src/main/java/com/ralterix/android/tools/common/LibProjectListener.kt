/*
 * One static, mutable slot shared across the process: the listener set last is the one every page
 * reaches. The field and getListener return the same value, for Java and Kotlin callers alike.
 */
package com.ralterix.android.tools.common

/**
 * The host app's side of the tools pages: it sets listener at start-up, and the pages call it to
 * open the host's withdraw screen, to report a user's new gold balance after a reward, and to
 * share an image. Nothing happens while no listener is set.
 */
object LibProjectListener {

    interface ProjectListener {
        /** Opens the host app's withdraw screen. */
        fun toWithDrawActivity()

        /** The gold just received, the new balance and its value in money, as the server sent them. */
        fun updateUserGold(receivePoint: String, point: String, money: String)

        /** Shares the image at url. */
        fun shareImage(url: String)
    }

    /**
     * Exposed to Java as a plain static field. Setting it again replaces the previous host
     * listener.
     */
    @JvmField
    var listener: ProjectListener? = null

    @JvmStatic
    fun getListener(): ProjectListener? = listener
}
