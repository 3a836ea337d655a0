package com.jalverel.helpontour.domain.devTools

import com.jalverel.helpontour.App
import com.jalverel.helpontour.R

/** An environment of the artist platform; [url] is null for the one whose URL the user types. */
data class Environment(val name: String, val url: String?)

interface GetEnvironments {
    operator fun invoke(): List<Environment>
}

class GetEnvironmentsImpl : GetEnvironments {
    override fun invoke() = with(App.context) {
        listOf(
            Environment(getString(R.string.environment_production), getString(R.string.default_base_url)),
            Environment(getString(R.string.environment_staging), getString(R.string.staging_base_url)),
            Environment(getString(R.string.environment_custom), null),
        )
    }
}
