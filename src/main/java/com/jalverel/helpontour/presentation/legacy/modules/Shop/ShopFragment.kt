/*
 * Reuses the join page's web screen and points it at the shop path of the stored base URL.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Shop

import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.presentation.legacy.modules.Join.JoinFragment

/** The platform's shop page with the session cookie. */
class ShopFragment : JoinFragment() {
    override fun inject(component: App_HiltComponents.FragmentC) = component.injectShopFragment(this)

    /**
     * A base URL ending in "/" gives no double slash before "shop".
     */
    override fun url() = localPreferencesDataSource.baseUrl.trimEnd('/') + "/shop"
}
