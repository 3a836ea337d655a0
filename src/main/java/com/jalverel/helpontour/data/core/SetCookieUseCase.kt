package com.jalverel.helpontour.data.core

import android.webkit.CookieManager
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

/** Keeps the session cookie ("name=value") for the HTTP client and the WebViews. */
interface SetCookieUseCase {
    /** Stores [cookie] as the session; with null, puts the stored session into the WebView store. */
    operator fun invoke(cookie: String? = null)
}

class SetCookieUseCaseImpl(private val localPreferencesDataSource: LocalPreferencesDataSource) : SetCookieUseCase {
    override fun invoke(cookie: String?) {
        if (cookie != null) localPreferencesDataSource.sessionCookie = cookie
        val session = localPreferencesDataSource.sessionCookie ?: return
        CookieManager.getInstance().setCookie(localPreferencesDataSource.baseUrl, session)
    }
}
