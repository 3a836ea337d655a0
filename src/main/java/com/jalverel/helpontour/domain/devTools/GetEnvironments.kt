/*
 * Lists the environments offered in dev tools: production, using the default base URL from
 * resources, and a custom entry whose URL the user types.
 */
package com.jalverel.helpontour.domain.devTools

import com.jalverel.helpontour.App
import com.jalverel.helpontour.R

/** [url] is null for the environment whose URL the user types. */
data class Environment(val name: String, val url: String?)

interface GetEnvironments {
    operator fun invoke(): List<Environment>
}

class GetEnvironmentsImpl : GetEnvironments {
    override fun invoke() = listOf(
        Environment(App.context.getString(R.string.environment_production), App.context.getString(R.string.default_base_url)),
        Environment(App.context.getString(R.string.environment_custom), null),
    )
}
