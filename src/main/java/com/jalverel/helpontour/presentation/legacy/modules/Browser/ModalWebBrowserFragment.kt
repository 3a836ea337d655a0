package com.jalverel.helpontour.presentation.legacy.modules.Browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltDialogFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import javax.inject.Inject

/** An outside web page over the current screen, with a close button. */
class ModalWebBrowserFragment : HiltDialogFragment() {
    @Inject
    lateinit var navigator: Navigator

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectModalWebBrowserFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_modal_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.close_button).setOnClickListener { dismiss() }
        val web = view.findViewById<WebView>(R.id.web_view)
        web.webViewClient = WebViewClient()
        web.loadUrl(requireArguments().getString(Navigator.ARG_URL).orEmpty())
    }
}
