/*
 * Binds the dialog_profile layout, whose FrameLayout root must contain a FrameLayout with id
 * profile_dialog_container. inflate builds the view tree and hands its root to bind. bind looks up
 * the container and throws a NullPointerException naming the id if it is absent.
 */
package com.jalverel.helpontour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverel.helpontour.R;

public final class DialogProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout profileDialogContainer;

  private DialogProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout profileDialogContainer) {
    this.rootView = rootView;
    this.profileDialogContainer = profileDialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the call returns this layout's root. It is added to parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_dialog_container;
      FrameLayout profileDialogContainer = ViewBindings.findChildViewById(rootView, id);
      // The id was set just before the lookup, so the exception below reports
      // profile_dialog_container by name.
      if (profileDialogContainer == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a FrameLayout.
      return new DialogProfileBinding((FrameLayout) rootView, profileDialogContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
