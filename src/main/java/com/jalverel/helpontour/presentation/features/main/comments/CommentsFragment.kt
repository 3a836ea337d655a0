/*
 * Shows one post and its comment thread, sends every tap to CommentsViewModel and redraws from
 * that view model's state flow. The text in the input is saved as a draft for each post on every
 * change and restored when the view is created. Typing a word after '@' starts a mention search,
 * and picking a suggestion rewrites the text after the last '@'. Each state emission is stored in
 * state and flattened into rows, which the adapter reads; the fragment then asks for a full
 * rebind.
 */
package com.jalverel.helpontour.presentation.features.main.comments

import android.os.Bundle
import android.view.*
import android.widget.*
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.*
import androidx.recyclerview.widget.*
import com.jalverel.helpontour.*
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.comment.Comment
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import kotlinx.coroutines.launch
import javax.inject.Inject

/** A post with its comments and replies: send (with @mentions), like, delete own, report, block. */
class CommentsFragment : HiltFragment() {
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: CommentsViewModel
    /**
     * Holds the comments in display order, each top-level comment followed by its loaded replies.
     * render replaces it on every emission.
     */
    private var rows: List<Comment> = emptyList()
    /**
     * Holds the last rendered state. onBindViewHolder reads likesEnabled from it, so render must
     * set it before notifying the adapter.
     */
    private var state = CommentsState()

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectCommentsFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_comments, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModelProvider(this) scopes the view model to the fragment rather than to its view,
        // so the view model and its state survive view recreation.
        viewModel = ViewModelProvider(this)[CommentsViewModel::class.java]
        val input = view.findViewById<EditText>(R.id.comment_input)
        // The draft key includes the post id, so each post keeps its own draft. If no id argument
        // was given, postId is 0.
        val draftKey = "comment_draft_${viewModel.postId}"
        // The draft is restored before the text listener is added, so restoring it neither saves
        // it again nor starts a mention search.
        input.setText(localPreferencesDataSource.getString(draftKey))
        input.doAfterTextChanged { text ->
            localPreferencesDataSource.putString(draftKey, text.toString())
            // Example: "hi @ann" gives "ann" and starts a search. "hi @ann smith" gives "ann
            // smith", which contains a space, so no search runs. Text without '@', or ending in
            // '@', gives "" and no search runs.
            val word = text.toString().substringAfterLast('@', "")
            if (word.isNotEmpty() && word.none(Char::isWhitespace)) viewModel.searchMentions(word)
        }
        // The raw text is sent as typed. The view model rejects blank text.
        view.findViewById<Button>(R.id.comment_send).setOnClickListener { viewModel.send(input.text.toString()) }
        view.findViewById<Button>(R.id.comments_back).setOnClickListener { navigator.back() }
        view.findViewById<Button>(R.id.post_like).setOnClickListener { viewModel.togglePostLike() }
        // Tapping the "replying to" banner clears the reply target, so the next send becomes a
        // top-level comment.
        view.findViewById<View>(R.id.comments_reply_to).setOnClickListener { viewModel.replyTo(null) }
        val list = view.findViewById<RecyclerView>(R.id.comments_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Holds the last CommentsState.sent value seen. The input clears only when that value
        // changes, for example from 0 to 1. Clearing the input also fires the text listener, which
        // saves an empty draft.
        var sent = 0
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { s ->
                if (s.sent != sent) input.setText("").also { sent = s.sent }
                render(view, s)
            }
        }
    }

    private fun render(view: View, s: CommentsState) {
        fun text(id: Int, value: CharSequence?) = view.findViewById<TextView>(id).setText(value)
        text(R.id.comments_title, s.configuration.title)
        view.findViewById<EditText>(R.id.comment_input).hint = s.configuration.inputHint
        text(R.id.post_author, s.post?.author?.name)
        text(R.id.post_body, s.post?.body)
        view.findViewById<Button>(R.id.post_like).apply {
            visibility = if (s.post != null && s.likesEnabled) View.VISIBLE else View.GONE
            text = likeText(s.post?.liked == true, s.post?.likesCount ?: 0)
        }
        // The empty text appears only once loading has finished with no comments. While loading,
        // which is the starting state, it stays blank.
        text(R.id.comments_empty, if (!s.loading && s.comments.isEmpty()) s.configuration.emptyText else "")
        text(R.id.comments_reply_to, s.replyTo?.let { getString(R.string.comments_replying_to, it.author.name) })
        text(R.id.comments_message, s.message)
        val mentions = view.findViewById<LinearLayout>(R.id.comments_mentions)
        // The suggestion buttons are rebuilt from scratch on every emission. When the list of
        // mentions is empty, the row is left empty.
        mentions.removeAllViews()
        s.mentions.forEach { user ->
            mentions.addView(Button(requireContext()).apply {
                text = "@${user.name}"
                setOnClickListener {
                    val input = view.findViewById<EditText>(R.id.comment_input)
                    // Example: "hi @an" becomes "hi " plus "@ann ", giving "hi @ann ". The
                    // trailing space makes the text listener's word contain whitespace, so no new
                    // search starts.
                    input.setText(input.text.substring(0, input.text.lastIndexOf('@')) + "@${user.name} ")
                    // Records the picked user for the next send and clears the suggestions.
                    viewModel.mention(user)
                }
            })
        }
        state = s
        // Example: comments [A, B] with replies {A.id: [a1]} give rows [A, a1, B]. Replies that
        // were never loaded add nothing.
        rows = s.comments.flatMap { listOf(it) + s.replies[it.id].orEmpty() }
        // Every emission triggers a full rebind. There is no diffing.
        adapter.notifyDataSetChanged()
    }

    private fun likeText(liked: Boolean, count: Int) =
        getString(if (liked) R.string.comments_unlike else R.string.comments_like) + " ($count)"

    /** Comments, each followed by its loaded replies (indented). */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val comment = rows[position]
            val v = holder.itemView
            val own = viewModel.isOwn(comment)
            // Only comments without a parent count as top-level. Only top-level comments get the
            // reply and replies buttons.
            val top = comment.parentId == null
            // Sets visibility and a click action on a row button, then returns the button so the
            // caller can also set its text.
            fun button(id: Int, shown: Boolean, action: () -> Unit) = v.findViewById<Button>(id).apply {
                visibility = if (shown) View.VISIBLE else View.GONE
                setOnClickListener { action() }
            }
            // Padding is set in both cases because recycled rows may previously have shown the
            // other kind of comment. INDENT is in pixels, since setPadding takes pixels.
            v.setPadding(if (top) 0 else INDENT, 0, 0, 0)
            v.findViewById<TextView>(R.id.comment_author).apply {
                text = comment.author.name
                setOnClickListener { viewModel.openProfile(comment) }
            }
            v.findViewById<TextView>(R.id.comment_body).text = comment.body
            // The like button appears only when the COMMENT_LIKES flag was on when the view model
            // was created.
            button(R.id.comment_like, state.likesEnabled) { viewModel.toggleLike(comment) }.text = likeText(comment.liked, comment.likesCount)
            button(R.id.comment_reply, top) { viewModel.replyTo(comment) }
            // The replies button appears only on top-level comments that report at least one
            // reply.
            button(R.id.comment_replies, top && comment.repliesCount > 0) { viewModel.showReplies(comment) }
                .text = getString(R.string.comments_replies, comment.repliesCount)
            // Own comments get a delete button. Other people's comments get report and block
            // buttons instead.
            button(R.id.comment_delete, own) { viewModel.delete(comment) }
            button(R.id.comment_report, !own) { viewModel.report(comment, getString(R.string.comments_report_reason)) }
            button(R.id.comment_block, !own) { viewModel.block(comment) }
        }
    }

    private companion object {
        const val INDENT = 48
    }
}
