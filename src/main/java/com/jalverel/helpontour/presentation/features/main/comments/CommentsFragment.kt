package com.jalverel.helpontour.presentation.features.main.comments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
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
    private val adapter = CommentsAdapter()

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectCommentsFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_comments, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[CommentsViewModel::class.java]
        val input = view.findViewById<EditText>(R.id.comment_input)
        val draftKey = "comment_draft_${viewModel.postId}"
        input.setText(localPreferencesDataSource.getString(draftKey).orEmpty())
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                localPreferencesDataSource.putString(draftKey, s.toString())
                mentionQuery(s.toString())?.let(viewModel::searchMentions)
            }
        })
        view.findViewById<Button>(R.id.comment_send).setOnClickListener { viewModel.send(input.text.toString()) }
        view.findViewById<Button>(R.id.comments_back).setOnClickListener { navigator.back() }
        view.findViewById<Button>(R.id.post_like).setOnClickListener { viewModel.togglePostLike() }
        val replyTo = view.findViewById<TextView>(R.id.comments_reply_to)
        replyTo.setOnClickListener { viewModel.replyTo(null) }
        view.findViewById<RecyclerView>(R.id.comments_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        var sent = 0
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if (state.sent != sent) {
                        sent = state.sent
                        input.setText("")
                    }
                    render(view, state)
                }
            }
        }
    }

    private fun render(view: View, state: CommentsState) {
        view.findViewById<TextView>(R.id.comments_title).text = state.configuration.title
        view.findViewById<EditText>(R.id.comment_input).hint = state.configuration.inputHint
        view.findViewById<TextView>(R.id.post_author).text = state.post?.author?.name.orEmpty()
        view.findViewById<TextView>(R.id.post_body).text = state.post?.body.orEmpty()
        view.findViewById<Button>(R.id.post_like).apply {
            visibility = if (state.post != null && state.likesEnabled) View.VISIBLE else View.GONE
            text = likeText(state.post?.liked == true, state.post?.likesCount ?: 0)
        }
        view.findViewById<TextView>(R.id.comments_empty).text =
            if (!state.loading && state.comments.isEmpty()) state.configuration.emptyText else ""
        view.findViewById<TextView>(R.id.comments_reply_to).text =
            state.replyTo?.let { getString(R.string.comments_replying_to, it.author.name) }.orEmpty()
        view.findViewById<TextView>(R.id.comments_message).text = state.message.orEmpty()
        renderMentions(view.findViewById(R.id.comments_mentions), state)
        adapter.submit(state)
    }

    private fun renderMentions(list: LinearLayout, state: CommentsState) {
        list.removeAllViews()
        val input = requireView().findViewById<EditText>(R.id.comment_input)
        state.mentions.forEach { user ->
            list.addView(Button(requireContext()).apply {
                text = "@${user.name}"
                setOnClickListener {
                    val current = input.text.toString()
                    input.setText(current.substring(0, current.lastIndexOf('@')) + "@${user.name} ")
                    input.setSelection(input.text.length)
                    viewModel.mention(user)
                }
            })
        }
    }

    private fun likeText(liked: Boolean, count: Int): String =
        getString(if (liked) R.string.comments_unlike else R.string.comments_like) + " ($count)"

    /** The word being typed after '@', or null when the caret is not in a mention. */
    private fun mentionQuery(text: String): String? {
        val at = text.lastIndexOf('@')
        if (at < 0) return null
        val word = text.substring(at + 1)
        return word.takeIf { it.isNotEmpty() && it.none(Char::isWhitespace) }
    }

    /** Comments with their loaded replies below them (indented). */
    private inner class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.Holder>() {
        private var rows: List<Comment> = emptyList()
        private var state = CommentsState()

        fun submit(newState: CommentsState) {
            state = newState
            rows = newState.comments.flatMap { listOf(it) + newState.replies[it.id].orEmpty() }
            notifyDataSetChanged()
        }

        inner class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val comment = rows[position]
            val v = holder.itemView
            v.setPadding(if (comment.parentId != null) INDENT else 0, 0, 0, 0)
            v.findViewById<TextView>(R.id.comment_author).apply {
                text = comment.author.name
                setOnClickListener { viewModel.openProfile(comment) }
            }
            v.findViewById<TextView>(R.id.comment_body).text = comment.body
            v.findViewById<Button>(R.id.comment_like).apply {
                visibility = if (state.likesEnabled) View.VISIBLE else View.GONE
                text = likeText(comment.liked, comment.likesCount)
                setOnClickListener { viewModel.toggleLike(comment) }
            }
            v.findViewById<Button>(R.id.comment_reply).apply {
                visibility = if (comment.parentId == null) View.VISIBLE else View.GONE
                setOnClickListener { viewModel.replyTo(comment) }
            }
            v.findViewById<Button>(R.id.comment_replies).apply {
                visibility = if (comment.parentId == null && comment.repliesCount > 0) View.VISIBLE else View.GONE
                text = getString(R.string.comments_replies, comment.repliesCount)
                setOnClickListener { viewModel.showReplies(comment) }
            }
            val own = viewModel.isOwn(comment)
            v.findViewById<Button>(R.id.comment_delete).apply {
                visibility = if (own) View.VISIBLE else View.GONE
                setOnClickListener { viewModel.delete(comment) }
            }
            v.findViewById<Button>(R.id.comment_report).apply {
                visibility = if (own) View.GONE else View.VISIBLE
                setOnClickListener { viewModel.report(comment, getString(R.string.comments_report_reason)) }
            }
            v.findViewById<Button>(R.id.comment_block).apply {
                visibility = if (own) View.GONE else View.VISIBLE
                setOnClickListener { viewModel.block(comment) }
            }
        }
    }

    private companion object {
        const val INDENT = 48
    }
}
