/*
 * Static entry that builds UserApi through the module object's INSTANCE, with Preconditions
 * throwing if the provider gives null.
 */
package com.jalverel.helpontour.data.user;

import com.jalverel.helpontour.data.core.SetCookieUseCase;

import dagger.internal.Preconditions;

public final class UserDataModule_ProvidesUserApiFactory {
  public static UserApi providesUserApi(SetCookieUseCase setCookieUseCase) {
    return Preconditions.checkNotNullFromProvides(UserDataModule.INSTANCE.providesUserApi(setCookieUseCase));
  }
}
