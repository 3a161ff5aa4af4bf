/*
 * Gathers unrelated helpers behind one class: a slide-in animator, empty ad video callbacks, a
 * concurrent map factory and, in the companion, array copying and slicing, sRGB color blending,
 * draining a channel into a flow collector, system property parsing and a one-time launch report.
 * The launch report relies on companion state shared across calls: launchSent limits it to a
 * single run, and logConfig switches debug logging and supplies an optional id provider.
 * sendLaunchEvent builds the common report parameters once into ReportEvent.commonParams, then
 * sends a launch_app event and either flushes the event sender or schedules a delayed LaunchTask.
 */
package com.google.gson.internal

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.animation.AnimatorProvider
import app.dialog.AppConfig2
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import config.LogConfig
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Arrays
import java.util.Collections
import java.util.Timer
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.pow
import marker.EndSlideMarker
import org.json.JSONArray
import org.json.JSONObject
import sdk.convert.base.core.client.ClientConfig
import sdk.convert.base.core.client.ClientFactory
import sdk.convert.base.core.client.ConvertClient
import sdk.convert.base.core.config.options.ClientOptions
import sdk.convert.report.core.device.ClickIdHelper
import sdk.convert.report.core.device.DeviceIds
import sdk.convert.report.core.device.UniqueIdHelper
import sdk.convert.report.core.event.EventSender
import sdk.convert.report.core.event.InitTask
import sdk.convert.report.core.event.LaunchTask
import sdk.convert.report.core.event.ReportEvent
import x7.u0_2

class AppHelper : ObjectConstructor<Any>, NativeExpressMediaListener, AnimatorProvider, EndSlideMarker {

    /**
     * Slides the view in from the right: translationX starts one root-view width off screen and
     * eases to 0 over 400 ms, and the DecelerateInterpolator factor of 1.8 makes the slowdown
     * stronger than the default factor of 1. Despite its name, heightDelta holds a width.
     */
    override fun createAnimators(view: View): Array<Animator> {
        val heightDelta = view.rootView.width.toFloat()
        val enterAnimator = ObjectAnimator.ofFloat(view, "translationX", heightDelta, 0f)
        enterAnimator.duration = 400
        enterAnimator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(enterAnimator)
    }

    /**
     * All ad video lifecycle callbacks are empty, so no playback event has any effect through this
     * class.
     */
    override fun onVideoPageOpen(view: NativeExpressADView) {
    }

    override fun onVideoPageClose(view: NativeExpressADView) {
    }

    override fun onVideoLoading(view: NativeExpressADView) {
    }

    override fun onVideoError(view: NativeExpressADView, p1: AdError) {
    }

    override fun onVideoInit(view: NativeExpressADView) {
    }

    override fun onVideoCached(view: NativeExpressADView) {
    }

    override fun onVideoStart(view: NativeExpressADView) {
    }

    override fun onVideoComplete(view: NativeExpressADView) {
    }

    override fun onVideoPause(view: NativeExpressADView) {
    }

    override fun onVideoReady(view: NativeExpressADView, p1: Long) {
    }

    /**
     * Each call returns a new, empty ConcurrentHashMap; although the declared type allows nulls,
     * that map rejects null keys and values with a NullPointerException.
     */
    override fun construct(): MutableMap<Any?, Any?> {
        return ConcurrentHashMap()
    }

    companion object {

        /**
         * Decodes one sRGB channel in 0..1 to linear light with the standard sRGB curve: values up
         * to 0.04045 are divided by 12.92, higher ones use ((c + 0.055) / 1.055)^2.4. Example: 0.5
         * gives about 0.214.
         */
        @JvmStatic
        fun srgbToLinear(c: Float): Float {
            return if (c <= 0.04045f) c / 12.92f else ((c + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316)
                .toFloat()
        }

        /**
         * Inverse of srgbToLinear: linear values up to 0.0031308 are multiplied by 12.92, higher
         * ones use 1.055 * c^(1/2.4) - 0.055, the exponent being 1/2.4 in double form. Example:
         * 0.214 maps back to about 0.5.
         */
        @JvmStatic
        fun linearToSrgb(c: Float): Float {
            return if (c <= 0.0031308f) c * 12.92f else (1.055f * c.toDouble().pow(0.4166666567325592) - 0.055f)
                .toFloat()
        }

        /**
         * Once true, sendLaunchEvent only logs and returns; it is set before the parameters are
         * built, so a failed build still counts as sent.
         */
        @JvmField
        var launchSent = false
        /**
         * Shared by sendLaunchEvent as the switch for its debug logs and as the holder of the
         * optional idProvider used for open_udid.
         */
        @JvmField
        var logConfig: LogConfig = LogConfig()
        @JvmField
        var launchTime = -1L

        /**
         * Wraps the array in a fixed-size list view backed by it, so writes through the list
         * change the array and adding or removing elements throws.
         */
        @JvmStatic
        fun <T> asList2(array: Array<T>): List<T> {
            return array.asList()
        }

        /**
         * Copies source[startIndex until endIndex] into destination starting at index size,
         * despite its name; e.g. size 2, startIndex 1, endIndex 4 copies three elements into
         * destination[2..4]. System.arraycopy throws if either range is out of bounds and handles
         * overlap when source and destination are the same array.
         */
        @JvmStatic
        fun <T> copyInto(
            size: Int, startIndex: Int, endIndex: Int,
            source: Array<T>, destination: Array<T>
        ) {
            System.arraycopy(source, startIndex, destination, size, endIndex - startIndex)
        }


        /**
         * Byte version of copyInto with a different parameter order: size is again the destination
         * offset, and endIndex - startIndex bytes are copied.
         */
        @JvmStatic
        fun copyBytesInto(source: ByteArray, size: Int, startIndex: Int, destination: ByteArray, endIndex: Int) {
            System.arraycopy(source, startIndex, destination, size, endIndex - startIndex);
        }

        /**
         * Returns a new array holding source[size until endIndex], size being the start index
         * here. The check rejects an endIndex past the length, which copyOfRange alone would
         * accept by padding with zeros; a start after endIndex still throws from copyOfRange.
         */
        @JvmStatic
        fun sliceBytes(size: Int, endIndex: Int, source: ByteArray): ByteArray {
            checkToIndex(endIndex, source.size);
            return Arrays.copyOfRange(source, size, endIndex)
        }

        /**
         * Object-array version of sliceBytes, with start as the first index and size as the
         * exclusive end; e.g. start 1, size 3 on a five-element array returns elements 1 and 2.
         */
        @JvmStatic
        fun <T> sliceArray(source: Array<T?>, start: Int, size: Int): Array<T?> {
            checkToIndex(size, source.size)
            return Arrays.copyOfRange(source, start, size)
        }

        /**
         * Only the upper bound is checked, and toIndex equal to size passes because the end index
         * is exclusive.
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Scales dp by the screen density and adds 0.5 before truncating, which rounds to nearest
         * for non-negative results; e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
         */
        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int {
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * Emits every element received from the channel into the collector until the channel
         * closes, suspending on each receive and emit. With cancelConsumed true the channel is
         * cancelled on both normal and failed completion; with false it is left open for other
         * readers.
         */
        @JvmStatic
        suspend fun <T> collectFlow(flow: FlowCollector<T>, channel: ReceiveChannel<T>, cancelConsumed: Boolean) {
            // a collector that carries a failure rethrows it before anything is received
            if (flow is u0_2) throw flow.a
            try {
                for (element in channel) {
                    flow.emit(element)
                }
            } catch (e: Throwable) {
                // A failure that is not already a CancellationException is wrapped with the
                // original as its cause, because channel cancel takes a CancellationException; the
                // original error is rethrown either way, so the caller sees it and not the
                // wrapper.
                if (cancelConsumed) {
                    val cause = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(e) }
                    channel.cancel(cause)
                }
                throw e
            }
            // Reached only after the loop ends because the channel closed, so cancel here just
            // releases a channel the caller asked to consume.
            if (cancelConsumed) channel.cancel()
        }

        /**
         * Mixes two ARGB colors by ratio and returns an endpoint directly when both colors match
         * or ratio is at or beyond 0 or 1. Red, green and blue are decoded to linear light before
         * being combined through a_2.a and re-encoded afterwards, while alpha is combined as is.
         */
        @JvmStatic
        fun blendColors(ratio: Float, start: Int, end: Int): Int {
            if (start == end) {
                return start;
            }
            if (ratio <= 0.0f) {
                return start;
            }
            if (ratio >= 1.0f) {
                return end;
            }
            val alpha1 = Color.alpha(start) / 255.0f
            val r1 = srgbToLinear(Color.red(start) / 255.0f)
            val g1 = srgbToLinear(Color.green(start) / 255.0f)
            val b1 = srgbToLinear(Color.blue(start) / 255.0f)
            val alpha2 = Color.alpha(end) / 255.0f
            val r2 = srgbToLinear(Color.red(end) / 255.0f)
            val g2 = srgbToLinear(Color.green(end) / 255.0f)
            val b2 = srgbToLinear(Color.blue(end) / 255.0f)
            val alpha3 = androidx.appcompat.graphics.drawable.a_2.a(alpha2, alpha1, ratio, alpha1)
            val r3 = androidx.appcompat.graphics.drawable.a_2.a(r2, r1, ratio, r1)
            val g3 = androidx.appcompat.graphics.drawable.a_2.a(g2, g1, ratio, g1)
            val b3 = androidx.appcompat.graphics.drawable.a_2.a(b2, b1, ratio, b1)
            // Each result is scaled by 255, rounded and packed one byte per channel: alpha shifted
            // by 24, red by 16, green by 8 and blue in the lowest byte, so alpha 255 with red 128
            // fills the top two bytes as 0xFF80.
            return (Math.round(alpha3 * 255.0f) shl 24) or
                    (Math.round(linearToSrgb(r3) * 255.0f) shl 16) or
                    (Math.round(linearToSrgb(g3) * 255.0f) shl 8) or
                    Math.round(linearToSrgb(b3) * 255.0f);
        }

        /**
         * Sets array[fromIndex until toIndex] to element; Arrays.fill throws when fromIndex
         * exceeds toIndex or either index lies outside the array.
         */
        @JvmStatic
        fun fillRange(element: Any?, array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            Arrays.fill(array, fromIndex, toIndex, element)
        }

        /**
         * Passes the whole range, so an empty array is left unchanged without error.
         */
        @JvmStatic
        fun fillArray(array: Array<Any?>, element: Any?) {
            fillRange(element, array, 0, array.size)
        }

        /**
         * True only when the package name is one of four fixed names and AppConfig2.channel is one
         * of two fixed values; both conditions must hold.
         */
        @JvmStatic
        fun isTargetApp(context: Context): Boolean {
            return (context.packageName == "com.example.appone" || context.packageName == "com.example.apptwo"
                    || context.packageName == "com.example.appthree" || context.packageName == "com.example.appfour") &&
                    (AppConfig2.channel == "003" || AppConfig2.channel == "004")
        }

        /**
         * Sends the launch_app event at most once while launchSent stays true. On the first call
         * it fills ReportEvent.commonParams, unless already set, from the client's base params
         * plus device, app, click id, IPv6 and oaid fields; any exception in that build is logged
         * and leaves commonParams unset.
         */
        @JvmStatic
        fun sendLaunchEvent(mContext: Context) {
            if (launchSent) {
                if (logConfig.logEnabled) Log.d("Convert:BDConvert", "already sendLaunchEvent")
                return
            }
            launchSent = true
            if (logConfig.logEnabled) Log.d("Convert:BDConvert", "sendLaunchEvent")
            // Everything below, including the InitTask thread, is given the application context
            // rather than the caller's context.
            val appContext: Context = mContext.getApplicationContext()
            if (ReportEvent.commonParams == null) {
                try {
                    val bdConvert: ConvertClient =
                        ClientFactory.instance.create(appContext, ClientConfig(ClientOptions(), true))
                    ReportEvent.startTime = System.currentTimeMillis()
                    // InitTask runs on a new thread of its own, so this method continues without
                    // waiting for it.
                    Thread(InitTask(appContext)).start()
                    val appPackageName = appContext.packageName
                    // getApplicationInfo throws NameNotFoundException for an unknown package, and
                    // a null metaData makes the getString call throw; both end up in the outer
                    // catch and abort the whole parameter build.
                    val appInfo = appContext.packageManager.getApplicationInfo(
                        appPackageName,
                        PackageManager.GET_META_DATA
                    )
                    val sdkVersion =
                        appInfo.metaData.getString("hume_convert.AppConvert.sdk.version")
                    // open_udid is taken in order from the cached DeviceIds value, then the
                    // logConfig id provider (a null result becomes an empty string), then the
                    // system ANDROID_ID; a failure here is swallowed and keeps the earlier value.
                    var openUdid = DeviceIds.openUdid
                    if (TextUtils.isEmpty(openUdid)) {
                        try {
                            val provider = logConfig.idProvider
                            openUdid =
                                if (provider != null) provider.getId() ?: ""
                                else Settings.Secure.getString(
                                    appContext.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                )
                            DeviceIds.openUdid = openUdid
                        } catch (e: Exception) {
                        }
                    }

                    val uniqueId = UniqueIdHelper.instance.fetch(appContext)
                    // A base params value that is not a JSONObject throws ClassCastException,
                    // which the outer catch handles.
                    val params: JSONObject = bdConvert.baseParams.value as JSONObject

                    val params_common = ClickIdHelper.instance.fetch(appContext)
                    if (logConfig.logEnabled) Log.d("Convert:Event", "click_id fetch")
                    // Missing click id fields are written as empty strings, so each key is present
                    // in the params; the source is written by its name.
                    params.put("click_id", if (null != params_common.clickId) params_common.clickId else "")
                    params.put(
                        "click_id_source",
                        if (null != params_common.source) params_common.source!!.name else ""
                    )
                    params.put(
                        "click_id_nature",
                        if (null != params_common.nature) params_common.nature else ""
                    )
                    // Device and OS fields come from Build; os_version is the API level as a
                    // string, e.g. "33".
                    params.put("model", Build.MODEL)
                    params.put("device_brand", Build.BRAND)
                    params.put("os_version", "${Build.VERSION.SDK_INT}")
                    params.put("os_name", "android")
                    params.put("sdk_version", sdkVersion)
                    params.put(
                        "app_channel",
                        if (null != params_common.channel) params_common.channel else ""
                    ) // app渠道信息
                    params.put("app_package", appPackageName)
                    // The version lookup has its own catch, so a missing package entry drops only
                    // app_version and app_install_time instead of the whole build; install time is
                    // written as epoch milliseconds in string form.
                    try {
                        val packageManager = appContext.packageManager
                        val packInfo =
                            packageManager.getPackageInfo(appContext.packageName, 0)
                        params.put("app_version", packInfo.versionName)
                        params.put(
                            "app_install_time",
                            packInfo.firstInstallTime.toString()
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        // can't retrieve app version name
                    }

                    params.put("open_udid", openUdid)
                    // uniqueId!! throws if the helper returned null, ending the build through the
                    // outer catch.
                    params.put("app_unique_id_source", uniqueId!!.source)
                    params.put("app_unique_id", uniqueId.value)
                    // Maps each network interface name to an array of its IPv6 address strings,
                    // and interfaces without IPv6 get an empty array. Any error, including
                    // getNetworkInterfaces returning null, yields "{}". The result is stored as a
                    // string, not as a nested object.
                    var ipv6StringList: String = try {
                        val json = JSONObject()
                        val interfaces = ArrayList<NetworkInterface>(
                            Collections.list(NetworkInterface.getNetworkInterfaces())
                        )
                        for (intf in interfaces) {
                            val addrs = ArrayList<InetAddress>(Collections.list(intf.getInetAddresses()))
                            val addrsJson = JSONArray()
                            for (addr in addrs) {
                                if (addr is Inet6Address) {
                                    addrsJson.put(addr.getHostAddress())
                                }
                            }
                            json.put(intf.name, addrsJson)
                        }
                        json.toString()
                    } catch (e: Exception) {
                        // ignore
                        "{}"
                    }
                    params.put("ipv6", ipv6StringList)

                    params.put("oaid", ReportEvent.oaid)

                    params.put("u_t", JSONObject())
                    // Assigned only after every field above succeeded, so a failure anywhere in
                    // the build leaves commonParams null.
                    ReportEvent.commonParams = params
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errMsg = "create common params failed" + e.message
                    if (logConfig.logEnabled) Log.d("Convert:Event", errMsg)
                }
            }
            // From here on commonParams is never null, at worst an empty object, so the launch
            // event is sent even when the build failed.
            if (ReportEvent.commonParams == null) {
                ReportEvent.commonParams = JSONObject()
            }
            val launchEvent = ReportEvent("launch_app")
            launchEvent.type = "3"
            launchEvent.extra = null
            launchEvent.send("Convert:EventReporterV3")
            val sendEventBus = EventSender.instance
            // When ReportEvent.readyTime differs from -1 the sender is flushed at once; otherwise
            // a LaunchTask runs once after 500 ms on a new Timer thread.
            if (ReportEvent.readyTime != -1L) {
                sendEventBus.flush()
            } else {
                val sendLaunchTask = LaunchTask()
                Timer().schedule(sendLaunchTask, 500)
            }
        }

        /**
         * Reads a system property as a Long: a missing property, or one blocked by a
         * SecurityException, gives default without any range check, while text that is not a
         * decimal long or a value outside min..max inclusive throws IllegalStateException.
         * Example: "abc" throws, and "5" with range 1..10 returns 5.
         */
        @JvmStatic
        fun getLongProperty(name: String, default: Long, min: Long, max: Long): Long {
            val property = try {
                System.getProperty(name)
            } catch (e: SecurityException) {
                null
            } ?: return default;

            val value = property.toLongOrNull()
                ?: throw IllegalStateException("System property '$name' has unrecognized value '$property'")

            if (!((min <= value) && (value <= max))) {
                throw IllegalStateException("System property '$name' should be in range $min..$max, but is '$value'")
            }

            return value;
        }

        /**
         * Int wrapper over getLongProperty whose range defaults to 1..Int.MAX_VALUE; since the
         * Long is checked against Int bounds first, toInt never truncates.
         */
        @JvmStatic
        public fun getIntProperty(name: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int {
            return getLongProperty(name, default.toLong(), min.toLong(), max.toLong()).toInt()
        }
    }
}
