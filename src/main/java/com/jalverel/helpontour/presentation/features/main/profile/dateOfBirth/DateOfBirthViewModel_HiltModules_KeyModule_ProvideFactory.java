/*
 * Returns the fully qualified name of DateOfBirthViewModel as a plain string, so it must track
 * that class's name.
 */
package com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth;

public final class DateOfBirthViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth.DateOfBirthViewModel";
  }
}
