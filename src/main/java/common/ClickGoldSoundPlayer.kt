package common

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * The sound pool for the gold-collect click sound, created once at start.
 */
object ClickGoldSoundPlayer {

    private var soundPool: SoundPool? = null

    fun initClickGoldSound(context: Context) {
        if (soundPool != null) return
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        soundPool = SoundPool.Builder().setMaxStreams(2).setAudioAttributes(attributes).build()
    }
}
