/*
 * Validates and applies a chosen environment URL, and reports the outcome as a state: Choosing at
 * first, then InvalidUrl or Restart.
 */
package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment

import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.domain.devTools.Environment
import com.jalverel.helpontour.domain.devTools.GetEnvironments
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrl
import com.jalverel.helpontour.domain.user.DeleteAllUserData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

enum class ChangeEnvironmentState { Choosing, InvalidUrl, Restart }

class ChangeEnvironmentViewModel(
    getEnvironments: GetEnvironments,
    private val setAppConfigurationUrl: SetAppConfigurationUrl,
    private val deleteAllUserData: DeleteAllUserData,
) : ViewModel() {
    val environments = getEnvironments()
    private val mutableState = MutableStateFlow(ChangeEnvironmentState.Choosing)
    val state: StateFlow<ChangeEnvironmentState> = mutableState

    /** Switches to [environment] (to [typedUrl] for the one without URL); the app then restarts. */
    fun choose(environment: Environment, typedUrl: String) {
        // An environment's own URL wins; the typed text is used only when the environment has
        // none.
        val url = (environment.url ?: typedUrl).trim()
        // OkHttp parses only http and https URLs, so blank text or text without one of these
        // schemes is rejected.
        if (url.toHttpUrlOrNull() == null) {
            mutableState.value = ChangeEnvironmentState.InvalidUrl
            return
        }
        // User data is cleared before the URL changes, so no session from the old environment is
        // kept.
        deleteAllUserData()
        setAppConfigurationUrl(url)
        mutableState.value = ChangeEnvironmentState.Restart
    }
}
