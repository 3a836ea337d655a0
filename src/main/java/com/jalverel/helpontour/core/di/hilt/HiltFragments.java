/*
 * HiltFragment, HiltDialogFragment and HiltBottomSheetDialogFragment each own a State and delegate
 * here, so manager creation, context wrapping and one-time injection are written once. attach must
 * run from onAttach before the component is cast and used. wrap is applied to every layout
 * inflater those fragments return.
 */
package com.jalverel.helpontour.core.di.hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.jalverel.helpontour.App_HiltComponents;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * What Hilt's generated Hilt_ fragment classes share: the component manager, the one-time
 * injection on attach and the context wrapper that lets views reach the fragment's component.
 */
final class HiltFragments {
  private HiltFragments() {
  }

  /** Per-fragment state kept by each base class. */
  static final class State {
    ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation below publishes a complete manager.
     */
    volatile FragmentComponentManager componentManager;
    boolean injected;
  }

  /**
   * Locks on the state object rather than the fragment, so each fragment's manager is built at
   * most once across threads.
   */
  static FragmentComponentManager componentManager(Fragment fragment, State state) {
    if (state.componentManager == null) {
      synchronized (state) {
        if (state.componentManager == null) {
          state.componentManager = new FragmentComponentManager(fragment);
        }
      }
    }
    return state.componentManager;
  }

  /** Called from onAttach: wraps the context and injects the fragment the first time. */
  static void attach(Fragment fragment, State state, Context context, Injector injector) {
    // Built only on the first attach; a fragment attached again keeps its first wrapper.
    if (state.componentContext == null) {
      state.componentContext = FragmentComponentManager.createContextWrapper(context, fragment);
    }
    // The flag is set before injecting, so inject runs at most once per State, even on later
    // attaches.
    if (!state.injected) {
      state.injected = true;
      injector.inject((App_HiltComponents.FragmentC) componentManager(fragment, state).generatedComponent());
    }
  }

  static LayoutInflater wrap(LayoutInflater inflater, Fragment fragment) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, fragment));
  }

  interface Injector {
    void inject(App_HiltComponents.FragmentC component);
  }
}
