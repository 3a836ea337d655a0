package com.jalverel.helpontour.loyalty

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.SingletonModule
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.loyalty.LoyaltyApiImpl
import com.jalverel.helpontour.data.loyalty.LoyaltyRepositoryImpl
import com.jalverel.helpontour.domain.loyalty.rewards.ClaimResult
import com.jalverel.helpontour.domain.loyalty.rewards.ClaimRewardUseCaseImpl
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsFragment
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.splash.SplashFragment
import com.jalverel.helpontour.presentation.legacy.modules.Join.JoinFragment
import com.jalverel.helpontour.presentation.legacy.modules.Shop.ShopFragment
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment
import com.jalverel.helpontour.stubs.LoyaltyRoutes
import com.jalverel.helpontour.stubs.StandInServer
import com.jalverel.helpontour.testing.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {
    private lateinit var server: StandInServer
    private lateinit var user: StandInServer.StoredUser
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        server = StandIn.start()
        user = StandIn.signIn(server)
    }

    @After
    fun tearDown() {
        controller?.close()
        server.close()
    }

    /** Starts the app signed in, waits for the splash to route on, then opens [destination]. */
    private fun open(destination: Destination): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        StandIn.waitUntil { shown(activity) != null && shown(activity) !is SplashFragment }
        activity.navigator.navigate(destination)
        return activity
    }

    private fun shown(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container)

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun buttons(group: ViewGroup) = (0 until group.childCount).map { group.getChildAt(it) as TextView }

    private fun openReward(activity: MainActivity, title: String) {
        StandIn.waitUntil { shown(activity) is LoyaltyRewardsFragment && buttons(activity.findViewById(R.id.loyalty_rewards_list)).size == 3 }
        buttons(activity.findViewById(R.id.loyalty_rewards_list)).first { it.text.startsWith(title) }.performClick()
        StandIn.waitUntil { shown(activity) is LoyaltyRewardDetailsFragment && text(activity, R.id.loyalty_reward_title) == title }
    }

    @Test
    fun rewardsShowBalanceAndAnAffordableClaimLowersItWithATransaction() {
        val activity = open(Destination.LoyaltyRewards)
        StandIn.waitUntil { text(activity, R.id.loyalty_rewards_balance) == "Your points: 150 points" }
        assertEquals("Fan rewards", text(activity, R.id.loyalty_rewards_title))
        openReward(activity, "Signed poster")
        activity.findViewById<Button>(R.id.loyalty_reward_claim).performClick()
        StandIn.waitUntil { text(activity, R.id.loyalty_reward_message) == "Enjoy your reward!" }
        assertEquals("Your points: 50 points", text(activity, R.id.loyalty_reward_balance))
        assertFalse(activity.findViewById<Button>(R.id.loyalty_reward_claim).isEnabled)
        assertEquals(50, server.loyalty.balanceOf(user.id))
        assertEquals("Claimed: Signed poster", server.loyalty.transactionsOf(user.id).first().description)
        activity.navigator.back()
        StandIn.waitUntil { text(activity, R.id.loyalty_rewards_balance) == "Your points: 50 points" }
    }

    @Test
    fun anUnaffordableRewardIsRefusedWithAMessage() {
        val activity = open(Destination.LoyaltyRewards)
        openReward(activity, "Private concert")
        activity.findViewById<Button>(R.id.loyalty_reward_claim).performClick()
        StandIn.waitUntil { text(activity, R.id.loyalty_reward_message) == "You need 5000 points; you have 150" }
        assertEquals(150, server.loyalty.balanceOf(user.id))
        assertEquals(1, server.loyalty.transactionsOf(user.id).size)
    }

    @Test
    fun claimRuleHoldsInTheUseCaseAndOnTheServer() = runBlocking {
        val repository = LoyaltyRepositoryImpl(LoyaltyApiImpl(), StandIn.preferences())
        val claim = ClaimRewardUseCaseImpl(repository)
        val concert = repository.getRewards().first { it.points == 5000 }
        assertEquals(ClaimResult.NotEnoughPoints(150, 5000), claim(concert))
        // The server refuses too, whatever the app checks: no points are taken.
        val refused = runCatching { LoyaltyApiImpl().claimReward(concert.id) }.exceptionOrNull() as ApiError
        assertEquals(422, refused.code)
        server.loyalty.award(user, 4850, "Tour attendance")
        assertEquals(ClaimResult.Claimed(0), claim(concert))
        assertEquals(0, repository.cachedBalance())
    }

    @Test
    fun transactionsPageToTheLast() {
        repeat(LoyaltyRoutes.PAGE_SIZE + 2) { server.loyalty.award(user, 10, "Post $it") }
        val activity = open(Destination.LoyaltyTransactions)
        val list = { activity.findViewById<ViewGroup>(R.id.loyalty_transactions_list) }
        val more = { activity.findViewById<Button>(R.id.loyalty_transactions_more) }
        StandIn.waitUntil { list().childCount == LoyaltyRoutes.PAGE_SIZE }
        assertEquals("Your points: 270 points", text(activity, R.id.loyalty_transactions_balance))
        assertEquals(View.VISIBLE, more().visibility)
        more().performClick()
        StandIn.waitUntil { list().childCount == LoyaltyRoutes.PAGE_SIZE + 3 }
        assertEquals(View.GONE, more().visibility)
        assertTrue(buttons(list()).last().text.startsWith("Welcome bonus: +150"))
    }

    @Test
    fun loyaltyProgramAndBalanceAsSingletonModuleWiresThem() = runBlocking {
        open(Destination.Main) // the splash loads the app configuration with its feature flags
        val preferences = StandIn.preferences()
        val app = RuntimeEnvironment.getApplication() as App
        app.featureFlagsProvider.refresh()
        val enabled = SingletonModule.providesEnableLoyaltyProgramUseCase(preferences, app.featureFlagsProvider)
        val repository = SingletonModule.providesLoyaltyRepositoryUseCase(SingletonModule.providesLoyaltyApi(), preferences)
        assertTrue(enabled())
        assertEquals(150, SingletonModule.providesGetLoyaltyBalanceUseCase(repository)())
        preferences.clearUserData()
        assertFalse(enabled())
    }

    @Test
    fun anUnverifiedUserVerifiesBeforeTheJoinPage() {
        val activity = open(Destination.MembershipPurchase)
        StandIn.waitUntil { shown(activity) is EmailVerificationFragment }
        user.emailVerified = true
        StandIn.syncUser(server, user)
        activity.navigator.navigate(Destination.MembershipPurchase)
        StandIn.waitUntil { shown(activity) is JoinFragment }
        val web = activity.findViewById<WebView>(R.id.session_web)
        assertEquals(server.url("/join"), shadowOf(web).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(server.url("/join")).contains(StandInServer.SESSION_COOKIE))
        assertFalse(server.users.getValue(user.id).subscriber)
    }

    @Test
    fun shopOpensWithTheSession() {
        val activity = open(Destination.Shop)
        StandIn.waitUntil { shown(activity) is ShopFragment }
        assertEquals(server.url("/shop"), shadowOf(activity.findViewById<WebView>(R.id.session_web)).lastLoadedUrl)
    }
}
