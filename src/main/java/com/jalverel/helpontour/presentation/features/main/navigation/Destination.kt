/*
 * Names every screen or activity as a sealed hierarchy. Singleton objects stand for places without
 * parameters, and data classes for places that carry a numeric id, a URL or, for the waiting room,
 * a nested destination. Navigator maps each value to an activity and a fragment. toBundle and
 * toDestination carry a value across intents and fragment arguments by its simple class name.
 */
package com.jalverel.helpontour.presentation.features.main.navigation

/** Every place the app can show. [Navigator] turns one into its screen. */
sealed class Destination {
    // Activities
    object Main : Destination()
    /**
     * ChangeEnvironment and Components are routed to their own activities and have no fragment;
     * fragmentFor throws for them.
     */
    object ChangeEnvironment : Destination()
    object Components : Destination()

    // Sign-in flow (LoginActivity)
    object Welcome : Destination()
    object SignIn : Destination()
    object SignUp : Destination()

    // Main screens (MainActivity)
    object Splash : Destination()
    /**
     * A new object here must also be added to OBJECT_DESTINATIONS in Navigator.kt, or it comes
     * back as null after a trip through a Bundle.
     */
    object Home : Destination()
    object Updates : Destination()
    object Community : Destination()
    object PostComposer : Destination()
    object Menu : Destination()
    object Tours : Destination()
    object Profile : Destination()
    object ProfileWeb : Destination()
    object ChangePassword : Destination()
    object ChangePhone : Destination()
    object DateOfBirth : Destination()
    object EmailVerification : Destination()
    object NotificationCenter : Destination()
    object NotificationsSettings : Destination()
    object LoyaltyRewards : Destination()
    object LoyaltyTransactions : Destination()
    object MembershipPurchase : Destination()
    object Join : Destination()
    object Shop : Destination()
    object AudioPlayer : Destination()
    object Livestream : Destination()
    /**
     * Data classes compare by value, so two Comments with the same postId are equal. Their id or
     * URL is what toBundle stores.
     */
    data class Comments(val postId: Long) : Destination()
    data class PublicProfile(val userId: Long) : Destination()
    data class TourEvent(val eventId: Long) : Destination()
    data class LoyaltyRewardDetails(val rewardId: Long) : Destination()
    data class Video(val url: String) : Destination()
    data class Web(val url: String) : Destination()
    data class ModalWeb(val url: String) : Destination()
    data class ModalLegacyWeb(val url: String) : Destination()
    /** The server is busy: wait in its queue, then show [returnTo] (or go back). */
    data class WaitingRoom(val returnTo: Destination?) : Destination()
}
