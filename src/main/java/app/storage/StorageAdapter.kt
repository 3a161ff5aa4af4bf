/*
 * Implements StorageSource over one private SharedPreferences file. Every put applies through its
 * own editor, and every get returns the given default when the key is absent.
 */
package app.storage

import android.content.Context
import app.source.StorageSource

/**
 * Keeps the ad layer's values in one SharedPreferences file, "ad_local_cache".
 */
class StorageAdapter(context: Context) : StorageSource {

    /**
     * Opened once at construction under a fixed file name, so every instance reads and writes the
     * same stored values.
     */
    private val prefs = context.getSharedPreferences("ad_local_cache", Context.MODE_PRIVATE)

    /**
     * The platform declares getString's result nullable; the elvis turns any null into defValue,
     * so the non-null return type holds.
     */
    override fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    override fun putString(key: String, value: String) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a get
        // right after sees the new value.
        prefs.edit().putString(key, value).apply()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    override fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
