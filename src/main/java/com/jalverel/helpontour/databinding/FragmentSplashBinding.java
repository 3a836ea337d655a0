/*
 * Binds the fragment_splash layout: a RelativeLayout root holding two image views, one for the
 * background and one for the logo. inflate creates the views and passes the root to bind. bind
 * finds both images by id and throws a NullPointerException naming the first missing id, so a
 * returned binding never holds a null view.
 */
package com.jalverel.helpontour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverel.helpontour.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the background ImageView itself, not a numeric id, despite the field name.
   */
  @NonNull
  public final ImageView splashLayoutBgId;

  @NonNull
  public final ImageView splashLayoutLogoId;

  private FragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView splashLayoutBgId, @NonNull ImageView splashLayoutLogoId) {
    this.rootView = rootView;
    this.splashLayoutBgId = splashLayoutBgId;
    this.splashLayoutLogoId = splashLayoutLogoId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns this layout's root, not parent. The
    // root is attached afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // The background is looked up before the logo. If both are absent, only the background id is
    // reported, because id is set just before each lookup.
    missingId: {
      id = R.id.splash_layout_bg_id;
      ImageView splashLayoutBgId = ViewBindings.findChildViewById(rootView, id);
      if (splashLayoutBgId == null) {
        break missingId;
      }

      id = R.id.splash_layout_logo_id;
      ImageView splashLayoutLogoId = ViewBindings.findChildViewById(rootView, id);
      if (splashLayoutLogoId == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentSplashBinding((RelativeLayout) rootView, splashLayoutBgId,
          splashLayoutLogoId);
    }
    // getResourceName gives the full name, such as
    // com.jalverel.helpontour:id/splash_layout_logo_id, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
