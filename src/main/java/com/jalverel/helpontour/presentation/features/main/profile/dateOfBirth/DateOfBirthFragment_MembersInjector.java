package com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth;

import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

/**
 * Sets the navigator of the given DateOfBirthFragment by writing the field that its lateinit
 * property exposes.
 */
public final class DateOfBirthFragment_MembersInjector {
  public static void injectNavigator(DateOfBirthFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
