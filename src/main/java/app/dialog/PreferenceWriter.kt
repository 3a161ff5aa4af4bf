/*
 * Writes single values to shared preferences, using the key as both the preference file name and
 * the entry name; apply saves asynchronously.
 */
package app.dialog

import android.content.Context

object PreferenceWriter {

    @JvmStatic
    fun saveString(context: Context, k: String?, v: String?) {
        val sp = context.getSharedPreferences(k, 0)
        val e = sp.edit()
        e.putString(k, v)
        e.apply()
    }

    @JvmStatic
    fun saveInt(context: Context, v: Int, k: String?) {
        val sp = context.getSharedPreferences(k, 0)
        val e = sp.edit()
        e.putInt(k, v)
        e.apply()
    }
}
