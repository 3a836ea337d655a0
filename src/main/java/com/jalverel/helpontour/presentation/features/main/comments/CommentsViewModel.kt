/*
 * Keeps the comment screen's data in one MutableStateFlow and changes it only through copy-based
 * updates. Loading, loading replies and every user action run through request, which moves the
 * work to the IO dispatcher. A failure there becomes an on-screen message unless the server-busy
 * handler takes it. Actions that change data first pass through signedIn: if the user may not
 * interact, it saves this screen as pending and navigates to sign-in instead. Mention searches run
 * on a separate cancelable scope, and picked mentions are kept in mentioned until the next
 * successful send.
 */
package com.jalverel.helpontour.presentation.features.main.comments

import androidx.lifecycle.*
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.*
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.domain.block.BlockUseCaseImpl
import com.jalverel.helpontour.domain.comment.*
import com.jalverel.helpontour.domain.configuration.postWithComments.*
import com.jalverel.helpontour.domain.like.*
import com.jalverel.helpontour.domain.post.*
import com.jalverel.helpontour.domain.report.ReportUseCaseImpl
import com.jalverel.helpontour.domain.user.*
import com.jalverel.helpontour.presentation.features.main.navigation.*
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.*

data class CommentsState(
    val loading: Boolean = true,
    val configuration: CommentsConfiguration = CommentsConfiguration(),
    val post: Post? = null,
    val comments: List<Comment> = emptyList(),
    val replies: Map<Long, List<Comment>> = emptyMap(),
    val mentions: List<User> = emptyList(),
    val replyTo: Comment? = null,
    val likesEnabled: Boolean = false,
    /** Comments sent from this screen so far (the input clears on each). */
    val sent: Int = 0,
    val message: String? = null,
)

class CommentsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getCommentsConfigurationUseCase: GetCommentsConfigurationUseCaseImpl,
    private val getPostUseCase: GetPostUseCaseImpl,
    private val getCommentsUseCase: GetCommentsUseCaseImpl,
    private val getRepliesUseCase: GetRepliesUseCaseImpl,
    private val sendCommentUseCase: SendCommentUseCaseImpl,
    private val getUsersToMentionUseCase: GetUsersToMentionUseCaseImpl,
    private val deleteCommentUseCase: DeleteCommentUseCaseImpl,
    private val reportUseCase: ReportUseCaseImpl,
    private val blockUseCase: BlockUseCaseImpl,
    private val isOwnUserUseCase: IsOwnUserUseCase,
    private val updateLikeStateUseCase: UpdateLikeStateUseCaseImpl,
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
    // Falls back to 0 when the ARG_ID entry is missing. Every request then uses post 0.
    val postId: Long = savedStateHandle[Navigator.ARG_ID] ?: 0L
    // The COMMENT_LIKES flag is read only once, at construction.
    val state = MutableStateFlow(CommentsState(likesEnabled = featureFlagsProvider.isEnabled(FeatureFlagsProvider.COMMENT_LIKES)))

    /** "@name" to user id of the mentions picked for the comment being written. */
    private val mentioned = mutableMapOf<String, Long>()

    init {
        // Configuration, post and comments are loaded in sequence inside one request, and state
        // changes once at the end. If any of them fails, loading becomes false through request's
        // error path and the message is shown.
        request {
            val configuration = getCommentsConfigurationUseCase()
            val post = getPostUseCase(postId)
            state.update { it.copy(loading = false, configuration = configuration, post = post, comments = getCommentsUseCase(postId)) }
        }
    }

    // Compares the author's id using isOwnUserUseCase. The fragment calls this for every row it
    // binds, and delete calls it too.
    fun isOwn(comment: Comment) = isOwnUserUseCase(comment.author.id)

    // Each call fetches the replies again and replaces that comment's entry in the map. For
    // example, {5: [r1]} plus a fresh fetch of [r1, r2] gives {5: [r1, r2]}.
    fun showReplies(comment: Comment) = request {
        val replies = getRepliesUseCase(comment.id)
        state.update { it.copy(replies = it.replies + (comment.id to replies)) }
    }

    fun replyTo(comment: Comment?) = state.update { it.copy(replyTo = comment) }

    /** Offers users to mention for the word typed after '@'; a newer search cancels the last. */
    fun searchMentions(query: String) {
        // With the COMMENT_MENTIONS flag off, nothing runs and the list of suggestions stays
        // unchanged.
        if (!featureFlagsProvider.isEnabled(FeatureFlagsProvider.COMMENT_MENTIONS)) return
        cancelableMainScope.cancel()
        cancelableMainScope.launch {
            // A failed search is logged under "mentions" and shows no suggestions. It does not set
            // the screen message.
            val users = runCatching { withContext(dispatcherProvider.io) { getUsersToMentionUseCase(query) } }
                .onFailure { handleLoggingUseCase.logError(it, "mentions") }.getOrDefault(emptyList())
            state.update { it.copy(mentions = users) }
        }
    }

    fun mention(user: User) {
        // Example: picking Ann with id 7 stores "@ann"→7 until the next send.
        mentioned["@${user.name}"] = user.id
        state.update { it.copy(mentions = emptyList()) }
    }

    fun send(body: String) {
        // A blank body only shows the comments_empty message. No sign-in check or request happens.
        if (body.isBlank()) return state.update { it.copy(message = resourcesProvider.getString(R.string.comments_empty)) }
        signedIn {
            // The reply target is read when the request runs on IO, not at the moment of the tap.
            val parent = state.value.replyTo
            // Only mentions whose "@name" still appears in the body are sent. Example: with
            // {"@ann":7, "@bob":9} and body "hi @ann", the ids sent are [7].
            val comment = sendCommentUseCase(postId, body, parent?.id, mentioned.filterKeys { body.contains(it) }.values.toList())
            // Mentions are cleared only after a successful send. If the send throws, they stay for
            // the next attempt.
            mentioned.clear()
            // sent goes up in both cases, which clears the input. A reply is appended to its
            // parent's list and ends reply mode. If that list was never loaded, it becomes just
            // the new reply.
            state.update { s ->
                if (parent == null) s.copy(comments = s.comments + comment, sent = s.sent + 1)
                else s.copy(replies = s.replies + (parent.id to s.replies[parent.id].orEmpty() + comment), replyTo = null, sent = s.sent + 1)
            }
        }
    }

    fun delete(comment: Comment) = signedIn {
        // Checks ownership again so that other people's comments are never deleted from here,
        // whatever the caller shows.
        if (!isOwn(comment)) return@signedIn
        deleteCommentUseCase(comment.id)
        // Removes the comment by id from the top-level list and from every list of replies.
        removeWhere { it.id == comment.id }
    }

    fun toggleLike(comment: Comment) = signedIn {
        // The liked flag is flipped locally, while the count comes from the value
        // updateLikeStateUseCase returns. The result is based on the comment the row passed in.
        val changed = comment.copy(liked = !comment.liked, likesCount = updateLikeStateUseCase(LikeTarget.COMMENT, comment.id, !comment.liked))
        state.update { s ->
            s.copy(comments = s.comments.map { if (it.id == comment.id) changed else it },
                replies = s.replies.mapValues { (_, list) -> list.map { if (it.id == comment.id) changed else it } })
        }
    }

    fun togglePostLike() = signedIn {
        // Does nothing until the post has loaded.
        val post = state.value.post ?: return@signedIn
        val count = updateLikeStateUseCase(LikeTarget.POST, post.id, !post.liked)
        state.update { it.copy(post = post.copy(liked = !post.liked, likesCount = count)) }
    }

    fun report(comment: Comment, reason: String) = signedIn {
        // The report is filed with LikeTarget.COMMENT as its target type. Success shows the
        // comments_reported message.
        reportUseCase(LikeTarget.COMMENT, comment.id, reason)
        state.update { it.copy(message = resourcesProvider.getString(R.string.comments_reported)) }
    }

    /** Blocks the comment's author, whose comments then disappear. */
    fun block(comment: Comment) = signedIn {
        blockUseCase(comment.author.id)
        // Removes every comment by that author, whether top-level or reply. Replies under a
        // removed top-level comment stay in the map, but the fragment no longer shows them because
        // it builds rows from comments.
        removeWhere { it.author.id == comment.author.id }
    }

    // Opening a profile does not require sign-in.
    fun openProfile(comment: Comment) = navigator.navigate(Destination.PublicProfile(comment.author.id))

    // Applies gone to the top-level list and to every list of replies in a single update.
    private fun removeWhere(gone: (Comment) -> Boolean) = state.update { s ->
        s.copy(comments = s.comments.filterNot(gone), replies = s.replies.mapValues { (_, list) -> list.filterNot(gone) })
    }

    /** Runs [block] when the user may interact; otherwise keeps this screen for after signing in. */
    private fun signedIn(block: suspend () -> Unit) {
        // request returns Unit, so this return also ends signedIn when the user may interact.
        if (userPolicy.canInteract()) return request(block)
        // Only this screen's destination is saved. block is dropped.
        pendingActionRepository.save(Destination.Comments(postId))
        navigator.navigate(Destination.SignIn)
    }

    private fun request(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                // The whole block, including its state updates, runs on IO.
                // MutableStateFlow.update is thread-safe, so updating state from IO is allowed.
                withContext(dispatcherProvider.io) { block() }
            } catch (t: Throwable) {
                // When the server-busy handler takes the error it returns true, and nothing is
                // logged or shown here.
                if (handleApiServerBusyErrorUseCase(t, Destination.Comments(postId))) return@launch
                handleLoggingUseCase.logError(t, "comments")
                // Sets loading to false as well, so a failed first load can still show its message
                // and empty text.
                state.update { it.copy(loading = false, message = t.message) }
            }
        }
    }

    // viewModelScope is cancelled by the framework, but the mention scope has to be cancelled
    // here.
    override fun onCleared() = cancelableMainScope.cancel()
}
