package com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.configuration.profile.dateOfBirth.DateOfBirthConfig
import com.jalverel.helpontour.domain.configuration.profile.dateOfBirth.GetDateOfBirthConfigUseCase
import com.jalverel.helpontour.domain.dateOfBirth.BirthDate
import com.jalverel.helpontour.domain.dateOfBirth.DateValidation
import com.jalverel.helpontour.domain.dateOfBirth.GetDateOfBirthUseCase
import com.jalverel.helpontour.domain.dateOfBirth.GetDaysForMonthUseCase
import com.jalverel.helpontour.domain.dateOfBirth.ValidateDateUseCase
import com.jalverel.helpontour.domain.user.UpdateUserUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

data class DateOfBirthUiState(
    val config: DateOfBirthConfig,
    val date: BirthDate,
    val daysInMonth: Int,
    /** The stored date of birth as shown to the user. */
    val savedText: String,
    val error: String? = null,
    val saving: Boolean = false,
    val signInRequired: Boolean = false,
)

@HiltViewModel
class DateOfBirthViewModel @Inject constructor(
    getDateOfBirthConfigUseCase: GetDateOfBirthConfigUseCase,
    private val getDateOfBirthUseCase: GetDateOfBirthUseCase,
    private val getDaysForMonthUseCase: GetDaysForMonthUseCase,
    private val validateDateUseCase: ValidateDateUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val handleLoggingUseCase: HandleLoggingUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
    private val pendingActionRepository: PendingActionRepository,
) : ViewModel() {
    private val _state: MutableStateFlow<DateOfBirthUiState>
    val state: StateFlow<DateOfBirthUiState>

    init {
        val stored = getDateOfBirthUseCase()
        val date = stored.date ?: BirthDate(1, 1, DEFAULT_YEAR)
        _state = MutableStateFlow(
            DateOfBirthUiState(
                config = getDateOfBirthConfigUseCase(),
                date = date,
                daysInMonth = getDaysForMonthUseCase(date.month, date.year),
                savedText = stored.text,
            ),
        )
        state = _state
    }

    /** A picker changed: the day list follows the month and year, and the day stays inside it. */
    fun select(day: Int, month: Int, year: Int) {
        val days = getDaysForMonthUseCase(month, year)
        _state.update { it.copy(date = BirthDate(minOf(day, days), month, year), daysInMonth = days, error = null) }
    }

    fun save() {
        val date = _state.value.date
        when (validateDateUseCase(date)) {
            DateValidation.NOT_A_DATE -> return showError(R.string.date_of_birth_invalid)
            DateValidation.IN_FUTURE -> return showError(R.string.date_of_birth_future)
            DateValidation.VALID -> Unit
        }
        _state.update { it.copy(saving = true, error = null) }
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) { updateUserUseCase(mapOf(FIELD to date.iso)) }
                _state.update { it.copy(saving = false, savedText = getDateOfBirthUseCase().text) }
            } catch (t: Throwable) {
                _state.update { it.copy(saving = false) }
                onError(t)
            }
        }
    }

    private suspend fun onError(t: Throwable) {
        if (handleApiServerBusyErrorUseCase(t, Destination.DateOfBirth)) return
        if (t is ApiError && t.isUnauthorized) {
            pendingActionRepository.save(Destination.DateOfBirth)
            _state.update { it.copy(signInRequired = true) }
            return
        }
        handleLoggingUseCase.logError(t, "Saving the date of birth failed")
        _state.update { it.copy(error = t.message ?: resourcesProvider.getString(R.string.profile_error)) }
    }

    private fun showError(text: Int) = _state.update { it.copy(error = resourcesProvider.getString(text)) }

    private companion object {
        const val FIELD = "date_of_birth"
        const val DEFAULT_YEAR = 2000
    }
}
