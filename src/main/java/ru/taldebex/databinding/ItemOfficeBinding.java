/*
 * Wraps the item_office layout and exposes its address, desc, distance and workTime text views
 * with the ConstraintLayout root. inflate builds the tree, optionally attaches it to a parent, and
 * passes it to bind. bind looks the four views up in that order and stops at the first one that is
 * absent. It then throws with that ID's resource name; otherwise it returns a binding holding all
 * four.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;

public final class ItemOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final MaterialTextView desc;

  @NonNull
  public final MaterialTextView distance;

  @NonNull
  public final MaterialTextView workTime;

  private ItemOfficeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView address,
      @NonNull MaterialTextView desc, @NonNull MaterialTextView distance,
      @NonNull MaterialTextView workTime) {
    this.rootView = rootView;
    this.address = address;
    this.desc = desc;
    this.distance = distance;
    this.workTime = workTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false, and the parent only
    // provides layout params; attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_office, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because lookups run in a fixed order, if both address and work_time are absent the
      // exception names only address; fixing one missing view can surface the next on the
      // following run.
      id = R.id.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.desc;
      // A view found under this ID but not of type MaterialTextView fails the implicit generic
      // cast with ClassCastException rather than reaching the null check.
      MaterialTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.distance;
      MaterialTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // The resource ID is work_time while the field is workTime; the lookup uses the ID, so
      // renaming it in the layout must be matched here.
      id = R.id.work_time;
      MaterialTextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ItemOfficeBinding((ConstraintLayout) rootView, address, desc, distance, workTime);
    }
    // id holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
