package com.jalverel.helpontour.domain.configuration

/** Whether the loyalty programme is on for the signed-in user. */
interface EnableLoyaltyProgramUseCase {
    operator fun invoke(): Boolean
}
