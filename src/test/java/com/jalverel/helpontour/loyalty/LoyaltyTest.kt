package com.jalverel.helpontour.loyalty

import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.SingletonModule
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.loyalty.LoyaltyApiImpl
import com.jalverel.helpontour.data.loyalty.LoyaltyRepositoryImpl
import com.jalverel.helpontour.domain.loyalty.rewards.ClaimResult
import com.jalverel.helpontour.domain.loyalty.rewards.ClaimRewardUseCaseImpl
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsFragment
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.legacy.modules.Join.JoinFragment
import com.jalverel.helpontour.presentation.legacy.modules.Shop.ShopFragment
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment
import com.jalverel.helpontour.stubs.LoyaltyRoutes
import com.jalverel.helpontour.stubs.StandInServer
import com.jalverel.helpontour.testing.Screens
import com.jalverel.helpontour.testing.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {
    /**
     * A fresh server and signed-in user per test, assigned in setUp before any test body runs.
     */
    private lateinit var server: StandInServer
    private lateinit var user: StandInServer.StoredUser
    /**
     * Stays null in tests that never call open; s fails with a NullPointerException if read before
     * open.
     */
    private var screens: Screens? = null
    private val s get() = screens!!

    @Before
    fun setUp() {
        server = StandIn.start()
        user = StandIn.signIn(server)
    }

    @After
    fun tearDown() {
        // Screens may not exist, hence the safe call; they are closed before the server they talk
        // to.
        screens?.close()
        server.close()
    }

    /**
     * Each call builds a new Screens and replaces the field, then navigates straight to the
     * destination.
     */
    private fun open(destination: Destination) {
        screens = Screens()
        s.navigator.navigate(destination)
    }

    /**
     * Every child of the rows container is cast to TextView, so a child of any other type throws
     * ClassCastException.
     */
    private fun rows() = s.view<ViewGroup>(R.id.loyalty_rows).children.map { it as TextView }.toList()

    /**
     * Requires the rewards screen to show exactly three rows first, then opens the row whose text
     * starts with the title and presses the action button on its details page. It waits for the
     * given message, so a wrong outcome surfaces as a waitUntil failure, not an assertion.
     */
    private fun claim(title: String, message: String) {
        StandIn.waitUntil { s.current() is LoyaltyRewardsFragment && rows().size == 3 }
        rows().first { it.text.startsWith(title) }.performClick()
        StandIn.waitUntil { s.current() is LoyaltyRewardDetailsFragment && s.text(R.id.loyalty_title) == title }
        s.view<TextView>(R.id.loyalty_button).performClick()
        StandIn.waitUntil { s.text(R.id.loyalty_message) == message }
    }

    @Test
    fun rewardsShowTheBalanceAndOnlyAnAffordableClaimLowersIt() {
        open(Destination.LoyaltyRewards)
        // 150 is the signed-in user's starting balance, the welcome bonus that later appears as
        // the oldest transaction.
        StandIn.waitUntil { s.text(R.id.loyalty_balance) == "Your points: 150 points" }
        assertEquals("Fan rewards", s.text(R.id.loyalty_title))
        // 5000 is more than 150, so the claim is refused with both numbers and the server balance
        // stays 150.
        claim("Private concert", "You need 5000 points; you have 150")
        assertEquals(150, server.loyalty.balanceOf(user.id))
        s.navigator.back()
        // The poster claim succeeds and takes the balance from 150 to 50, so it costs 100; the
        // button is then disabled.
        claim("Signed poster", "Enjoy your reward!")
        assertEquals("Your points: 50 points", s.text(R.id.loyalty_balance))
        assertFalse(s.view<TextView>(R.id.loyalty_button).isEnabled)
        // The assertion expects the newest transaction to come first in the server's list.
        assertEquals("Claimed: Signed poster", server.loyalty.transactionsOf(user.id).first().description)
        s.navigator.back()
        // Back on the rewards list, the balance shown must already be the lowered one.
        StandIn.waitUntil { s.text(R.id.loyalty_balance) == "Your points: 50 points" }
    }

    @Test
    fun claimRuleHoldsInTheUseCaseAndOnTheServer() = runBlocking {
        val repository = LoyaltyRepositoryImpl(LoyaltyApiImpl(), StandIn.preferences())
        val concert = repository.getRewards().first { it.points == 5000 }
        // The use case refuses before any request is sent, reporting the balance it has (150) and
        // the cost (5000).
        assertEquals(ClaimResult.NotEnoughPoints(150, 5000), ClaimRewardUseCaseImpl(repository)(concert))
        // Calling the API directly bypasses the use case; the server applies the same rule itself
        // and answers 422.
        val refused = runCatching { LoyaltyApiImpl().claimReward(concert.id) }.exceptionOrNull() as ApiError
        assertEquals(422, refused.code)
        // 150 + 4850 = 5000 exactly, so an equal balance is enough: the claim succeeds, leaves 0,
        // and the repository caches that 0.
        server.loyalty.award(user, 4850, "Tour attendance")
        assertEquals(ClaimResult.Claimed(0), ClaimRewardUseCaseImpl(repository)(concert))
        assertEquals(0, repository.cachedBalance())
    }

    @Test
    fun transactionsPageToTheLastAndTheBalanceIsWiredAsSingletonModuleSays() = runBlocking {
        // Welcome bonus 150 plus (PAGE_SIZE + 2) awards of 10 gives the 270 checked below, which
        // makes PAGE_SIZE 10 and the total PAGE_SIZE + 3 transactions.
        repeat(LoyaltyRoutes.PAGE_SIZE + 2) { server.loyalty.award(user, 10, "Post $it") }
        open(Destination.LoyaltyTransactions)
        // Only the first page of PAGE_SIZE rows loads at first.
        StandIn.waitUntil { rows().size == LoyaltyRoutes.PAGE_SIZE }
        assertEquals("Your points: 270 points", s.text(R.id.loyalty_balance))
        // The load-more button fetches the remaining three rows; with nothing left it hides, and
        // the oldest row, the welcome bonus, is last.
        s.view<TextView>(R.id.loyalty_button).performClick()
        StandIn.waitUntil { rows().size == LoyaltyRoutes.PAGE_SIZE + 3 }
        assertFalse(s.view<TextView>(R.id.loyalty_button).isVisible)
        assertTrue(rows().last().text.startsWith("Welcome bonus: +150"))
        val preferences = StandIn.preferences()
        // Feature flags are refreshed before the provider reads them.
        val flags = (RuntimeEnvironment.getApplication() as App).featureFlagsProvider.also { it.refresh() }
        // The module's provider functions are called directly, with the same arguments that
        // dependency injection passes.
        val enabled = SingletonModule.providesEnableLoyaltyProgramUseCase(preferences, flags)
        val repository = SingletonModule.providesLoyaltyRepositoryUseCase(SingletonModule.providesLoyaltyApi(), preferences)
        // enabled is evaluated on each call, so clearing the user data below turns the same
        // instance false.
        assertTrue(enabled())
        assertEquals(270, SingletonModule.providesGetLoyaltyBalanceUseCase(repository)())
        preferences.clearUserData()
        assertFalse(enabled())
    }

    @Test
    fun anUnverifiedUserVerifiesBeforeTheJoinPageAndTheShopHasTheSession() {
        open(Destination.MembershipPurchase)
        StandIn.waitUntil { s.current() is EmailVerificationFragment }
        user.emailVerified = true
        StandIn.syncUser(server, user)
        s.navigator.navigate(Destination.MembershipPurchase)
        StandIn.waitUntil { s.current() is JoinFragment }
        assertEquals(server.url("/join"), shadowOf(s.current()!!.view as WebView).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(server.url("/join")).contains(StandInServer.SESSION_COOKIE))
        assertFalse(server.users.getValue(user.id).subscriber)
        s.navigator.navigate(Destination.Shop)
        StandIn.waitUntil { s.current() is ShopFragment }
        assertEquals(server.url("/shop"), shadowOf(s.current()!!.view as WebView).lastLoadedUrl)
    }
}
