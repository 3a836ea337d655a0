package com.jalverel.helpontour.domain.dateOfBirth

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

class GetDateOfBirthUseCaseImpl(
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val resourcesProvider: ResourcesProvider,
) : GetDateOfBirthUseCase {
    override fun invoke(): DateOfBirth {
        val date = BirthDate.parse(localPreferencesDataSource.user?.dateOfBirth)
        val text = date?.let { "%02d/%02d/%04d".format(it.day, it.month, it.year) }
            ?: resourcesProvider.getString(R.string.date_of_birth_not_set)
        return DateOfBirth(date, text)
    }
}
