/*
 * Wraps the item_payments layout, a FrameLayout holding one MaterialButton exposed as showSupport.
 * inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind finds the
 * button by ID and returns a binding holding it with the root. If the button is absent, bind
 * throws naming that ID.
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

import com.google.android.material.button.MaterialButton;

import ru.taldebex.R;

public final class ItemPaymentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton showSupport;

  private ItemPaymentsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton showSupport) {
    this.rootView = rootView;
    this.showSupport = showSupport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout root, which bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.item_payments, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID here is showSupport in camel case, and it must match the layout exactly; a view
      // with this ID that is not a MaterialButton fails the implicit cast with ClassCastException.
      id = R.id.showSupport;
      MaterialButton showSupport = ViewBindings.findChildViewById(rootView, id);
      if (showSupport == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPaymentsBinding((FrameLayout) rootView, showSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
