/*
 * Shows a grid of nine red packets, loads which are already opened from the server, and lets the
 * user open each one for coins. Server status goes into the shared lotteryStatus list, and
 * changeStatus redraws the nine views from it. A tap, or the continue dialog's reward listener,
 * goes through lotteryPacket to getLotteryCoin. That method requests the coin on the IO dispatcher
 * and, on success, marks the packet opened on the main thread. The packet views must be assigned
 * in initView before any status is drawn.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LotteryRedPacketActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * One entry per packet in grid order: 0 means unopened and any other value means opened.
     * Filled from the server and updated locally when a packet opens.
     */
    private val lotteryStatus by lazy { ArrayList<Int>() }

    private val continueCoinDialog by lazy {
        LotteryContinueCoinDialog(this).apply {
            // Opens the first packet that has not been opened yet
            setRewardListener {
                // Scans in order and opens only the first entry equal to 0, so for statuses
                // [1,0,0,...] it opens packet2 with index 1. Positions past the ninth map to null
                // and are skipped. If no entry is 0, the listener does nothing.
                for ((index, status) in lotteryStatus.withIndex()) {
                    if (status == 0) {
                        val image = when (index + 1) {
                            1 -> packet1
                            2 -> packet2
                            3 -> packet3
                            4 -> packet4
                            5 -> packet5
                            6 -> packet6
                            7 -> packet7
                            8 -> packet8
                            9 -> packet9
                            else -> null
                        }
                        image?.let {
                            lotteryPacket(it, index)
                            return@setRewardListener
                        }
                    }
                }
            }
        }
    }

    private val obtainCoinDialog by lazy {
        LotteryObtainCoinDialog(this)
    }

    /**
     * True while fewer than nine packets count as opened, assuming each entry is 0 or 1. After
     * eight openings the sum is 8 and another draw is allowed; at 9 it stops.
     */
    private fun canLotteryPacket() = lotteryStatus.sum() < 9

    private fun changeStatus() {
        // Position i in the list drives the view packet(i+1); entries beyond the ninth are
        // ignored.
        for ((index, status) in lotteryStatus.withIndex()) {
            when (index + 1) {
                1 -> updatePacket(status, packet1)
                2 -> updatePacket(status, packet2)
                3 -> updatePacket(status, packet3)
                4 -> updatePacket(status, packet4)
                5 -> updatePacket(status, packet5)
                6 -> updatePacket(status, packet6)
                7 -> updatePacket(status, packet7)
                8 -> updatePacket(status, packet8)
                9 -> updatePacket(status, packet9)
            }
        }
    }

    /**
     * Counts down from the receiver to 1, calling onTick with each value and then waiting one
     * second. So 3 gives ticks 3, 2, 1 and onFinish about three seconds later. flowOn moves only
     * the emitting loop to IO; onTick and onFinish run in the collecting scope. onCompletion also
     * fires if the job is cancelled.
     */
    private fun Int.countDownCoroutines(
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = GlobalScope
    ): Job {
        return flow<Int> {
            for (i in this@countDownCoroutines downTo 1) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion {
                onFinish()
            }
            .onEach { time ->
                onTick(time)
            }
            .launchIn(scope)
    }

    /**
     * Requests the coin for one packet, sending the 1-based position, so index 4 is sent as "5". A
     * thrown exception or a code other than 200 is dropped with no change to the views or the
     * list.
     */
    private fun getLotteryCoin(index: Int, image: ImageView) {
        launch(Dispatchers.IO) {
            val result = runCatching {
                getApiLib().getLotteryPacketCoin(HashMap<String, String>().apply {
                    put("index", (index + 1).toString())
                })
            }
            result.onSuccess {
                if (it.code == 200) {
                    // View and dialog work is moved to the main thread here.
                    withContext(Dispatchers.Main) {
                        updatePacket(1, image)
                        // The bounds check covers a status list that is not loaded yet or is
                        // shorter than the grid; in that case the image still turns active.
                        if (index in lotteryStatus.indices) lotteryStatus[index] = 1
                        val coinData = it.data
                        // The check runs after this packet was marked, so opening the last packet
                        // takes the else branch.
                        if (canLotteryPacket()) {
                            continueCoinDialog.showDialog(
                                coinData.money,
                                coinData.point,
                                coinData.receivePoint
                            )
                            // The close control appears only after a three-second countdown tied
                            // to the activity lifecycle.
                            3.countDownCoroutines(
                                {},
                                {
                                    continueCoinDialog.showCloseView()
                                },
                                lifecycleScope
                            )
                        } else {
                            // The continue dialog may still be showing from the previous packet,
                            // so it is closed before the final dialog opens.
                            continueCoinDialog.dismissDialog()
                            obtainCoinDialog.showDialog(
                                coinData.money,
                                coinData.point,
                                coinData.receivePoint
                            )
                            3.countDownCoroutines(
                                {},
                                {
                                    obtainCoinDialog.showCloseView()
                                },
                                lifecycleScope
                            )
                        }

                    }

                }

            }
        }
    }

    private fun lotteryPacket(image: ImageView, index: Int) {
        getLotteryCoin(index, image)
    }

    /**
     * Status 0 shows the default image and keeps the view clickable. Any other value shows the
     * active image and disables clicks, so an opened packet cannot be drawn again.
     */
    private fun updatePacket(status: Int, image: ImageView) {
        if (status == 0) {
            image.isClickable = true
            image.setImageResource(R.drawable.img_lottery_default)
        } else {
            image.isClickable = false
            image.setImageResource(R.drawable.img_lottery_active)
        }
    }

    lateinit var packet1: ImageView
    lateinit var packet2: ImageView
    lateinit var packet3: ImageView
    lateinit var packet4: ImageView
    lateinit var packet5: ImageView
    lateinit var packet6: ImageView
    lateinit var packet7: ImageView
    lateinit var packet8: ImageView
    lateinit var packet9: ImageView

    override fun getViewModel() = BaseViewModel::class.java

    override fun getLayoutId() = R.layout.activity_lottery_red_packet

    override fun initDataObserver() {}

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(darkFront)
            init()
        }

        packet1 = findViewById<ImageView>(R.id.must_packet_1_iv)
        packet2 = findViewById<ImageView>(R.id.must_packet_2_iv)
        packet3 = findViewById<ImageView>(R.id.must_packet_3_iv)
        packet4 = findViewById<ImageView>(R.id.must_packet_4_iv)
        packet5 = findViewById<ImageView>(R.id.must_packet_5_iv)
        packet6 = findViewById<ImageView>(R.id.must_packet_6_iv)
        packet7 = findViewById<ImageView>(R.id.must_packet_7_iv)
        packet8 = findViewById<ImageView>(R.id.must_packet_8_iv)
        packet9 = findViewById<ImageView>(R.id.must_packet_9_iv)

        // Each view passes its 0-based position, matching its slot in lotteryStatus.
        packet1.clickDelay {
            lotteryPacket(packet1, 0)
        }

        packet2.clickDelay {
            lotteryPacket(packet2, 1)
        }

        packet3.clickDelay {
            lotteryPacket(packet3, 2)
        }

        packet4.clickDelay {
            lotteryPacket(packet4, 3)
        }

        packet5.clickDelay {
            lotteryPacket(packet5, 4)
        }

        packet6.clickDelay {
            lotteryPacket(packet6, 5)
        }

        packet7.clickDelay {
            lotteryPacket(packet7, 6)
        }

        packet8.clickDelay {
            lotteryPacket(packet8, 7)
        }

        packet9.clickDelay {
            lotteryPacket(packet9, 8)
        }

        findViewById<View>(R.id.must_back_any).clickDelay {
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        fetchLotteryStatus()
    }

    /**
     * Replaces the whole status list with the server's statusList and redraws every packet. On
     * failure or a non-200 code, the previous list and views stay as they are.
     */
    private fun fetchLotteryStatus() {
        launch(Dispatchers.IO) {
            val result = runCatching {
                getApiLib().getLotteryPacketStatus(HashMap<String, String>())
            }
            result.onSuccess {
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        lotteryStatus.clear()
                        lotteryStatus.addAll(it.data.statusList)
                        changeStatus()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Starts this screen with darkID stored as a boolean extra, false unless given.
         */
        fun launch(context: Context, darkID: Boolean = false) {
            val intent = Intent(context, LotteryRedPacketActivity::class.java)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

}
