package com.jalverel.helpontour.presentation.features.main.comments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.domain.block.BlockUseCase
import com.jalverel.helpontour.domain.comment.Comment
import com.jalverel.helpontour.domain.comment.DeleteCommentUseCase
import com.jalverel.helpontour.domain.comment.GetCommentsUseCase
import com.jalverel.helpontour.domain.comment.GetRepliesUseCase
import com.jalverel.helpontour.domain.comment.SendCommentUseCase
import com.jalverel.helpontour.domain.configuration.postWithComments.CommentsConfiguration
import com.jalverel.helpontour.domain.configuration.postWithComments.GetCommentsConfigurationUseCase
import com.jalverel.helpontour.domain.like.LikeTarget
import com.jalverel.helpontour.domain.like.UpdateLikeStateUseCase
import com.jalverel.helpontour.domain.post.GetPostUseCase
import com.jalverel.helpontour.domain.post.Post
import com.jalverel.helpontour.domain.report.ReportUseCase
import com.jalverel.helpontour.domain.user.GetUsersToMentionUseCase
import com.jalverel.helpontour.domain.user.IsOwnUserUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What the comments screen shows. */
data class CommentsState(
    val loading: Boolean = true,
    val configuration: CommentsConfiguration = CommentsConfiguration(),
    val post: Post? = null,
    val comments: List<Comment> = emptyList(),
    val replies: Map<Long, List<Comment>> = emptyMap(),
    val mentions: List<User> = emptyList(),
    val replyTo: Comment? = null,
    val likesEnabled: Boolean = false,
    val mentionsEnabled: Boolean = false,
    /** How many comments were sent from this screen (the input clears on each). */
    val sent: Int = 0,
    val message: String? = null,
)

class CommentsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getCommentsConfigurationUseCase: GetCommentsConfigurationUseCase,
    private val getPostUseCase: GetPostUseCase,
    private val getCommentsUseCase: GetCommentsUseCase,
    private val getRepliesUseCase: GetRepliesUseCase,
    private val sendCommentUseCase: SendCommentUseCase,
    private val getUsersToMentionUseCase: GetUsersToMentionUseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val reportUseCase: ReportUseCase,
    private val blockUseCase: BlockUseCase,
    private val isOwnUserUseCase: IsOwnUserUseCase,
    private val updateLikeStateUseCase: UpdateLikeStateUseCase,
    private val userPolicy: UserPolicy,
    private val cancelableMainScope: CancelableMainScope,
    private val dispatcherProvider: DispatcherProvider,
    private val resourcesProvider: ResourcesProvider,
    private val handleLoggingUseCase: HandleLoggingUseCase,
    private val featureFlagsProvider: FeatureFlagsProvider,
    private val navigator: Navigator,
    private val pendingActionRepository: PendingActionRepository,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
) : ViewModel() {
    val postId: Long = savedStateHandle.get<Long>("postId") ?: 0L

    private val _state = MutableStateFlow(
        CommentsState(
            likesEnabled = featureFlagsProvider.isEnabled(FeatureFlagsProvider.COMMENT_LIKES),
            mentionsEnabled = featureFlagsProvider.isEnabled(FeatureFlagsProvider.COMMENT_MENTIONS),
        ),
    )
    val state: StateFlow<CommentsState> = _state.asStateFlow()

    private val mentioned = mutableMapOf<String, Long>()

    init {
        load()
    }

    fun load() = request {
        val configuration = getCommentsConfigurationUseCase()
        val post = getPostUseCase(postId)
        val comments = getCommentsUseCase(postId)
        _state.update { it.copy(loading = false, configuration = configuration, post = post, comments = comments) }
    }

    fun showReplies(comment: Comment) = request {
        val replies = getRepliesUseCase(comment.id)
        _state.update { it.copy(replies = it.replies + (comment.id to replies)) }
    }

    fun replyTo(comment: Comment?) = _state.update { it.copy(replyTo = comment) }

    /** Offers users to mention for the word being typed after '@' (the last search wins). */
    fun searchMentions(query: String) {
        if (!_state.value.mentionsEnabled) return
        cancelableMainScope.cancel()
        cancelableMainScope.launch {
            val users = runCatching { withContext(dispatcherProvider.io) { getUsersToMentionUseCase(query) } }
                .onFailure { handleLoggingUseCase.logError(it, "mentions") }.getOrDefault(emptyList())
            _state.update { it.copy(mentions = users) }
        }
    }

    /** Remembers a chosen mention so its user id is sent with the comment. */
    fun mention(user: User) {
        mentioned["@${user.name}"] = user.id
        _state.update { it.copy(mentions = emptyList()) }
    }

    /** Whether [comment] was written by the signed-in user (only they may delete it). */
    fun isOwn(comment: Comment): Boolean = isOwnUserUseCase(comment.author.id)

    fun send(body: String) {
        if (body.isBlank()) {
            _state.update { it.copy(message = resourcesProvider.getString(R.string.comments_empty)) }
            return
        }
        signedIn {
            val parent = _state.value.replyTo
            val mentionIds = mentioned.filterKeys { body.contains(it) }.values.toList()
            val comment = sendCommentUseCase(postId, body, parent?.id, mentionIds)
            mentioned.clear()
            _state.update { s ->
                if (parent == null) s.copy(comments = s.comments + comment, replyTo = null, sent = s.sent + 1)
                else s.copy(replies = s.replies + (parent.id to s.replies[parent.id].orEmpty() + comment), replyTo = null, sent = s.sent + 1)
            }
        }
    }

    fun delete(comment: Comment) = signedIn {
        if (!isOwn(comment)) return@signedIn
        deleteCommentUseCase(comment.id)
        _state.update { s ->
            s.copy(comments = s.comments.filter { it.id != comment.id },
                replies = s.replies.mapValues { (_, list) -> list.filter { it.id != comment.id } })
        }
    }

    fun toggleLike(comment: Comment) = signedIn {
        val count = updateLikeStateUseCase(LikeTarget.COMMENT, comment.id, !comment.liked)
        val changed = comment.copy(liked = !comment.liked, likesCount = count)
        _state.update { s ->
            s.copy(comments = s.comments.map { if (it.id == comment.id) changed else it },
                replies = s.replies.mapValues { (_, list) -> list.map { if (it.id == comment.id) changed else it } })
        }
    }

    fun togglePostLike() = signedIn {
        val post = _state.value.post ?: return@signedIn
        val count = updateLikeStateUseCase(LikeTarget.POST, post.id, !post.liked)
        _state.update { it.copy(post = post.copy(liked = !post.liked, likesCount = count)) }
    }

    fun report(comment: Comment, reason: String) = signedIn {
        reportUseCase(LikeTarget.COMMENT, comment.id, reason)
        _state.update { it.copy(message = resourcesProvider.getString(R.string.comments_reported)) }
    }

    fun block(comment: Comment) = signedIn {
        blockUseCase(comment.author.id)
        val blocked = comment.author.id
        _state.update { s ->
            s.copy(comments = s.comments.filter { it.author.id != blocked },
                replies = s.replies.mapValues { (_, list) -> list.filter { it.author.id != blocked } })
        }
    }

    fun openProfile(comment: Comment) = navigator.navigate(Destination.PublicProfile(comment.author.id))

    fun messageShown() = _state.update { it.copy(message = null) }

    /** Runs [block] for a user who may interact; otherwise keeps this screen for after signing in. */
    private fun signedIn(block: suspend () -> Unit) {
        if (userPolicy.canInteract()) {
            request(block)
        } else {
            pendingActionRepository.save(Destination.Comments(postId))
            navigator.navigate(Destination.SignIn)
        }
    }

    private fun request(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) { block() }
            } catch (t: Throwable) {
                if (handleApiServerBusyErrorUseCase(t, Destination.Comments(postId))) return@launch
                handleLoggingUseCase.logError(t, "comments")
                _state.update { it.copy(loading = false, message = t.message) }
            }
        }
    }

    override fun onCleared() {
        cancelableMainScope.cancel()
    }
}
