/*
 * Extends VideoView. play() registers prepared, completion and error listeners before it sets the
 * URI and starts, and each listener turns one player event into one of the companion's state codes
 * for the single listener.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView

/**
 * The video player of a self-served reward video: plays a url, looped or muted as asked, and tells
 * its listener when it plays (3), stops (0) or fails (-1).
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoView(context, attrs) {

    fun interface OnPlayStateChangeListener {
        fun onPlayStateChanged(playState: Int)
    }

    /**
     * Only one listener is held: setting another replaces it, and setting null stops
     * notifications.
     */
    private var listener: OnPlayStateChangeListener? = null

    fun setOnPlayStateChangeListener(listener: OnPlayStateChangeListener?) {
        this.listener = listener
    }

    fun play(url: String, loop: Boolean, mute: Boolean) {
        // Looping and muting are applied to the MediaPlayer passed to the prepared callback,
        // because that player exists only once preparation is done.
        setOnPreparedListener { player ->
            player.isLooping = loop
            if (mute) {
                player.setVolume(0f, 0f)
            }
            listener?.onPlayStateChanged(STATE_PLAYING)
        }
        // A looping MediaPlayer does not report completion, so IDLE comes from here only when loop
        // is false.
        setOnCompletionListener { listener?.onPlayStateChanged(STATE_IDLE) }
        setOnErrorListener { _, _, _ ->
            listener?.onPlayStateChanged(STATE_ERROR)
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and does not go on to call the completion listener.
            true
        }
        setVideoURI(Uri.parse(url))
        // start() can be called before preparation ends; VideoView keeps the request and begins
        // playback once the player is ready.
        start()
    }

    override fun pause() {
        super.pause()
        // Every pause, from callers or from VideoView itself, reports IDLE to the listener.
        listener?.onPlayStateChanged(STATE_IDLE)
    }

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PLAYING = 3
    }
}
