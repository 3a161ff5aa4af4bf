/*
 * After two seconds, starts a test only when none is running: it sets running, drops the old
 * result, makes a fresh taskTag and runs step 1.
 */
package app.speedtest

import app.handlers.SpeedTestProgressHandler
import kotlinx.coroutines.delay
import java.util.UUID

suspend fun startTestSpeedCoroutine(
    testSpeed: TestSpeed,
    onComplete: SpeedTestProgressHandler
) {
    delay(2000L)
    if(!testSpeed.running){
        testSpeed.running=true
        testSpeed.speedResult=null
        testSpeed.taskTag= UUID.randomUUID().toString()+"_"+System.currentTimeMillis()
        testSpeed.runStep(1,onComplete)
    }
}
