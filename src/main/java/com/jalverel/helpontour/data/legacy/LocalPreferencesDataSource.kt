/*
 * Every property reads or writes the preferences file directly. Writes use apply, so a later read
 * sees them at once while the disk write happens asynchronously. Nothing is cached in the object,
 * so new instances made anywhere, as ApiClient does per request, see the same values. The user is
 * kept as JSON through the API's Json. Signing out also removes loyalty keys that another
 * repository owns.
 */
package com.jalverel.helpontour.data.legacy

import android.content.Context
import android.content.SharedPreferences
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.loyalty.LoyaltyRepositoryImpl
import com.jalverel.helpontour.data.user.User

/**
 * The app's local state in its SharedPreferences: the environment (base URL), the signed-in user
 * and session cookie, and what the screens keep between starts. Every instance reads the same file.
 */
class LocalPreferencesDataSource(private val context: Context = App.context) {
    /**
     * The default context is App.context, so instances can be made without injection.
     */
    private val preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** The artist platform's base URL: the chosen environment, else the app's default. */
    var baseUrl: String
        get() = preferences.getString(KEY_BASE_URL, null) ?: context.getString(R.string.default_base_url)
        set(value) = preferences.edit().putString(KEY_BASE_URL, value).apply()

    var sessionCookie: String?
        get() = preferences.getString(KEY_SESSION_COOKIE, null)
        set(value) = preferences.edit().putString(KEY_SESSION_COOKIE, value).apply()

    var user: User?
        get() = preferences.getString(KEY_USER, null)?.let { ApiClient.json.decodeFromString(User.serializer(), it) }
        set(value) = preferences.edit()
            .putString(KEY_USER, value?.let { ApiClient.json.encodeToString(User.serializer(), it) }).apply()

    /**
     * Both values are needed: a stored user without a cookie counts as signed out.
     */
    val isSignedIn: Boolean get() = user != null && sessionCookie != null

    var welcomeShown: Boolean
        get() = preferences.getBoolean(KEY_WELCOME_SHOWN, false)
        set(value) = preferences.edit().putBoolean(KEY_WELCOME_SHOWN, value).apply()

    var pushToken: String?
        get() = preferences.getString(KEY_PUSH_TOKEN, null)
        set(value) = preferences.edit().putString(KEY_PUSH_TOKEN, value).apply()

    /** Free-form values that single screens keep (configuration copies, last choices). */
    fun getString(key: String): String? = preferences.getString(key, null)

    /**
     * A null value removes the key.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    /**
     * Calls [listener] with the key of each value that changes, while the returned listener is
     * kept referenced (SharedPreferences holds listeners weakly).
     */
    fun onChange(listener: (String?) -> Unit): SharedPreferences.OnSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key -> listener(key) }
            .also { preferences.registerOnSharedPreferenceChangeListener(it) }

    /** Forgets the signed-in user and the session; the environment and welcome flag stay. */
    fun clearUserData() {
        // The loyalty rewards and balance keys are removed too, so the next user doesn't see them.
        // Free-form keys, such as stored configurations, are kept.
        preferences.edit().remove(KEY_USER).remove(KEY_SESSION_COOKIE).remove(KEY_PUSH_TOKEN)
            .remove(LoyaltyRepositoryImpl.KEY_REWARDS).remove(LoyaltyRepositoryImpl.KEY_BALANCE).apply()
    }

    /** Wipes everything, the environment included. */
    fun clearAll() = preferences.edit().clear().apply()

    private companion object {
        const val FILE = "helpontour_preferences"
        const val KEY_BASE_URL = "base_url"
        const val KEY_SESSION_COOKIE = "session_cookie"
        const val KEY_USER = "user"
        const val KEY_WELCOME_SHOWN = "welcome_shown"
        const val KEY_PUSH_TOKEN = "push_token"
    }
}
