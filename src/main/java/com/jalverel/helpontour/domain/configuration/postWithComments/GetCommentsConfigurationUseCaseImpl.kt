/*
 * Builds the comments screen's texts. Each one comes from the artist configuration's comments
 * section when present, otherwise from a string resource.
 */
package com.jalverel.helpontour.domain.configuration.postWithComments

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.domain.configuration.*
import kotlinx.serialization.*

/** The comments screen's texts: artist configuration section "comments". */
@Serializable
data class CommentsConfiguration(
    val title: String? = null,
    @SerialName("input-hint") val inputHint: String? = null,
    @SerialName("empty-text") val emptyText: String? = null,
)

class GetCommentsConfigurationUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider,
) {
    operator fun invoke(): CommentsConfiguration {
        val section = configurationRepository.artistSection<CommentsConfiguration>("comments")
        // Each field falls back on its own. A section with only input-hint uses that hint plus the
        // resource title and empty text, so the returned fields are never null.
        return CommentsConfiguration(
            section?.title ?: resourcesProvider.getString(R.string.comments_title),
            section?.inputHint ?: resourcesProvider.getString(R.string.comments_hint),
            section?.emptyText ?: resourcesProvider.getString(R.string.comments_empty_list),
        )
    }
}
