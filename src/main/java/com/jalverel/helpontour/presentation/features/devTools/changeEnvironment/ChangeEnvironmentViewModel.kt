package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment

import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.domain.devTools.Environment
import com.jalverel.helpontour.domain.devTools.GetEnvironments
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrl
import com.jalverel.helpontour.domain.user.DeleteAllUserData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** [restart]: switched, user data wiped; the app starts again. */
data class ChangeEnvironmentState(val environments: List<Environment>, val invalidUrl: Boolean = false, val restart: Boolean = false)

class ChangeEnvironmentViewModel(
    getEnvironments: GetEnvironments,
    private val setAppConfigurationUrl: SetAppConfigurationUrl,
    private val deleteAllUserData: DeleteAllUserData,
) : ViewModel() {
    private val mutableState = MutableStateFlow(ChangeEnvironmentState(getEnvironments()))
    val state: StateFlow<ChangeEnvironmentState> = mutableState

    /** Switches to [environment], or to [typedUrl] for the environment that has no URL. */
    fun choose(environment: Environment, typedUrl: String) {
        val url = (environment.url ?: typedUrl).trim()
        if (url.toHttpUrlOrNull() == null) {
            mutableState.value = mutableState.value.copy(invalidUrl = true)
            return
        }
        // Wiped first, so the wipe can't touch the new URL.
        deleteAllUserData()
        setAppConfigurationUrl(url)
        mutableState.value = mutableState.value.copy(invalidUrl = false, restart = true)
    }
}
