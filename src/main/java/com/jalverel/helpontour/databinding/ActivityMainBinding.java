/*
 * Binds the activity_main layout to typed fields: a bottom navigation bar, a central button
 * container, a toolbar and a fragment host container. The root ConstraintLayout is exposed both
 * through getRoot and through mainActivity. Callers either inflate, which creates the view tree
 * and then binds it, or call bind on an already inflated view. bind looks up the four child views
 * by id and throws a NullPointerException naming the first one absent, so a returned binding has
 * no null fields.
 */
package com.jalverel.helpontour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverel.helpontour.R;
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavBar;

  @NonNull
  public final RelativeLayout centralButtonContainer;

  /**
   * Same object as the root. bind casts the root view into this field instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout mainActivity;

  @NonNull
  public final HelpOnTourToolbar mainToolbar;

  @NonNull
  public final FragmentContainerView navigationHostContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavBar,
      @NonNull RelativeLayout centralButtonContainer, @NonNull ConstraintLayout mainActivity,
      @NonNull HelpOnTourToolbar mainToolbar,
      @NonNull FragmentContainerView navigationHostContainer) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.centralButtonContainer = centralButtonContainer;
    this.mainActivity = mainActivity;
    this.mainToolbar = mainToolbar;
    this.navigationHostContainer = navigationHostContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the call returns the layout's own root,
    // which bind needs, rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id still names the view that was not
    // found. The search stops at the first missing view, in the order bottom bar, button
    // container, toolbar, host container.
    missingId: {
      id = R.id.bottom_nav_bar;
      BottomNavigationView bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.central_button_container;
      RelativeLayout centralButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (centralButtonContainer == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout mainActivity = (ConstraintLayout) rootView;

      id = R.id.main_toolbar;
      HelpOnTourToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.navigation_host_container;
      FragmentContainerView navigationHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationHostContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavBar,
          centralButtonContainer, mainActivity, mainToolbar, navigationHostContainer);
    }
    // Turns the numeric id into its resource name, such as
    // com.jalverel.helpontour:id/main_toolbar, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
