package com.jalverel.helpontour.domain.tour

/** RSVPs to an event ([going] true) or withdraws the RSVP; answers the updated event. */
interface UpdateRsvpStateUseCase {
    suspend operator fun invoke(eventId: Long, going: Boolean): TourEvent
}

class UpdateRsvpStateUseCaseImpl(private val tourRepository: TourRepository) : UpdateRsvpStateUseCase {
    override suspend fun invoke(eventId: Long, going: Boolean): TourEvent = tourRepository.updateRsvp(eventId, going)
}
