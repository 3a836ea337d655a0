package com.jalverel.helpontour.domain.devTools

/** An environment of the artist platform; [url] is null for the one whose URL the user types. */
data class Environment(val name: String, val url: String?)

/** The environments the app can be pointed at. */
interface GetEnvironments {
    operator fun invoke(): List<Environment>
}
