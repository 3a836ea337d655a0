/*
 * Each view gets its own player. It is built, bound to the layout's SurfaceView and started in
 * onViewCreated, and released in onDestroyView. The URL comes from the ARG_URL argument; the close
 * button leaves through the navigator.
 */
package com.jalverel.helpontour.presentation.features.videoPlayer

import android.os.Bundle
import android.view.*
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import javax.inject.Inject

/** Plays the video at the URL it is given with media3's ExoPlayer; Close goes back. */
class ExoPlayerFragment : HiltFragment() {
    @Inject
    lateinit var navigator: Navigator

    lateinit var player: ExoPlayer

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectExoPlayerFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_exo_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        player = ExoPlayer.Builder(requireContext()).build()
        player.setVideoSurfaceView(view.findViewById<SurfaceView>(R.id.video_player_view))
        // ARG_URL must be set; a missing argument or URL throws here, before the player starts.
        player.setMediaItem(MediaItem.fromUri(requireArguments().getString(Navigator.ARG_URL)!!))
        player.prepare()
        player.play()
        view.findViewById<View>(R.id.video_player_close).setOnClickListener { navigator.back() }
    }

    override fun onDestroyView() {
        // Released with the view, since onViewCreated builds a new player every time the view is
        // recreated.
        player.release()
        super.onDestroyView()
    }
}
