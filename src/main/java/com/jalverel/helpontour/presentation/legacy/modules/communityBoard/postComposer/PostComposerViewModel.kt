package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.post.Post
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class PostComposerState(
    val sending: Boolean = false,
    /** Whether this user may attach an image (feature flag). */
    val imagesEnabled: Boolean = false,
    val hasImage: Boolean = false,
    val posted: Post? = null,
    /** The server wants a signed-in user: the composer is kept as pending action. */
    val signInNeeded: Boolean = false,
    /** An empty post was refused. */
    val empty: Boolean = false,
    val error: String? = null,
)

class PostComposerViewModel(
    private val createPostRequest: CreatePostRequest,
    private val convertToByteArrayUseCase: ConvertToByteArrayUseCase,
    private val featureFlagsProvider: FeatureFlagsProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val handleLoggingUseCase: HandleLoggingUseCase,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
    private val pendingActionRepository: PendingActionRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(
        PostComposerState(imagesEnabled = featureFlagsProvider.isEnabled(FeatureFlagsProvider.POST_IMAGES)),
    )
    val state: StateFlow<PostComposerState> = _state.asStateFlow()

    private var image: ByteArray? = null

    /** Attaches the picked image (as JPEG bytes), when images are enabled for this user. */
    fun attachImage(uri: Uri) {
        if (!_state.value.imagesEnabled) return
        viewModelScope.launch {
            val bytes = withContext(dispatcherProvider.io) { convertToByteArrayUseCase(uri) }
            if (bytes == null) handleLoggingUseCase.logInfo("post image unreadable", mapOf("uri" to uri.toString()))
            image = bytes
            _state.update { it.copy(hasImage = bytes != null) }
        }
    }

    fun send(text: String) {
        if (text.isBlank() && image == null) {
            _state.update { it.copy(empty = true) }
            return
        }
        _state.update { it.copy(sending = true, empty = false, error = null) }
        viewModelScope.launch {
            try {
                val post = withContext(dispatcherProvider.io) { createPostRequest(text.trim(), image) }
                handleLoggingUseCase.logInfo("post created", mapOf("id" to post.id))
                _state.update { it.copy(sending = false, posted = post) }
            } catch (t: Throwable) {
                _state.update { it.copy(sending = false) }
                if (handleApiServerBusyErrorUseCase(t, Destination.PostComposer)) return@launch
                if (t is ApiError && t.isUnauthorized) {
                    pendingActionRepository.save(Destination.PostComposer)
                    _state.update { it.copy(signInNeeded = true) }
                    return@launch
                }
                handleLoggingUseCase.logError(t, "create post")
                _state.update { it.copy(error = t.message) }
            }
        }
    }
}
