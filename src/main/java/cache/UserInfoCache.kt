/*
 * Keeps the current user in memory and in SharedPreferences as Gson JSON, and stores the request
 * token in a separate preferences file while also passing it to Tools. Reads check memory first
 * and fall back to parsing the stored JSON; saves update memory and disk together. The JSON
 * getters all return the same stored string.
 */
package cache

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.base.data.bean.UserBean
import com.ralterix.android.tools.common.Tools

/**
 * The signed-in (or tourist) user: the UserBean as JSON in the "user_info_bean_json" preferences,
 * with userBean as its in-memory copy, and the request token beside it.
 */
object UserInfoCache {

    /**
     * Each file name is also the single key used inside that file.
     */
    private const val USER_FILE = "user_info_bean_json"
    private const val TOKEN_FILE = "user_token"

    /**
     * A named TypeToken subclass carries the full UserBean type to Gson.
     */
    class UserBeanTypeToken : TypeToken<UserBean>()

    /** The user last read or saved; null until then. */
    @JvmField
    var userBean: UserBean? = null

    /** The stored user JSON, "" when nobody is saved. */
    @JvmStatic
    fun userInfoJson(context: Context): String =
        context.getSharedPreferences(USER_FILE, 0).getString(USER_FILE, "") ?: ""

    @JvmStatic
    fun getInfo(context: Context): String = userInfoJson(context)

    /** The saved user, or an empty UserBean when nobody is saved. */
    @JvmStatic
    fun getUserInfo(context: Context): UserBean {
        // Once the bean is loaded or saved it is returned as is, so JSON written to the file by
        // other code is not reread.
        userBean?.let { return it }
        val json = userInfoJson(context)
        if (json.isNotEmpty()) {
            // Only stored JSON that is not empty is parsed, and the parsed bean is kept for later
            // calls.
            userBean = Gson().fromJson(json, UserBeanTypeToken().type)
        }
        // When nothing is stored, each call returns a new UserBean that is not cached, so edits to
        // it are lost unless saveUserInfo is called.
        return userBean ?: UserBean()
    }

    @JvmStatic
    fun saveUserInfo(context: Context, user: UserBean) {
        userBean = user
        // userBean is set before the background apply(), so getUserInfo returns the new user at
        // once.
        context.getSharedPreferences(USER_FILE, 0).edit().putString(USER_FILE, Gson().toJson(user)).apply()
    }

    @JvmStatic
    fun getUserId(context: Context): String = getUserInfo(context).id.toString()

    /** Saves the request token; the tools module's requests (Tools.token) carry it from then on. */
    @JvmStatic
    fun saveToken(context: Context, token: String?) {
        // A null token is stored, and passed on to Tools, as an empty string.
        context.getSharedPreferences(TOKEN_FILE, 0).edit().putString(TOKEN_FILE, token ?: "").apply()
        Tools.updateToken(token ?: "")
    }

    @JvmStatic
    fun getToken(context: Context): String =
        context.getSharedPreferences(TOKEN_FILE, 0).getString(TOKEN_FILE, "") ?: ""

    /** Changes whenever another user is saved, so a screen can tell that a login happened. */
    @JvmStatic
    fun getPolicyVersion(context: Context): String = userInfoJson(context)
}
