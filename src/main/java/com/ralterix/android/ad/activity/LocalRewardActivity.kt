package com.ralterix.android.ad.activity

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.action.ClickActionHandler
import app.reward.RewardSession
import com.day.walker.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A self-served reward video. The reward is earned once the countdown ("countdown_time" seconds of
 * playing) has run out: closing then reports the video dismissed (rewarded), closing earlier
 * reports event 0 (no reward). The listener is RewardSession's.
 */
class LocalRewardActivity : AppCompatActivity() {

    /** The countdown left (seconds) and whether the video is playing. */
    class RewardViewModel : ViewModel() {
        val countdown = MutableStateFlow(0)
        var isPlaying = false
    }

    class PlayerState {
        var playingToNull = false
    }

    val viewModel: RewardViewModel by lazy { ViewModelProvider(this)[RewardViewModel::class.java] }

    lateinit var videoView: VideoView
        private set

    private val playerState = PlayerState()

    private lateinit var countdownView: TextView

    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            if (viewModel.isPlaying && viewModel.countdown.value > 0) {
                viewModel.countdown.value = viewModel.countdown.value - 1
                showCountdown()
            }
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
        if (savedInstanceState == null) {
            viewModel.countdown.value = intent.getIntExtra("countdown_time", 10)
        }
        val placeholder = findViewById<TextView>(R.id.ad_tv_ad)
        val videoUrl = intent.getStringExtra("videoUrl")
        if (!videoUrl.isNullOrEmpty()) {
            placeholder.visibility = View.GONE
            val loop = intent.getBooleanExtra("loop_player", true)
            val mute = intent.getBooleanExtra("is_mute", false)
            videoView.setOnPreparedListener { player ->
                player.isLooping = loop
                if (mute) {
                    player.setVolume(0f, 0f)
                }
                playerState.playingToNull = true
            }
            videoView.setOnErrorListener { _, _, _ ->
                playerState.playingToNull = false
                RewardSession.callback?.onEvent(-2)
                true
            }
            videoView.setVideoURI(Uri.parse(videoUrl))
            videoView.start()
        }
        val onAdClick = View.OnClickListener {
            ClickActionHandler.handle(this, intent.getStringExtra("jumpType") ?: "", intent.getStringExtra("jumpUrl") ?: "")
        }
        placeholder.setOnClickListener(onAdClick)
        videoView.setOnClickListener(onAdClick)
        findViewById<TextView>(R.id.ad_tv_close).setOnClickListener { close() }
        showCountdown()
    }

    override fun onResume() {
        super.onResume()
        viewModel.isPlaying = true
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000L)
    }

    override fun onPause() {
        super.onPause()
        viewModel.isPlaying = false
        handler.removeCallbacks(tick)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        close()
    }

    private fun showCountdown() {
        val left = viewModel.countdown.value
        countdownView.text = if (left > 0) "${left}s后可获得奖励" else "已获得奖励"
    }

    private fun close() {
        if (viewModel.countdown.value <= 0) {
            RewardSession.callback?.onDismiss()
        } else {
            RewardSession.callback?.onEvent(0)
        }
        RewardSession.callback = null
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }
}
