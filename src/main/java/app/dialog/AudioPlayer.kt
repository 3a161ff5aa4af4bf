/*
 * One shared audio player slot, reached through instance, holding a media player and a prepared
 * flag that any caller may set.
 */
package app.dialog

import android.media.MediaPlayer

class AudioPlayer {



    var player: MediaPlayer? = null
        set
    var prepared: Boolean = false
        set

    companion object {
        @JvmField
        val instance: AudioPlayer = Holder.holder
    }

    // keeps the single shared instance
    object Holder {
        @JvmField
        val holder = AudioPlayer()
    }

}
