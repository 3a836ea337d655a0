/*
 * Binds the composer screen to its view model. The attach button opens the system content picker
 * for images, and the send button passes the typed text. Every emitted state redraws the buttons,
 * the image note and the error text. Going back on success, or to sign-in when needed, follows
 * from the state, not from the click.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer

import android.os.Bundle
import android.view.*
import android.widget.*
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.*
import com.jalverel.helpontour.*
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.presentation.features.main.navigation.*
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Writes a community board post (text, optional image), then goes back to the board. */
class PostComposerFragment : HiltFragment() {
    @Inject
    lateinit var navigator: Navigator

    /**
     * Created on first use, which is a click, a picker result or the state collector, all after
     * the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(this)[PostComposerViewModel::class.java] }
    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the result
     * API requires. A cancelled pick gives null and is ignored.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(viewModel::attachImage) }

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectPostComposerFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_post_composer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val attach = view.findViewById<Button>(R.id.post_attach_image)
        val send = view.findViewById<Button>(R.id.post_send)
        attach.setOnClickListener { pickImage.launch("image/*") }
        send.setOnClickListener { viewModel.send(view.findViewById<EditText>(R.id.post_text).text.toString()) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission sets every view from scratch, so the latest state alone decides what
            // shows.
            viewModel.state.collect { s ->
                send.isEnabled = !s.sending
                attach.visibility = if (s.imagesEnabled) View.VISIBLE else View.GONE
                view.findViewById<TextView>(R.id.post_image_state).text = if (s.hasImage) getString(R.string.post_image_attached) else ""
                // The empty-post message takes precedence over any server error.
                view.findViewById<TextView>(R.id.post_error).text = if (s.empty) getString(R.string.post_empty) else s.error
                if (s.posted) navigator.back()
                if (s.signInNeeded) navigator.navigate(Destination.SignIn)
            }
        }
    }
}
