/*
 * Holds one static raw HashMap shared by every caller, plus a per-instance SharedPreferences
 * reference that starts out null.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.util.HashMap;

@SuppressLint("ApplySharedPref")
public final class PrefsCache {
    public static final HashMap cache = new HashMap<>();

    public SharedPreferences prefs;

}
