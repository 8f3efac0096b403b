/*
 * Wraps the item_menu_header layout and exposes the edit image, the name and phone text views, and
 * the root FrameLayout as header. inflate builds the tree, optionally attaches it, and hands it to
 * bind. bind checks edit, then name, then phone, and stops at the first one absent. It throws with
 * that ID's resource name. Otherwise it returns a binding in which header and getRoot() are the
 * same FrameLayout.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;

public final class ItemMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView phone;

  private ItemMenuHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView edit,
      @NonNull FrameLayout header, @NonNull MaterialTextView name, @NonNull MaterialTextView phone) {
    this.rootView = rootView;
    this.edit = edit;
    this.header = header;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated FrameLayout, which is what bind
    // needs; attaching is done separately.
    View root = inflater.inflate(R.layout.item_menu_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both edit and phone are absent the exception reports
      // edit.
      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // header is the root itself, not a looked-up child, so it is never reported missing; the
      // cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout header = (FrameLayout) rootView;

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      MaterialTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The first two arguments are the same object, so getRoot() and header are interchangeable.
      return new ItemMenuHeaderBinding((FrameLayout) rootView, edit, header, name, phone);
    }
    // id still holds the last ID tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
