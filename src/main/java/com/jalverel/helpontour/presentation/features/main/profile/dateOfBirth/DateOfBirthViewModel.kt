/*
 * Keeps the date of birth being edited and saves it through the user update call. The first state
 * comes from the stored date, or BirthDate(1, 1, 2000) if none is stored, together with the day
 * count for that month. select keeps the day, the month and the day count consistent, and save
 * validates locally before sending anything. A successful save refreshes the saved text; a failure
 * becomes either an error text or a sign-in request.
 */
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class DateOfBirthUiState(
    val config: DateOfBirthConfig,
    val date: BirthDate,
    val daysInMonth: Int,
    val savedText: String,
    val error: String? = null,
    val signInRequired: Boolean = false,
)

class DateOfBirthViewModel(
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
    val state = getDateOfBirthUseCase().let { stored ->
        val date = stored.date ?: BirthDate(1, 1, 2000)
        MutableStateFlow(
            DateOfBirthUiState(getDateOfBirthConfigUseCase(), date, getDaysForMonthUseCase(date.month, date.year), stored.text),
        )
    }

    /** A picker changed: the days follow the month and year, and the day stays among them. */
    fun select(day: Int, month: Int, year: Int) {
        val days = getDaysForMonthUseCase(month, year)
        // The day is clamped to the month's count: if getDaysForMonthUseCase returns 30, day 31
        // becomes day 30. Any error on screen is cleared because the date has changed.
        state.update { it.copy(date = BirthDate(minOf(day, days), month, year), daysInMonth = days, error = null) }
    }

    fun save() {
        val date = state.value.date
        // Validation runs before any request; NOT_A_DATE and IN_FUTURE each show their own string
        // and return without touching the network.
        when (validateDateUseCase(date)) {
            DateValidation.NOT_A_DATE -> return showError(resourcesProvider.getString(R.string.date_of_birth_invalid))
            DateValidation.IN_FUTURE -> return showError(resourcesProvider.getString(R.string.date_of_birth_future))
            DateValidation.VALID -> Unit
        }
        viewModelScope.launch {
            try {
                // Only the ISO form of the date is sent, under the single key date_of_birth.
                withContext(dispatcherProvider.io) { updateUserUseCase(mapOf("date_of_birth" to date.iso)) }
                // The stored date text is read again after the update, so the saved line reflects
                // what getDateOfBirthUseCase returns now.
                state.update { it.copy(savedText = getDateOfBirthUseCase().text) }
            } catch (t: Throwable) {
                // A failure taken by the server-busy handler ends here, and no error is shown.
                if (handleApiServerBusyErrorUseCase(t, Destination.DateOfBirth)) return@launch
                if (t is ApiError && t.isUnauthorized) {
                    pendingActionRepository.save(Destination.DateOfBirth)
                    // The view model does not navigate itself: after saving this screen as the
                    // pending action, it sets signInRequired and the fragment opens sign-in.
                    return@launch state.update { it.copy(signInRequired = true) }
                }
                handleLoggingUseCase.logError(t, "Saving the date of birth failed")
                // Other failures are logged and shown, using the generic profile error when the
                // throwable has no message.
                showError(t.message ?: resourcesProvider.getString(R.string.profile_error))
            }
        }
    }

    private fun showError(text: String) = state.update { it.copy(error = text) }
}
