package com.jalverel.helpontour.domain.dateOfBirth

/** How many days [month] (1..12) of [year] has. */
interface GetDaysForMonthUseCase {
    operator fun invoke(month: Int, year: Int): Int
}
