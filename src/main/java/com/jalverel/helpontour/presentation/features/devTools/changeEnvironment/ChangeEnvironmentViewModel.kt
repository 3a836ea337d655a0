package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.domain.devTools.Environment
import com.jalverel.helpontour.domain.devTools.GetEnvironments
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrl
import com.jalverel.helpontour.domain.user.DeleteAllUserDataImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

data class ChangeEnvironmentState(
    val environments: List<Environment>,
    val invalidUrl: Boolean = false,
    val busy: Boolean = false,
    /** The environment is switched and the user data gone: the app starts again. */
    val restart: Boolean = false,
)

class ChangeEnvironmentViewModel(
    getEnvironments: GetEnvironments,
    private val setAppConfigurationUrl: SetAppConfigurationUrl,
    private val deleteAllUserData: DeleteAllUserDataImpl,
) : ViewModel() {
    private val mutableState = MutableStateFlow(ChangeEnvironmentState(getEnvironments()))
    val state: StateFlow<ChangeEnvironmentState> = mutableState.asStateFlow()

    /** Switches to [environment]; [typedUrl] is the URL for the environment that has none. */
    fun choose(environment: Environment, typedUrl: String) {
        val url = (environment.url ?: typedUrl).trim()
        if (url.toHttpUrlOrNull() == null) {
            mutableState.update { it.copy(invalidUrl = true) }
            return
        }
        mutableState.update { it.copy(invalidUrl = false, busy = true) }
        viewModelScope.launch {
            // Signs out and wipes the user's data first: the wipe would also forget a new URL.
            runCatching { deleteAllUserData() }
            setAppConfigurationUrl(url)
            mutableState.update { it.copy(busy = false, restart = true) }
        }
    }
}
