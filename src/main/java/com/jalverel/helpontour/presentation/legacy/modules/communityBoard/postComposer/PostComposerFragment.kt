package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Writes a community board post: text and an optional image; back to the board once posted. */
class PostComposerFragment : HiltFragment() {
    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: PostComposerViewModel

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.attachImage(it) }
    }

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectPostComposerFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_post_composer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[PostComposerViewModel::class.java]
        val text = view.findViewById<EditText>(R.id.post_text)
        val error = view.findViewById<TextView>(R.id.post_error)
        val imageState = view.findViewById<TextView>(R.id.post_image_state)
        val attach = view.findViewById<Button>(R.id.post_attach_image)
        val send = view.findViewById<Button>(R.id.post_send)
        attach.setOnClickListener { pickImage.launch("image/*") }
        send.setOnClickListener { viewModel.send(text.text.toString()) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    send.isEnabled = !state.sending
                    attach.visibility = if (state.imagesEnabled) View.VISIBLE else View.GONE
                    imageState.text = if (state.hasImage) getString(R.string.post_image_attached) else ""
                    error.text = if (state.empty) getString(R.string.post_empty) else state.error.orEmpty()
                    when {
                        state.posted != null -> navigator.back()
                        state.signInNeeded -> navigator.navigate(Destination.SignIn)
                    }
                }
            }
        }
    }
}
