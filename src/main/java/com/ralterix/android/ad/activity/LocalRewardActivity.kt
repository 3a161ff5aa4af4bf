/*
 * The countdown lives in a ViewModel, so it survives recreation. A main-looper Runnable counts it
 * down once a second, only while the screen is resumed. onResume starts the ticks, and onPause
 * stops them and clears isPlaying. The close button and back both go through close(), which
 * reports to RewardAdHolder.instance by the seconds left, then drops it. playerState() and
 * videoView are public for the helpers given this activity.
 */
package com.ralterix.android.ad.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ad.ClickListener
import app.ad.PlayStateListener
import app.player.PlayerView
import app.rewardad.RewardAdHolder
import com.day.walker.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A self-served reward video. The reward is earned once the countdown ("countdown_time" seconds of
 * playing) has run out: closing then reports the video dismissed (rewarded), closing earlier
 * reports event 0 (no reward). The listener is RewardAdHolder's.
 */
class LocalRewardActivity : AppCompatActivity() {

    /** The countdown left (seconds) and whether the video is playing. */
    class RewardViewModel : ViewModel() {
        /**
         * Seconds left before the reward. A value of 0 or below means it has been earned.
         */
        val countdown = MutableStateFlow(0)
        /**
         * Set in onResume and cleared in onPause; tick counts down only while it is true.
         */
        var isPlaying = false
    }

    class PlayerState {
        var playingToNull = false
    }

    val viewModel: RewardViewModel by lazy { ViewModelProvider(this)[RewardViewModel::class.java] }

    lateinit var videoView: PlayerView
        private set

    private val playerState = PlayerState()

    private lateinit var countdownView: TextView

    /**
     * Bound to the main looper, so tick runs on the UI thread and can update countdownView.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            // With the default of 10, ten ticks of playing bring the value to 0, and the text
            // switches to the reward-earned line.
            if (viewModel.isPlaying && viewModel.countdown.value > 0) {
                viewModel.countdown.value = viewModel.countdown.value - 1
                showCountdown()
            }
            // Reschedules only while time is left; at 0 the loop ends by itself.
            if (viewModel.countdown.value > 0) {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    fun playerState(): PlayerState = playerState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ad_activity_local_reward)
        videoView = findViewById(R.id.ad_video_view)
        countdownView = findViewById(R.id.ad_tv_countdown)
        // Set only on first creation. After a recreation the ViewModel already holds the remaining
        // seconds. The extra defaults to 10.
        if (savedInstanceState == null) {
            viewModel.countdown.value = intent.getIntExtra("countdown_time", 10)
        }
        val placeholder = findViewById<TextView>(R.id.ad_tv_ad)
        val videoUrl = intent.getStringExtra("videoUrl")
        // Without a video URL the placeholder stays visible, and the countdown still runs.
        if (!videoUrl.isNullOrEmpty()) {
            placeholder.visibility = View.GONE
            videoView.setOnPlayStateChangeListener(PlayStateListener(this))
            videoView.play(
                videoUrl,
                intent.getBooleanExtra("loop_player", true),
                intent.getBooleanExtra("is_mute", false)
            )
        }
        // One listener serves both the placeholder and the video, so either area opens the same
        // jump target.
        val onAdClick = ClickListener(0, this, intent.getStringExtra("jumpType"), intent.getStringExtra("jumpUrl"))
        placeholder.setOnClickListener(onAdClick)
        videoView.setOnClickListener(onAdClick)
        findViewById<TextView>(R.id.ad_tv_close).setOnClickListener { close() }
        showCountdown()
    }

    override fun onResume() {
        super.onResume()
        viewModel.isPlaying = true
        // Removing first keeps repeated resumes from doubling the ticks. The first decrement comes
        // one second after resume.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000L)
    }

    override fun onPause() {
        super.onPause()
        viewModel.isPlaying = false
        // Stopping the ticks here means time spent in the background never counts toward the
        // reward.
        handler.removeCallbacks(tick)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is routed through close(), so leaving this way is reported the same as the close
        // button.
        close()
    }

    private fun showCountdown() {
        val left = viewModel.countdown.value
        countdownView.text = if (left > 0) "${left}s后可获得奖励" else "已获得奖励"
    }

    private fun close() {
        // For example, closing with 3 seconds left takes the else branch. A null holder instance
        // reports nothing.
        if (viewModel.countdown.value <= 0) {
            RewardAdHolder.instance?.onDismiss()
        } else {
            RewardAdHolder.instance?.onEvent(0)
        }
        // Cleared after reporting, so the listener hears from this screen only once.
        RewardAdHolder.instance = null
        finish()
    }

    override fun onDestroy() {
        // Drops any pending tick, so it never runs after the views are gone.
        handler.removeCallbacks(tick)
        super.onDestroy()
    }
}
