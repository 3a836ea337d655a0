/*
 * Routes Destination values to screens in whichever activity is attached to the Navigator.
 * navigate asks activityFor which activity class owns a destination. A different class is started
 * with the destination serialized by toBundle as an extra. The same class gets the fragment from
 * fragmentFor, placed by show. show puts fragments in the container the activity exposes as a
 * Host, or shows dialog fragments on their own, and back pops one back stack entry or finishes the
 * activity. navigate, back and currentFragment do nothing, or return null, while activity is null;
 * toBundle and toDestination carry a destination as its simple class name plus an id or URL.
 */
package com.jalverel.helpontour.presentation.features.main.navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jalverel.helpontour.presentation.features.devTools.ComponentsActivity
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentActivity
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.audioPlayer.AudioPlayerFragment
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsFragment
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsFragment
import com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsFragment
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterFragment
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsFragment
import com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth.DateOfBirthFragment
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventFragment
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.features.signup.SignInFragment
import com.jalverel.helpontour.presentation.features.signup.SignUpFragment
import com.jalverel.helpontour.presentation.features.signup.WelcomePageFragment
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.presentation.features.splash.SplashFragment
import com.jalverel.helpontour.presentation.features.videoPlayer.ExoPlayerFragment
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomFragment
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalLegacyWebBrowserFragment
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.jalverel.helpontour.presentation.legacy.modules.Join.JoinFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileTurbolinksFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword.ChangePasswordFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone.ChangePhoneFragment
import com.jalverel.helpontour.presentation.legacy.modules.Shop.ShopFragment
import com.jalverel.helpontour.presentation.legacy.modules.Tours.TourFragment
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.CommunityFragment
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerFragment
import com.jalverel.helpontour.presentation.legacy.modules.livestream.LivestreamFragment
import com.jalverel.helpontour.presentation.legacy.modules.membership.MembershipPurchaseFragment
import com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetFragment
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksFragment
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment

/**
 * Opens destinations in the activity it belongs to (one Navigator per retained activity
 * component). Screens of the sign-in flow live in LoginActivity, the others in MainActivity; a
 * destination of the other activity starts that activity with the destination as an extra.
 */
class Navigator {
    /** The activity on screen, attached by BaseActivity while it exists. */
    var activity: FragmentActivity? = null

    /** Where the current activity shows its screens. */
    interface Host {
        /**
         * View id of the container that show replaces and currentFragment reads. An activity that
         * is not a Host can still show dialogs but drops every other fragment.
         */
        val containerId: Int
    }

    /**
     * Example: with MainActivity attached, Comments(42) stays in MainActivity and pushes a
     * CommentsFragment whose arguments hold kind Comments and id 42. SignIn instead starts
     * LoginActivity in a new, cleared task. addToBackStack only matters when the fragment is shown
     * in the current activity.
     */
    fun navigate(destination: Destination, addToBackStack: Boolean = true) {
        // With no activity attached, the destination is dropped, not kept for later.
        val current = activity ?: return
        val target = activityFor(destination)
        when {
            // Compares exact runtime classes, so a subclass of the target activity counts as a
            // different activity.
            target != current::class.java -> {
                val intent = Intent(current, target).putExtra(EXTRA_DESTINATION, destination.toBundle())
                // Main and the sign-in screens wipe the existing task, so back cannot return to
                // the screens left behind; ChangeEnvironment and Components open on top of it.
                // Main requested while MainActivity is attached never gets here: it just shows
                // HomeFragment.
                if (destination == Destination.Main || target == LoginActivity::class.java) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                // BaseDeepLinkBuilder.destinationFor(intent) reads this extra before the intent's
                // data or its other extras.
                current.startActivity(intent)
            }
            else -> show(current, fragmentFor(destination), addToBackStack)
        }
    }

    fun show(current: FragmentActivity, fragment: Fragment, addToBackStack: Boolean = true) {
        // Dialogs skip the container and the back stack. addToBackStack is ignored for them, and
        // their tag is the class's simple name.
        if (fragment is DialogFragment) {
            fragment.show(current.supportFragmentManager, fragment::class.java.simpleName)
            return
        }
        // Without a Host there is no container to replace into, so the fragment is discarded.
        val containerId = (current as? Host)?.containerId ?: return
        // A screen shown without a back stack entry becomes the root: the screens stacked before it go.
        if (!addToBackStack) current.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // replace removes whatever sits in the container. The tag and the back stack name are both
        // the simple class name, so two instances of one screen share them.
        val transaction = current.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment::class.java.simpleName)
        if (addToBackStack) transaction.addToBackStack(fragment::class.java.simpleName)
        // Unlike commit(), this does not throw when the activity has already saved its state, but
        // the change can then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Example: a root screen shown with addToBackStack = false plus one pushed screen gives a
     * count of 1, so back pops to the root. At the root the count is 0 and the activity finishes.
     */
    fun back() {
        val current = activity ?: return
        val manager = current.supportFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack() else current.finish()
    }

    /** The fragment currently shown in the host container. */
    fun currentFragment(): Fragment? {
        // Returns null with no activity or with a non-Host activity. Dialogs are not in the
        // container, so an open dialog is never what this returns.
        val current = activity ?: return null
        val containerId = (current as? Host)?.containerId ?: return null
        return current.supportFragmentManager.findFragmentById(containerId)
    }

    companion object {
        /**
         * Key of the intent extra holding a whole destination bundle. The ARG_ keys below name the
         * entries inside that bundle and inside fragment arguments.
         */
        const val EXTRA_DESTINATION = "destination"
        const val ARG_ID = "id"
        const val ARG_URL = "url"
        /**
         * Holds the destination's simple class name, so renaming a Destination subclass changes
         * what is stored and what toDestination must match.
         */
        const val ARG_KIND = "kind"
        const val ARG_RETURN_TO = "returnTo"

        /**
         * Only these destinations have an activity other than MainActivity; everything else, Main
         * included, lands in MainActivity.
         */
        fun activityFor(destination: Destination): Class<out FragmentActivity> = when (destination) {
            Destination.ChangeEnvironment -> ChangeEnvironmentActivity::class.java
            Destination.Components -> ComponentsActivity::class.java
            Destination.Welcome, Destination.SignIn, Destination.SignUp -> LoginActivity::class.java
            else -> MainActivity::class.java
        }

        fun fragmentFor(destination: Destination): Fragment {
            // An exhaustive when over the sealed class, so a new Destination subtype does not
            // compile until it is mapped here.
            val fragment: Fragment = when (destination) {
                Destination.Welcome -> WelcomePageFragment()
                Destination.SignIn -> SignInFragment()
                Destination.SignUp -> SignUpFragment()
                Destination.Splash -> SplashFragment()
                // Home and Main build the same fragment. They differ only in navigate, where Main
                // reached from another activity clears the task.
                Destination.Home, Destination.Main -> HomeFragment()
                Destination.Updates -> UpdatesFragment()
                Destination.Community -> CommunityFragment()
                Destination.PostComposer -> PostComposerFragment()
                Destination.Menu -> MenuBottomSheetFragment()
                Destination.Tours -> TourFragment()
                Destination.Profile -> ProfileFragment()
                Destination.ProfileWeb -> ProfileTurbolinksFragment()
                Destination.ChangePassword -> ChangePasswordFragment()
                Destination.ChangePhone -> ChangePhoneFragment()
                Destination.DateOfBirth -> DateOfBirthFragment()
                Destination.EmailVerification -> EmailVerificationFragment()
                Destination.NotificationCenter -> NotificationCenterFragment()
                Destination.NotificationsSettings -> NotificationsSettingsFragment()
                Destination.LoyaltyRewards -> LoyaltyRewardsFragment()
                Destination.LoyaltyTransactions -> LoyaltyTransactionsFragment()
                Destination.MembershipPurchase -> MembershipPurchaseFragment()
                Destination.Join -> JoinFragment()
                Destination.Shop -> ShopFragment()
                Destination.AudioPlayer -> AudioPlayerFragment()
                Destination.Livestream -> LivestreamFragment()
                is Destination.Comments -> CommentsFragment()
                is Destination.PublicProfile -> PublicProfileFragment()
                is Destination.TourEvent -> TourEventFragment()
                is Destination.LoyaltyRewardDetails -> LoyaltyRewardDetailsFragment()
                is Destination.Video -> ExoPlayerFragment()
                is Destination.Web -> TurbolinksFragment()
                is Destination.ModalWeb -> ModalWebBrowserFragment()
                is Destination.ModalLegacyWeb -> ModalLegacyWebBrowserFragment()
                is Destination.WaitingRoom -> WaitingRoomFragment()
                // navigate sends these two to their own activities, so it reaches this branch only
                // when that activity is already the attached one; the call then throws
                // IllegalStateException.
                Destination.ChangeEnvironment, Destination.Components -> error("$destination is an activity")
            }
            // Fragment arguments have the same shape as the intent extra, so a fragment reads its
            // id or URL the same way whether it was opened here or by a newly started activity.
            fragment.arguments = destination.toBundle()
            return fragment
        }
    }
}

/** A destination as fragment arguments / intent extra: its kind plus its id or URL. */
fun Destination.toBundle(): Bundle = Bundle().also { b ->
    b.putString(Navigator.ARG_KIND, this::class.java.simpleName)
    // Objects store only their kind. WaitingRoom nests its returnTo as a full bundle under
    // ARG_RETURN_TO, recursively, and writes no entry when returnTo is null.
    when (this) {
        is Destination.Comments -> b.putLong(Navigator.ARG_ID, postId)
        is Destination.PublicProfile -> b.putLong(Navigator.ARG_ID, userId)
        is Destination.TourEvent -> b.putLong(Navigator.ARG_ID, eventId)
        is Destination.LoyaltyRewardDetails -> b.putLong(Navigator.ARG_ID, rewardId)
        is Destination.Video -> b.putString(Navigator.ARG_URL, url)
        is Destination.Web -> b.putString(Navigator.ARG_URL, url)
        is Destination.ModalWeb -> b.putString(Navigator.ARG_URL, url)
        is Destination.ModalLegacyWeb -> b.putString(Navigator.ARG_URL, url)
        is Destination.WaitingRoom -> returnTo?.let { b.putBundle(Navigator.ARG_RETURN_TO, it.toBundle()) }
        else -> Unit
    }
}

/** Reads back what [toBundle] wrote; null for an unknown kind. */
fun Bundle.toDestination(): Destination? {
    // Missing entries read as defaults: getLong gives 0 and the URL becomes empty. So a bundle of
    // kind Comments without an id yields Comments(0), and one of kind Web without a URL yields Web
    // with an empty URL.
    val id = getLong(Navigator.ARG_ID)
    val url = getString(Navigator.ARG_URL).orEmpty()
    // Kinds are matched as literal strings that must equal the data classes' simple names. A
    // missing kind falls to the else branch, where no simple name equals null, so the result is
    // null.
    return when (getString(Navigator.ARG_KIND)) {
        "Comments" -> Destination.Comments(id)
        "PublicProfile" -> Destination.PublicProfile(id)
        "TourEvent" -> Destination.TourEvent(id)
        "LoyaltyRewardDetails" -> Destination.LoyaltyRewardDetails(id)
        "Video" -> Destination.Video(url)
        "Web" -> Destination.Web(url)
        "ModalWeb" -> Destination.ModalWeb(url)
        "ModalLegacyWeb" -> Destination.ModalLegacyWeb(url)
        "WaitingRoom" -> Destination.WaitingRoom(getBundle(Navigator.ARG_RETURN_TO)?.toDestination())
        else -> OBJECT_DESTINATIONS.firstOrNull { it::class.java.simpleName == getString(Navigator.ARG_KIND) }
    }
}

/**
 * Must list every object subtype of Destination, since toDestination finds objects by a linear
 * search over their simple names. Unlike fragmentFor's when, nothing forces this list to stay
 * complete, and a missing object reads back as null. It holds all 28 objects.
 */
private val OBJECT_DESTINATIONS = listOf(
    Destination.Main, Destination.ChangeEnvironment, Destination.Components, Destination.Welcome, Destination.SignIn,
    Destination.SignUp, Destination.Splash, Destination.Home, Destination.Updates, Destination.Community,
    Destination.PostComposer, Destination.Menu, Destination.Tours, Destination.Profile, Destination.ProfileWeb,
    Destination.ChangePassword, Destination.ChangePhone, Destination.DateOfBirth, Destination.EmailVerification,
    Destination.NotificationCenter, Destination.NotificationsSettings, Destination.LoyaltyRewards,
    Destination.LoyaltyTransactions, Destination.MembershipPurchase, Destination.Join, Destination.Shop,
    Destination.AudioPlayer, Destination.Livestream,
)
