/*
 * Marks the given audio player as prepared once its media player reports readiness.
 */
package app.dialog

import android.media.MediaPlayer

class PlayerPreparedListener : MediaPlayer.OnPreparedListener {
    private val audioPlayer : AudioPlayer

    constructor(player: AudioPlayer) {
        audioPlayer = player
    }

    override fun onPrepared(media: MediaPlayer) {
        audioPlayer.prepared = true
    }
}
