package com.jalverel.helpontour.domain.audioPlayer.album

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Album(
    val id: Long,
    val title: String,
    @SerialName("track_count") val trackCount: Int = 0,
    val tracks: List<Track> = emptyList(),
)

@Serializable
data class Track(
    val id: Long,
    val title: String,
    val url: String,
    @SerialName("members_only") val membersOnly: Boolean = false,
)
