/*
 * Makes DialogFragment subclasses injectable. hiltState carries the wrapped context, the lazily
 * built FragmentComponentManager and the injected flag, and every Hilt-related override hands it
 * to the HiltFragments helpers. Subclasses override inject to receive fields, and attach calls it
 * once, after super.onAttach.
 */
package com.jalverel.helpontour.core.di.hilt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.DialogFragment;

import com.jalverel.helpontour.App_HiltComponents;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** A DialogFragment that is injected by its fragment component and gets Hilt's ViewModel factory. */
public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * One State per dialog instance. It is never reset, so a re-attached dialog keeps its first
   * wrapper and stays injected.
   */
  private final HiltFragments.State hiltState = new HiltFragments.State();

  /** Calls the component's inject method for this fragment's own type; none by default. */
  protected void inject(App_HiltComponents.FragmentC component) {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    HiltFragments.attach(this, hiltState, context, this::inject);
  }

  @Override
  public Context getContext() {
    // Falls back to the unwrapped context until onAttach has set componentContext.
    return hiltState.componentContext == null ? super.getContext() : hiltState.componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views in the dialog's layout are inflated with a context wrapper tied to this fragment.
    return HiltFragments.wrap(super.onGetLayoutInflater(savedInstanceState), this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    // Shares the manager stored in hiltState with generatedComponent, so both name one component.
    return HiltFragments.componentManager(this, hiltState);
  }

  @Override
  public final Object generatedComponent() {
    return HiltFragments.componentManager(this, hiltState).generatedComponent();
  }
}
