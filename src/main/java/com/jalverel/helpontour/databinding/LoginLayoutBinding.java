/*
 * Binds the login_layout layout: a ConstraintLayout root containing a fragment host container and
 * a HelpOnTourToolbar. inflate builds the view tree and then delegates to bind. bind looks up both
 * children by id and stops at the first one that is missing, throwing a NullPointerException with
 * its resource name. A binding is therefore only returned when both views exist.
 */
package com.jalverel.helpontour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverel.helpontour.R;
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbar;

public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView loginNavigationHostContainer;

  @NonNull
  public final HelpOnTourToolbar loginToolbar;

  private LoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView loginNavigationHostContainer,
      @NonNull HelpOnTourToolbar loginToolbar) {
    this.rootView = rootView;
    this.loginNavigationHostContainer = loginNavigationHostContainer;
    this.loginToolbar = loginToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root, which bind
    // requires. Attaching happens afterwards only when requested, and a null parent would then
    // throw.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The host container is checked before the toolbar, and id is set before each lookup. If both
    // are absent, the message names login_navigation_host_container.
    missingId: {
      id = R.id.login_navigation_host_container;
      FragmentContainerView loginNavigationHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginNavigationHostContainer == null) {
        break missingId;
      }

      id = R.id.login_toolbar;
      HelpOnTourToolbar loginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginToolbar == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new LoginLayoutBinding((ConstraintLayout) rootView, loginNavigationHostContainer,
          loginToolbar);
    }
    // Converts the stored id into a name such as com.jalverel.helpontour:id/login_toolbar, so the
    // failure names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
