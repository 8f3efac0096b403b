/*
 * Binds the views of the item_consumption_row layout, a LinearLayout root holding an icon and four
 * text views, to final public fields. Both inflate methods funnel into bind. bind checks the five
 * child ids in a fixed order and builds the object only when all are found. Otherwise it throws,
 * naming the first missing id.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;

public final class ItemConsumptionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView consumption;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final MaterialTextView serviceName;

  @NonNull
  public final MaterialTextView serviceStatus;

  @NonNull
  public final MaterialTextView type;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private ItemConsumptionRowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView consumption, @NonNull ImageView serviceIcon,
      @NonNull MaterialTextView serviceName, @NonNull MaterialTextView serviceStatus,
      @NonNull MaterialTextView type) {
    this.rootView = rootView;
    this.consumption = consumption;
    this.serviceIcon = serviceIcon;
    this.serviceName = serviceName;
    this.serviceStatus = serviceStatus;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the row has no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // false keeps the returned view as the row root itself.
    View root = inflater.inflate(R.layout.item_consumption_row, parent, false);
    // Attachment happens only after inflation succeeds, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumptionRowBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the labelled block reports the id that
    // failed.
    int id;
    missingId: {
      // Ids are checked as consumption, service_icon, service_name, service_status, type; with
      // consumption and type both missing, only consumption appears in the message.
      id = R.id.consumption;
      MaterialTextView consumption = ViewBindings.findChildViewById(rootView, id);
      if (consumption == null) {
        break missingId;
      }

      id = R.id.service_icon;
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

      id = R.id.type;
      MaterialTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type fails with ClassCastException
      // rather than the missing-view message.
      return new ItemConsumptionRowBinding((LinearLayout) rootView, consumption, serviceIcon,
          serviceName, serviceStatus, type);
    }
    // Reached only through a break, so id holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
