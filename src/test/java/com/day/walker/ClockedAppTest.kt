package com.day.walker

import org.junit.Before
import stub.server.StubServer
import java.io.File
import java.nio.file.Path
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.Random

/**
 * AppTest whose stand-in server reads a clock the test moves (the day rules of the games: sport
 * timers, race days, refills), restarted fresh before each test on the same port.
 */
abstract class ClockedAppTest : AppTest() {

    /** The server's clock; [advance] moves it on. */
    class MovableClock(private var now: Instant = Instant.now()) : Clock() {
        override fun getZone(): ZoneId = ZoneId.systemDefault()
        override fun withZone(zone: ZoneId): Clock = this
        override fun instant(): Instant = now
        fun advance(by: Duration) {
            now = now.plus(by)
        }
    }

    val clock = MovableClock()

    @Before
    fun restartServerOnClock() {
        val port = Regex("""host=http://127\.0\.0\.1:(\d+)/""")
            .find(File("src/main/assets/host.properties").readText())!!.groupValues[1].toInt()
        server.stop()
        server = StubServer(StubServer.DEFAULT_REQUEST_KEY, Path.of("stubs", "server", "data"), clock, Random(7))
        server.start(port)
    }
}
