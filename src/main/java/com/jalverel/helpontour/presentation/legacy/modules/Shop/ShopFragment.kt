package com.jalverel.helpontour.presentation.legacy.modules.Shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.presentation.legacy.modules.Join.loadWithSession
import javax.inject.Inject

/** The platform's shop page, as the signed-in user. */
class ShopFragment : HiltFragment() {
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectShopFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_session_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        view.findViewById<WebView>(R.id.session_web).loadWithSession(localPreferencesDataSource.baseUrl.trimEnd('/') + "/shop", localPreferencesDataSource)
}
