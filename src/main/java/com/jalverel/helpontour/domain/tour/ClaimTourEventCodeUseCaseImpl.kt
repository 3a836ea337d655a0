package com.jalverel.helpontour.domain.tour

/** Claims the user's code for an event (the same code again when already claimed). */
interface ClaimTourEventCodeUseCase {
    suspend operator fun invoke(eventId: Long): String
}

class ClaimTourEventCodeUseCaseImpl(private val tourRepository: TourRepository) : ClaimTourEventCodeUseCase {
    override suspend fun invoke(eventId: Long): String = tourRepository.claimCode(eventId)
}
