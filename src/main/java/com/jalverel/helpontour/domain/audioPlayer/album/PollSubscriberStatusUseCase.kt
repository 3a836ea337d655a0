package com.jalverel.helpontour.domain.audioPlayer.album

/** Asks the server again and again whether the user has become a subscriber; true once they have. */
interface PollSubscriberStatusUseCase {
    suspend operator fun invoke(): Boolean
}
