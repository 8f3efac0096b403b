/*
 * Wraps the item_detail_consumption layout, whose root is a ConsumptionView from the app's widget
 * package. bind takes both rootView and consumptionView from that one root, so the two fields
 * always refer to the same object. No child lookups are done.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.taldebex.R;
import ru.taldebex.widget.ConsumptionView;

public final class ItemDetailConsumptionBinding implements ViewBinding {
  @NonNull
  private final ConsumptionView rootView;

  @NonNull
  public final ConsumptionView consumptionView;

  private ItemDetailConsumptionBinding(@NonNull ConsumptionView rootView,
      @NonNull ConsumptionView consumptionView) {
    this.rootView = rootView;
    this.consumptionView = consumptionView;
  }

  @Override
  @NonNull
  public ConsumptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the ConsumptionView itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.item_detail_consumption, parent, false);
    // A non-null parent is required when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailConsumptionBinding bind(@NonNull View rootView) {
    // Explicit null check takes the place of the missing-id path, since there are no children to
    // look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConsumptionView.
    ConsumptionView consumptionView = (ConsumptionView) rootView;

    return new ItemDetailConsumptionBinding((ConsumptionView) rootView, consumptionView);
  }
}
