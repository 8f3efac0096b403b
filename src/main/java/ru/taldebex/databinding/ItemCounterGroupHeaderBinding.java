/*
 * Wraps the item_counter_group_header layout, a FrameLayout holding a single title text view.
 * Either inflate method inflates the layout, optionally attaches it, then passes the root to bind.
 * bind looks up title and throws if it is not found.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;

public final class ItemCounterGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView title;

  private ItemCounterGroupHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the header root itself because attachToRoot is false; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_counter_group_header, parent, false);
    // A true flag needs a non-null parent or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterGroupHeaderBinding bind(@NonNull View rootView) {
    // With only one child, id can only ever be R.id.title when the break is taken.
    int id;
    missingId: {
      id = R.id.title;
      // A null here means the inflated hierarchy has no view with the title id, and control jumps
      // to the exception.
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new ItemCounterGroupHeaderBinding((FrameLayout) rootView, title);
    }
    // Builds the error text from the resource name of the missing title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
