/*
 * Wraps the item_miss_counter layout, a ConstraintLayout holding a single MaterialTextView.
 * inflate builds the tree, optionally attaches it to a parent, and calls bind. bind looks up the
 * text view by its ID and returns a binding holding it and the root. If the text view is absent,
 * bind throws with that ID's resource name.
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

public final class ItemMissCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name follows the view's resource ID,
   * com_google_android_material_textview_MaterialTextView, converted to camel case; renaming that
   * ID in the layout changes both this field and the lookup below.
   */
  @NonNull
  public final MaterialTextView comGoogleAndroidMaterialTextviewMaterialTextView;

  private ItemMissCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView comGoogleAndroidMaterialTextviewMaterialTextView) {
    this.rootView = rootView;
    this.comGoogleAndroidMaterialTextviewMaterialTextView = comGoogleAndroidMaterialTextviewMaterialTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ConstraintLayout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_miss_counter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this one ID is checked, so it is the only ID the error path can report.
      id = R.id.com_google_android_material_textview_MaterialTextView;
      MaterialTextView comGoogleAndroidMaterialTextviewMaterialTextView = ViewBindings.findChildViewById(rootView, id);
      if (comGoogleAndroidMaterialTextviewMaterialTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMissCounterBinding((ConstraintLayout) rootView, comGoogleAndroidMaterialTextviewMaterialTextView);
    }
    // getResourceName yields the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
