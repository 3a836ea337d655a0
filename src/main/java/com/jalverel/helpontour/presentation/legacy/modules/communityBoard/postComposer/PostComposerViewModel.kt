/*
 * Keeps the composer's state in a StateFlow and the attached image bytes in a field. A send
 * becomes a post-creation request on the io dispatcher. Success, server busy, unauthorized and
 * other failures each end in a different state change. An unauthorized failure also saves the
 * composer as a pending destination.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer

import android.net.Uri
import androidx.lifecycle.*
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.*

data class PostComposerState(
    val imagesEnabled: Boolean,
    val sending: Boolean = false,
    val hasImage: Boolean = false,
    val posted: Boolean = false,
    /** Signed out: the composer is kept for after signing in. */
    val signInNeeded: Boolean = false,
    val empty: Boolean = false,
    val error: String? = null,
)

class PostComposerViewModel(
    private val createPostRequest: CreatePostRequest,
    private val convertToByteArrayUseCase: ConvertToByteArrayUseCase,
    featureFlagsProvider: FeatureFlagsProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val handleLoggingUseCase: HandleLoggingUseCase,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
    private val pendingActionRepository: PendingActionRepository,
) : ViewModel() {
    // imagesEnabled is read once from the POST_IMAGES flag when the view model is built; later
    // flag changes don't reach an open composer.
    val state = MutableStateFlow(PostComposerState(featureFlagsProvider.isEnabled(FeatureFlagsProvider.POST_IMAGES)))
    // Kept outside the state, so the UI sees only whether an image is attached.
    private var image: ByteArray? = null

    fun attachImage(uri: Uri) {
        // Picks are ignored when images are disabled.
        if (!state.value.imagesEnabled) return
        viewModelScope.launch {
            // A later pick replaces the earlier image; a conversion that returns null clears it
            // and turns hasImage false.
            image = withContext(dispatcherProvider.io) { convertToByteArrayUseCase(uri) }
            state.update { it.copy(hasImage = image != null) }
        }
    }

    fun send(text: String) {
        // Blank text is allowed with an image. "  " with no image sets empty and sends nothing.
        if (text.isBlank() && image == null) return state.update { it.copy(empty = true) }
        // Clears a previous empty flag or error before the request starts.
        state.update { it.copy(sending = true, empty = false, error = null) }
        viewModelScope.launch {
            try {
                // The text is trimmed before sending, and the image may be null.
                val post = withContext(dispatcherProvider.io) { createPostRequest(text.trim(), image) }
                handleLoggingUseCase.logInfo("post created", mapOf("id" to post.id))
                state.update { it.copy(sending = false, posted = true) }
            } catch (t: Throwable) {
                state.update { it.copy(sending = false) }
                // The server-busy use case takes the composer as its destination; when it handles
                // the error, nothing more happens here.
                if (handleApiServerBusyErrorUseCase(t, Destination.PostComposer)) return@launch
                // The fragment turns signInNeeded into navigation to sign-in.
                if (t is ApiError && t.isUnauthorized) {
                    pendingActionRepository.save(Destination.PostComposer)
                    return@launch state.update { it.copy(signInNeeded = true) }
                }
                handleLoggingUseCase.logError(t, "create post")
                // Any other failure shows the throwable's message; a null message leaves the error
                // text empty.
                state.update { it.copy(error = t.message) }
            }
        }
    }
}
