/*
 * Runs one of two actions, chosen by specializedVarLoad. For 0, it formats a MainFragment's
 * leftTime seconds as a zero-padded mm:ss label, restarts use-time tracking on each tick while
 * time remains, and once time is out shows a final message and cancels both the TimerTask payload
 * and the fragment's countDownTimer. Any other value forwards owner and payload to b_2.a.
 */
package app.ui.actions

import android.os.IBinder
import app.speedtest.UseTimeTracker
import com.jallenia.walke.ui.fragment.MainFragment
import com.hihonor.ads.identifier.b_2
import java.util.TimerTask

class CountdownTask(val specializedVarLoad:Int, val owner:Any, val payload:Any): Runnable {


 override  fun run() {

          when(specializedVarLoad){
              0 -> {
                      val delegate = owner as MainFragment
                      val task = payload as TimerTask
                      if (delegate.leftTime > 0) {
                          // With leftTime 125, minutes is "2" and seconds is "5", which the
                          // padding below turns into "02:05".
                          var minutes = (delegate.leftTime / 60).toString()
                          var seconds = (delegate.leftTime % 60).toString()
                          minutes = if(minutes.length == 1) "0".plus(minutes) else  minutes
                          seconds = if(seconds.length == 1) "0".plus(seconds) else seconds
                          val countdownText = "新用户权益：${minutes}:${seconds}可提现0.3元"
                          delegate.tv_timer.text = countdownText

                          // Saves the use time and then restarts timing, so each tick records one
                          // interval.
                          UseTimeTracker.saveUseTime()
                          UseTimeTracker.startTiming()
                      } else {
                          // 倒计时结束，执行相应逻辑
                          delegate.tv_timer.text = "快绑定微信去提现0.3元吧！"
                          // Both the TimerTask and the fragment's countDownTimer are cancelled so
                          // that no further ticks are scheduled.
                          task.cancel()
                          delegate.countDownTimer?.cancel()
                      }
                      // The decrement runs on both branches, so after the end message leftTime
                      // goes below zero and any later tick takes the else branch again.
                      delegate.leftTime--
                  }

              else ->  b_2.a(owner as b_2, payload as IBinder)

          }


 }
}
