/*
 * Lets an AppCompatActivity subclass take part in Hilt injection. The constructor registers a
 * listener that injects the first time a context is available. onCreate links the retained
 * SavedStateHandleHolder, and onDestroy clears it. Both injection and generatedComponent go
 * through the single ActivityComponentManager that componentManager creates on first use.
 * Subclasses supply only the typed inject call.
 */
package com.jalverel.helpontour.core.di.hilt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalverel.helpontour.App_HiltComponents;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Does for an activity what Hilt's generated Hilt_ base class does: builds its activity component
 * under the retained one, injects it once its context is available and hands out Hilt's
 * ViewModel factory.
 */
public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by componentManager(). It is volatile so the double-checked lock publishes a
   * fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Limits injection to one run per activity instance, even if the context-available listener is
   * called more than once.
   */
  private boolean injected = false;

  protected HiltActivity() {
    // ComponentActivity fires context-available listeners at the start of its onCreate. Injection
    // therefore finishes before any subclass code after super.onCreate runs.
    addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        inject((App_HiltComponents.ActivityC) generatedComponent());
      }
    });
  }

  /** Calls the component's inject method for this activity's own type. */
  protected abstract void inject(App_HiltComponents.ActivityC component);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Takes the holder kept by the activity's retained component, which is shared across
    // configuration changes.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder is given this activity's default creation extras; a valid one keeps
    // the extras it already has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if onCreate never reached the assignment above, in which case there is nothing to
    // clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on this activity. The unsynchronized read skips the lock once the
    // manager exists, and the second check stops two threads from each building one.
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so Hilt builds @HiltViewModel classes and every other ViewModel
    // falls back to the factory passed in.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
