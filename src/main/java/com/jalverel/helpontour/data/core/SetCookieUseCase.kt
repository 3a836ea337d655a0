/*
 * Saves a session cookie and copies it into the WebView cookie store under the current base URL,
 * so web content runs with the app's session.
 */
package com.jalverel.helpontour.data.core

import android.webkit.CookieManager
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

interface SetCookieUseCase {
    /** Stores [cookie] ("name=value") as the session; also (with null: only) puts it into the WebView store. */
    operator fun invoke(cookie: String? = null)
}

class SetCookieUseCaseImpl(private val localPreferencesDataSource: LocalPreferencesDataSource) : SetCookieUseCase {
    override fun invoke(cookie: String?) {
        if (cookie != null) localPreferencesDataSource.sessionCookie = cookie
        // The saved value is read back after the optional write. With no stored session the
        // WebView store is left untouched.
        val session = localPreferencesDataSource.sessionCookie ?: return
        CookieManager.getInstance().setCookie(localPreferencesDataSource.baseUrl, session)
    }
}
