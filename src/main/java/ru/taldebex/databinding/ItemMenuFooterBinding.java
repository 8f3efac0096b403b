/*
 * Wraps the item_menu_footer layout and exposes its root, icon and title as typed fields. inflate
 * builds the view tree, optionally attaches it to a parent, and passes the root to bind. bind
 * checks that both children are present before building the binding, and throws with the resource
 * name of the first missing one. The footer field and getRoot() refer to the same ConstraintLayout
 * object.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;

public final class ItemMenuFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView title;

  private ItemMenuFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footer, @NonNull ImageView icon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.footer = footer;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call returns the inflated root, not the parent, because attachToRoot is false;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_menu_footer, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // footer is the root view itself, cast rather than looked up, so it can never be the missing
      // view; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout footer = (ConstraintLayout) rootView;

      id = R.id.icon;
      // If the view with this ID is not an ImageView, the generic return value fails its implicit
      // cast with ClassCastException instead of reaching the null check.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // footer and the first argument are the same object, so changes through either field affect
      // one view.
      return new ItemMenuFooterBinding((ConstraintLayout) rootView, footer, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The ID in the message is whichever lookup last set id before breaking out, for example
    // R.id.icon if the icon is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
