package com.jalverel.helpontour.domain.tour

interface GetTourEventUseCase {
    suspend operator fun invoke(eventId: Long): TourEvent
}

class GetTourEventUseCaseImpl(private val tourRepository: TourRepository) : GetTourEventUseCase {
    override suspend fun invoke(eventId: Long): TourEvent = tourRepository.getTourEvent(eventId)
}
