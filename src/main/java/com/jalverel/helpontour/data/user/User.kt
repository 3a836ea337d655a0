package com.jalverel.helpontour.data.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user as the artist platform's API returns it. */
@Serializable
data class User(
    val id: Long,
    val name: String,
    val email: String,
    val phone: String? = null,
    @SerialName("date_of_birth")
    val dateOfBirth: String? = null,
    @SerialName("avatar_url")
    val avatarUrl: String? = null,
    val subscriber: Boolean = false,
    @SerialName("email_verified")
    val emailVerified: Boolean = false,
)
