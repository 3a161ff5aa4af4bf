/*
 * Wraps one MMKV store, opened by id, behind the IPreferences get/set interface, so each setter
 * encodes a value under its key and each getter decodes it back. The companion init sets the MMKV
 * root directory and must run before any instance is built, because the mmkv field opens its store
 * during construction. Getters take an optional default: when one is given it is passed to MMKV,
 * otherwise the one-argument decode is used and MMKV supplies its own fallback.
 */
package com.ralterix.android.tools.widget.yunshi

import android.app.Application
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

open class BasePreferences(preferenceId: String) : IPreferences {

    private val mmkv: MMKV = MMKV.mmkvWithID(preferenceId)

    override fun containsKey(key: String): Boolean {
        return mmkv.containsKey(key)
    }

    override fun getFloat(key: String, default: Float?): Float? {
        // With a default, MMKV returns it for a missing key; with a null default the let is
        // skipped and the elvis falls through to decodeFloat(key). getLong, getDouble, getInt and
        // getBoolean follow the same pattern.
        return default?.let { mmkv.decodeFloat(key, it) } ?: mmkv.decodeFloat(key)
    }

    override fun setFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    override fun getByteArray(key: String, default: ByteArray?): ByteArray? {
        return if (default != null) {
            // If decoding with the given default yields null, a second decode with a null default
            // is tried; getString and getStringSet have the same shape.
            mmkv.decodeBytes(key, default) ?: mmkv.decodeBytes(key, null)
        } else mmkv.decodeBytes(key, null)
    }

    override fun setByteArray(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    override fun getString(key: String, default: String?): String? {
        return if (default != null) {
            mmkv.decodeString(key, default) ?: mmkv.decodeString(key)
        } else mmkv.decodeString(key)
    }

    override fun setString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun removeValueForKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    override fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? {
        return mmkv.decodeParcelable(key, tClass)
    }

    override fun setParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    override fun getLong(key: String, default: Long?): Long? {
        return default?.let { mmkv.decodeLong(key, it) } ?: mmkv.decodeLong(key)
    }

    override fun setLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun getStringSet(key: String, default: MutableSet<String>?): MutableSet<String>? {
        return if (default != null) {
            mmkv.decodeStringSet(key, default) ?: mmkv.decodeStringSet(key, null)
        } else mmkv.decodeStringSet(key, null)
    }

    override fun setStringSet(key: String, value: MutableSet<String>) {
        mmkv.encode(key, value)
    }

    override fun getDouble(key: String, default: Double?): Double? {
        return default?.let { mmkv.decodeDouble(key, it) } ?: mmkv.decodeDouble(key)
    }

    override fun setDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    override fun getInt(key: String, default: Int?): Int? {
        return default?.let { mmkv.decodeInt(key, it) } ?: mmkv.decodeInt(key)
    }

    override fun setInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun getBoolean(key: String, default: Boolean?): Boolean? {
        return default?.let { mmkv.decodeBool(key, it) } ?: mmkv.decodeBool(key)
    }

    override fun setBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    companion object {
        fun init(application: Application) {
            // Store files go to an mmkv folder inside the app's files directory, so every
            // preferenceId becomes a store in that folder; logging is set to info level.
            MMKV.initialize(application, application.filesDir.absolutePath + "/mmkv", MMKVLogLevel.LevelInfo)
        }
    }
}
