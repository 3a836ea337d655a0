/*
 * Provides UserPolicyLegacy for fragment-level injection, because Hilt installs this module in
 * FragmentComponent. The binding is unscoped, so each request builds a new instance over the
 * injected preferences.
 */
package com.jalverel.helpontour.core.di

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object UseCaseFragmentModule {
    @Provides
    fun providesUserPolicy(preferences: LocalPreferencesDataSource) = UserPolicyLegacy(preferences)
}
