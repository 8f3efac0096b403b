/*
 * Holds typed references to the views of the item_consumption_loading_row layout, whose root is a
 * ShimmerLayout wrapping an icon and two text views. Both inflate methods end in bind. Callers can
 * also pass an already inflated root straight to bind. bind looks up each required child by id and
 * throws if any is absent, so a returned instance always has every field set.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ru.taldebex.R;

public final class ItemConsumptionLoadingRowBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final MaterialTextView serviceName;

  @NonNull
  public final MaterialTextView serviceStatus;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by cast rather than
   * looking it up by id.
   */
  @NonNull
  public final ShimmerLayout shimmerLayout;

  private ItemConsumptionLoadingRowBinding(@NonNull ShimmerLayout rootView,
      @NonNull ImageView serviceIcon, @NonNull MaterialTextView serviceName,
      @NonNull MaterialTextView serviceStatus, @NonNull ShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.serviceIcon = serviceIcon;
    this.serviceName = serviceName;
    this.serviceStatus = serviceStatus;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumptionLoadingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumptionLoadingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_consumption_loading_row, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable annotation, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumptionLoadingRowBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so that after a break the error names the first
    // child that was not found.
    int id;
    missingId: {
      id = R.id.service_icon;
      // Lookups run in the order service_icon, service_name, service_status; if the first two are
      // both missing, only service_icon is reported.
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.service_name;
      MaterialTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_status;
      MaterialTextView serviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShimmerLayout, which is separate
      // from the missing-id error below.
      ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;

      return new ItemConsumptionLoadingRowBinding((ShimmerLayout) rootView, serviceIcon,
          serviceName, serviceStatus, shimmerLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
