/*
 * Keeps a user's profile (nickname, gender and several constellation-related strings) in one
 * preferences file named "editUserInfo", through the getString and setString methods inherited
 * from BasePreferences. Each property reads and writes its own key. Each getter returns a fixed
 * default when the key is absent or the lookup yields null.
 */
package com.ralterix.android.tools.widget.yunshi

class UserInfoPreference private constructor(fileName: String) : BasePreferences(fileName) {
    companion object {
        private const val KEY_CONSTELLATION_ATTR = "constellation_attr"
        private const val KEY_CONSTELLATION_DATE = "constellation_date"
        /**
         * The key really contains a double underscore, and values already saved are found only
         * under this exact spelling, so renaming it would lose them.
         */
        private const val KEY_CONSTELLATION_LIST = "constellation__list"
        private const val KEY_CONSTELLATION_MANAGER = "constellation_manager"
        private const val KEY_CONSTELLATION_NAME = "constellation_name"
        private const val KEY_GENDER = "gender"
        private const val KEY_NICK_NAME = "nick_name"

        /**
         * The constructor is private, so this lazily built object is the only route to the file;
         * NONE mode means its creation takes no lock.
         */
        val instance: UserInfoPreference by lazy(LazyThreadSafetyMode.NONE) {
            UserInfoPreference("editUserInfo")
        }
    }

    /**
     * The same default is passed to getString and repeated after the elvis operator, so a null
     * result still yields the nickname default.
     */
    var nick: String
        get() = getString(KEY_NICK_NAME, "星座传说") ?: "星座传说"
        set(name) {
            setString(KEY_NICK_NAME, name)
        }

    // A missing value falls back to "男"
    var gender: String
        get() = getString(KEY_GENDER, "男") ?: "男"
        set(gender) {
            setString(KEY_GENDER, gender)
        }

    /**
     * This property and the constellation ones after it default to an empty string, so callers
     * cannot tell an unset value from a stored empty one.
     */
    var attr: String
        get() = getString(KEY_CONSTELLATION_ATTR, "") ?: ""
        set(manage) {
            setString(KEY_CONSTELLATION_ATTR, manage)
        }

    var date: String
        get() = getString(KEY_CONSTELLATION_DATE, "") ?: ""
        set(date) {
            setString(KEY_CONSTELLATION_DATE, date)
        }

    var constellation: String
        get() = getString(KEY_CONSTELLATION_NAME, "") ?: ""
        set(name) {
            setString(KEY_CONSTELLATION_NAME, name)
        }

    var manage: String
        get() = getString(KEY_CONSTELLATION_MANAGER, "") ?: ""
        set(manage) {
            setString(KEY_CONSTELLATION_MANAGER, manage)
        }

    /**
     * The value is stored and returned as raw text and is never parsed here.
     */
    var constellationList: String
        get() = getString(KEY_CONSTELLATION_LIST, "") ?: ""
        set(json) {
            setString(KEY_CONSTELLATION_LIST, json)
        }
}
