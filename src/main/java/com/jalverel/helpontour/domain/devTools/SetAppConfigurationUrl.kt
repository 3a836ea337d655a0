package com.jalverel.helpontour.domain.devTools

/** Points the app at the environment of [url] (used from the next request on). */
interface SetAppConfigurationUrl {
    operator fun invoke(url: String)
}
