package com.jalverel.helpontour.domain.devTools

import com.jalverel.helpontour.App
import com.jalverel.helpontour.R

class GetEnvironmentsImpl : GetEnvironments {
    override fun invoke(): List<Environment> = listOf(
        Environment(App.context.getString(R.string.environment_production), App.context.getString(R.string.default_base_url)),
        Environment(App.context.getString(R.string.environment_staging), App.context.getString(R.string.staging_base_url)),
        Environment(App.context.getString(R.string.environment_custom), null),
    )
}
