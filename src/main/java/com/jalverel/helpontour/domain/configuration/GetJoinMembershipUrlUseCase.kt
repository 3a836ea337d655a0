package com.jalverel.helpontour.domain.configuration

/** The platform's join (membership checkout) page of the current environment. */
interface GetJoinMembershipUrlUseCase {
    operator fun invoke(): String
}
