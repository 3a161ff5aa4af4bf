/*
 * Works out a channel code for the app. A fixed series of device checks can pick a preset code.
 * When none matches, the installed APK is read: an entry from the signing-block map first, the
 * zip-comment path second. The result is cached in ChannelCache.sharedTag, and an absent or blank
 * result becomes "001".
 */
package app.channel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.cache.ChannelCache
import app.device.DeviceInfo
import app.provider.ChannelProvider
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.util.Arrays

    class ApkChannelReader(private val context: Context) : ChannelProvider {
        /**
         * Checks run in order and the first true one wins, so a non-empty DeviceInfo.device yields
         * "003" even if a filter would also match; DeviceInfo.ensureLoaded() runs before any field
         * is read.
         */
        override fun resolveChannel(): String {
            DeviceInfo.ensureLoaded()
            return when {
                !TextUtils.isEmpty(DeviceInfo.device) -> {
                    "003"
                }
                // Each filter result is cast to Boolean, so a non-Boolean result throws
                // ClassCastException here.
                DeviceInfo.channel001Filter.extraFilter() as Boolean -> {
                    "001"
                }
                DeviceInfo.channel002Filter.extraFilter() as Boolean -> {
                    "002"
                }
                DeviceInfo.channel004Filter.extraFilter() as Boolean -> {
                    "004"
                }
                else -> {
                    getChannel()
                }
            }
        }
        override fun getChannel(): String {
            // The APK is read only while the cache is null; once any value, even "", is stored,
            // later calls skip straight to the mapping below.
            if (ChannelCache.sharedTag == null) {
                var channel = ""
                val sourceDir: String?
                sourceDir = try {
                    // A failure reading applicationInfo is logged and leaves sourceDir null.
                    context.applicationInfo?.sourceDir
                } catch (t: Throwable) {
                    t.printStackTrace()
                    null
                }
                val destApk = File(sourceDir)
                println("try to read channel info from apk : ${destApk.absolutePath}")
                // If the file is missing, channel stays "" and the zip-comment path below runs.
                if (destApk.exists() && destApk.isFile) {
                    val idValueMap = try {
                        o6.d.a(o6.d.b(destApk))
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    } catch (e: p6.b_2) {
                        println("APK : " + destApk.absolutePath + " not have apk signature block")
                        null
                    }
                    println("getByteBufferValueById , destApk " + destApk.absolutePath + " IdValueMap = " + idValueMap)
                    // id of the channel entry in the APK signing block
                    val configBlockBuffer = idValueMap?.get(-2012129793) as ByteBuffer?
                    println("getByteValueById , id = -2012129793 , value = $configBlockBuffer")
                    // Only the window between position and limit is copied, shifted by
                    // arrayOffset; e.g. offset 0, position 4, limit 10 copies the 6 bytes at
                    // indices 4 to 9.
                    val configBlockBytes = if (configBlockBuffer != null) {
                        Arrays.copyOfRange(
                            configBlockBuffer.array(),
                            configBlockBuffer.position() + configBlockBuffer.arrayOffset(),
                            configBlockBuffer.limit() + configBlockBuffer.arrayOffset()
                        )
                    } else {
                        null
                    }
                    channel = try {
                        if (configBlockBytes != null && configBlockBytes.isNotEmpty()) {
                            // The bytes are decoded as UTF-8 and trimmed, so an empty or
                            // whitespace-only entry gives "" and triggers the zip-comment path.
                            String(configBlockBytes, Charsets.UTF_8).trim()
                        } else {
                            ""
                        }
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        ""
                    }
                }
                Log.i("ChannelReaderUtil", "getChannelByV2 , channel = $channel")
                // Runs only when the first source gave nothing; any exception from o6.c.a is
                // swallowed and yields "".
                if (channel.isEmpty()) {
                    var sourceDir: String? = null
                    try {
                        sourceDir = context.applicationInfo?.sourceDir
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    val destApk = File(sourceDir)
                    channel = try {
                        o6.c.a(destApk)
                    } catch (e: Exception) {
                        println("APK : " + destApk.absolutePath + " not have channel info from Zip Comment")
                        ""
                    }
                    Log.i("ChannelReaderUtil", "getChannelByV1 , channel = $channel")
                }
                // Stored even when empty, so a failed lookup is not retried.
                ChannelCache.sharedTag = channel
            }
            val channel = ChannelCache.sharedTag
            // Null and blank both map to "001", the same code the first filter branch returns.
            return when {
                channel == null -> "001"
                channel.isBlank() -> "001"
                else -> channel
            }
        }
    }
