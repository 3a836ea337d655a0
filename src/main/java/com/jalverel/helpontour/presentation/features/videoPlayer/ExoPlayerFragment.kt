package com.jalverel.helpontour.presentation.features.videoPlayer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.VideoView
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import javax.inject.Inject

/** Plays the video at the URL it is given; Close goes back. */
class ExoPlayerFragment : HiltFragment() {
    @Inject
    lateinit var navigator: Navigator

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectExoPlayerFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_exo_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val video = view.findViewById<VideoView>(R.id.video_player_view)
        video.setVideoURI(Uri.parse(requireArguments().getString(Navigator.ARG_URL)))
        video.setOnPreparedListener { video.start() }
        view.findViewById<Button>(R.id.video_player_close).setOnClickListener { navigator.back() }
    }
}
