/*
 * A signed-out visitor is sent to sign-in, with Profile saved as the pending destination.
 * Otherwise the fragment fills the screen: titles, the stored user's name, email and avatar, and
 * buttons for five settings screens. The loyalty balance and achievements load only when their
 * switches are on. Every slow call goes through load, which runs it on the io dispatcher in the
 * view's lifecycle scope. load logs a failure and passes the result, or null, to a callback that
 * updates the views.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.databinding.DialogProfileBinding
import com.jalverel.helpontour.domain.achievement.Achievement
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCase
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCase
import com.jalverel.helpontour.domain.configuration.artistSection
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import javax.inject.Inject

/**
 * Artist configuration section "profile": title and achievements replace the default screen title
 * and achievements heading.
 */
@Serializable
data class ProfileConfig(val title: String, val achievements: String)

/** The signed-in user's profile; an achievement opens the profile dialog. */
class ProfileFragment : HiltFragment() {
    @Inject lateinit var featureFlagsProvider: FeatureFlagsProvider
    @Inject lateinit var convertToByteArrayUseCase: ConvertToByteArrayUseCase
    @Inject lateinit var enableLoyaltyProgramUseCase: EnableLoyaltyProgramUseCase
    @Inject lateinit var getLoyaltyBalanceUseCase: GetLoyaltyBalanceUseCase
    @Inject lateinit var getAchievementsUseCase: GetAchievementsUseCase
    @Inject lateinit var resourcesProvider: ResourcesProvider
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var configurationRepository: ConfigurationRepository
    @Inject lateinit var handleLoggingUseCase: HandleLoggingUseCase
    @Inject lateinit var pendingActionRepository: PendingActionRepository

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registering before the fragment starts; a cancelled pick delivers null and is ignored.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(::uploadAvatar) }

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectProfileFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val user = localPreferencesDataSource.user
        // Both a stored user and the signed-in flag are needed. Profile is saved so it can be
        // reopened after sign-in, as SplashViewModel's route does with a signed-in start.
        if (user == null || !localPreferencesDataSource.isSignedIn) {
            pendingActionRepository.save(Destination.Profile)
            // Returning here skips the rest of the setup, so no configuration, buttons or loads
            // run for a signed-out visitor.
            return navigator.navigate(Destination.SignIn)
        }
        val config = configurationRepository.artistSection<ProfileConfig>("profile")
        text(R.id.profile_title).text = config?.title ?: resourcesProvider.getString(R.string.toolbar_profile)
        text(R.id.profile_achievements_title).text = config?.achievements ?: resourcesProvider.getString(R.string.profile_achievements)
        showUser(user)
        view.findViewById<View>(R.id.profile_avatar).setOnClickListener { pickImage.launch("image/*") }
        // The buttons go into the root's first child, so fragment_profile must keep that column as
        // its first child.
        val column = (view as ViewGroup).getChildAt(0) as ViewGroup
        // mapOf keeps insertion order, so the buttons appear in the order listed.
        mapOf(
            R.string.change_password_title to Destination.ChangePassword,
            R.string.change_phone_title to Destination.ChangePhone,
            R.string.date_of_birth_title to Destination.DateOfBirth,
            R.string.email_verification_title to Destination.EmailVerification,
            R.string.notifications_settings_title to Destination.NotificationsSettings,
        ).forEach { (title, destination) ->
            column.addView(Button(requireContext()).apply {
                setText(title)
                setOnClickListener { navigator.navigate(destination) }
            })
        }
        // A null balance, from a failure or an empty result, leaves the balance text as it was.
        if (enableLoyaltyProgramUseCase()) {
            load("Loyalty balance", { getLoyaltyBalanceUseCase() }) { points ->
                points?.let { text(R.id.profile_loyalty_balance).text = resourcesProvider.getString(R.string.profile_loyalty_balance, it) }
            }
        }
        if (featureFlagsProvider.isEnabled(FeatureFlagsProvider.ACHIEVEMENTS)) {
            load("Achievements", { getAchievementsUseCase() }) { achievements ->
                achievements?.forEach { achievement ->
                    view.findViewById<LinearLayout>(R.id.profile_achievements).addView(TextView(requireContext()).apply {
                        text = achievement.title
                        // Locked achievements are drawn at half opacity; both kinds open the same
                        // dialog.
                        alpha = if (achievement.earned) 1f else 0.5f
                        setOnClickListener { showDialog(achievement) }
                    })
                }
            }
        }
    }

    /**
     * Reads the picked image into bytes and uploads them; the result is the updated user. A null
     * byte array, a null upload result or an exception all end in the avatar-failed message.
     */
    fun uploadAvatar(uri: Uri) = load("Avatar upload", { convertToByteArrayUseCase(uri)?.let { App.userRepository.uploadAvatar(it) } }) {
        if (it != null) showUser(it) else text(R.id.profile_error).setText(R.string.profile_avatar_failed)
    }

    private fun showUser(user: User) {
        text(R.id.profile_name).text = user.name
        text(R.id.profile_email).text = user.email
        // Without an avatar URL, nothing is downloaded and the avatar view keeps its layout image.
        val url = user.avatarUrl ?: return
        // view? makes the lookup yield nothing if the fragment has no view by the time the bitmap
        // arrives.
        load("Avatar download", { ApiClient.image(url) }) { bitmap -> bitmap?.let { view?.findViewById<ImageView>(R.id.profile_avatar)?.setImageBitmap(it) } }
    }

    /** Runs [block] on the io dispatcher, then gives [done] its result, or null (logged) when it failed. */
    private fun <T> load(what: String, block: suspend () -> T?, done: (T?) -> Unit) = viewLifecycleOwner.lifecycleScope.launch {
        // runCatching turns an exception into null after logging it under the given label, so done
        // runs on the lifecycle scope's main thread either way and must handle null.
        done(runCatching { withContext(dispatcherProvider.io) { block() } }.onFailure { handleLoggingUseCase.logError(it, what) }.getOrNull())
    }

    private fun showDialog(achievement: Achievement) {
        val binding = DialogProfileBinding.inflate(layoutInflater)
        // The earned or locked string goes under the description as its own line.
        val state = resourcesProvider.getString(if (achievement.earned) R.string.profile_achievement_earned else R.string.profile_achievement_locked)
        binding.profileDialogContainer.addView(TextView(requireContext()).apply { text = "${achievement.description}\n$state" })
        // The positive button has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(requireContext()).setTitle(achievement.title).setView(binding.root).setPositiveButton(R.string.web_close, null).show()
    }

    /**
     * requireView throws once the view is gone, so callers use it only while the view exists.
     */
    private fun text(id: Int) = requireView().findViewById<TextView>(id)
}
