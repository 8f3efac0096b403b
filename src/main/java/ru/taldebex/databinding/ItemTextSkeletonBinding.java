/*
 * Wraps the item_text_skeleton layout, a FrameLayout root with one MaterialTextView child, in a
 * typed binding. Both inflate overloads delegate to bind, which requires that child to exist.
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

public final class ItemTextSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView consumptionHot;

  private ItemTextSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView consumptionHot) {
    this.rootView = rootView;
    this.consumptionHot = consumptionHot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params of the inflated view here. Attaching is done by addView
    // below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_text_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, a break here always reports consumption_hot. The root is cast
    // to FrameLayout only after that child is found, so a wrong root type shows up as
    // ClassCastException.
    missingId: {
      id = R.id.consumption_hot;
      MaterialTextView consumptionHot = ViewBindings.findChildViewById(rootView, id);
      if (consumptionHot == null) {
        break missingId;
      }

      return new ItemTextSkeletonBinding((FrameLayout) rootView, consumptionHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
