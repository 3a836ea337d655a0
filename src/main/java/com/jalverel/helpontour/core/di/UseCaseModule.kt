/*
 * Binds use-case interfaces to their implementations for ViewModel injection, because Hilt
 * installs the module in ViewModelComponent. Every provider is unscoped, so each ViewModel that
 * asks gets a fresh object built from the injected arguments. The two Context-based use cases take
 * the application context through @ApplicationContext, so what they hold is not tied to any one
 * screen.
 */
package com.jalverel.helpontour.core.di

import android.content.Context
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.waitingRoom.GetWaitingRoomInfoUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import com.jalverel.helpontour.presentation.usecase.CopyTextToClipboardUseCase
import com.jalverel.helpontour.presentation.usecase.CopyTextToClipboardUseCaseImpl
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCaseImpl
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCaseImpl
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {
    /**
     * The flag is read from preferences at injection time. A ViewModel therefore sees the
     * signed-in state as it was when it was created, not later changes. As an unqualified Boolean
     * binding, it is what every plain Boolean parameter in this component receives.
     */
    @Provides
    fun providesIsUserSignedIn(): Boolean = LocalPreferencesDataSource().isSignedIn

    /**
     * Exposes the legacy policy under the UserPolicy interface, so ViewModels depend only on the
     * interface.
     */
    @Provides
    fun providesUserPolicy(preferences: LocalPreferencesDataSource): UserPolicy = UserPolicyLegacy(preferences)

    /**
     * Passes its five dependencies to HandleApiServerBusyErrorUseCaseImpl in constructor order. If
     * the implementation's parameter order changes, this call must change with it.
     */
    @Provides
    fun providesHandleApiServerBusyErrorUseCase(
        getWaitingRoomInfoUseCase: GetWaitingRoomInfoUseCase,
        baseDeepLinkBuilder: BaseDeepLinkBuilder,
        pendingActionRepository: PendingActionRepository,
        navigator: Navigator,
        dispatcherProvider: DispatcherProvider,
    ): HandleApiServerBusyErrorUseCase = HandleApiServerBusyErrorUseCaseImpl(
        getWaitingRoomInfoUseCase, baseDeepLinkBuilder, pendingActionRepository, navigator, dispatcherProvider,
    )

    /**
     * The provider name lacks the provides prefix its siblings use. The factory derived from it is
     * therefore named UseCaseModule_IsPermissionGrantedUseCaseFactory.
     */
    @Provides
    fun isPermissionGrantedUseCase(@ApplicationContext context: Context): IsPermissionGrantedUseCase =
        IsPermissionGrantedUseCaseImpl(context)

    @Provides
    fun providesCopyTextToClipboardUseCase(@ApplicationContext context: Context): CopyTextToClipboardUseCase =
        CopyTextToClipboardUseCaseImpl(context)
}
