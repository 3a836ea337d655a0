package com.jalverel.helpontour.presentation.features.signup.home

import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.home.HomeConfiguration
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The home screen's sections from the configuration; a button opens the screen its link names. */
class HomeViewModel(
    getHomeConfigurationUseCase: GetHomeConfigurationUseCase,
    is237GlobalApp: Is237GlobalApp,
    private val navigator: Navigator,
) : ViewModel() {
    // The global app is not one artist's own, so it shows its own name rather than the artist's greeting.
    private val _state = MutableStateFlow(
        getHomeConfigurationUseCase().let { if (is237GlobalApp()) it.copy(title = null) else it }
    )
    val state: StateFlow<HomeConfiguration> = _state

    fun open(destination: Destination) = navigator.navigate(destination)
}
