/*
 * Wraps the item_counter_shadow layout, whose entire content is a single ImageView root. The
 * binding therefore has no child fields, and bind does no id lookups. Any root view that is an
 * ImageView is accepted.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.taldebex.R;

public final class ItemCounterShadowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemCounterShadowBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ImageView itself, which bind casts directly.
    View root = inflater.inflate(R.layout.item_counter_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterShadowBinding bind(@NonNull View rootView) {
    // Explicit null check stands in for the missing-id path used by bindings with children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    return new ItemCounterShadowBinding((ImageView) rootView);
  }
}
