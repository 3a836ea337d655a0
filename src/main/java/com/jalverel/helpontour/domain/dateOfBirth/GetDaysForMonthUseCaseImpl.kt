package com.jalverel.helpontour.domain.dateOfBirth

class GetDaysForMonthUseCaseImpl : GetDaysForMonthUseCase {
    override fun invoke(month: Int, year: Int): Int = when (month) {
        2 -> if (isLeap(year)) 29 else 28
        4, 6, 9, 11 -> 30
        else -> 31
    }

    private fun isLeap(year: Int) = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)
}
