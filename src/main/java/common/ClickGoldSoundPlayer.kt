/*
 * Holds one lazily built SoundPool with the gold chime; initClickGoldSound must run before play
 * makes any sound.
 */
package common

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.day.walker.R

/**
 * The short chime played when gold is collected: loaded into a sound pool once at start, played
 * by play().
 */
object ClickGoldSoundPlayer {

    private var soundPool: SoundPool? = null
    private var soundId = 0

    fun initClickGoldSound(context: Context) {
        // Later calls keep the first pool and sound id.
        if (soundPool != null) return
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val pool = SoundPool.Builder().setMaxStreams(2).setAudioAttributes(attributes).build()
        // SoundPool loads asynchronously, so a play right after this may be silent.
        soundId = pool.load(context, R.raw.click_gold, 1)
        soundPool = pool
    }

    fun play() {
        // Full volume on both channels, priority 1, no loop and normal rate; does nothing before
        // init.
        soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
    }
}
