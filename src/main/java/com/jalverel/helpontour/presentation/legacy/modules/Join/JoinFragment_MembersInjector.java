/*
 * Sets the LocalPreferencesDataSource field of a JoinFragment by plain assignment; JoinFragment
 * reads it for both the cookie and the join URL.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Join;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

public final class JoinFragment_MembersInjector {
  private JoinFragment_MembersInjector() {
  }

  public static void injectLocalPreferencesDataSource(JoinFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }
}
