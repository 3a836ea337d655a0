/*
 * Static entry that builds the UserRepository from the given UserApi and preferences through the
 * module object's INSTANCE. Dagger's Preconditions throws if the provider returns null instead of
 * a repository.
 */
package com.jalverel.helpontour.data.user;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.domain.user.UserRepository;

import dagger.internal.Preconditions;

public final class UserDataModule_ProvidesUserRepositoryFactory {
  public static UserRepository providesUserRepository(UserApi userApi, LocalPreferencesDataSource localPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(UserDataModule.INSTANCE.providesUserRepository(userApi, localPreferencesDataSource));
  }
}
