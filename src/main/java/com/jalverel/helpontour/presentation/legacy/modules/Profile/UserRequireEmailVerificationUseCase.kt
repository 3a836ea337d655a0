package com.jalverel.helpontour.presentation.legacy.modules.Profile

/** True when the signed-in user must verify their e-mail address before going on (e.g. to buy a membership). */
interface UserRequireEmailVerificationUseCase {
    operator fun invoke(): Boolean
}
