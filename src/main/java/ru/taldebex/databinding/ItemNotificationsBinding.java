/*
 * Wraps the item_notifications layout, whose root is itself a RecyclerView. bind looks up no
 * children, and recyclerViewOther is simply the root cast to RecyclerView. That field and
 * getRoot() therefore return the same object.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.taldebex.R;

public final class ItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewOther;

  private ItemNotificationsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewOther) {
    this.rootView = rootView;
    this.recyclerViewOther = recyclerViewOther;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RecyclerView root rather than the parent.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would pass through the cast silently, so it is rejected
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView recyclerViewOther = (RecyclerView) rootView;

    return new ItemNotificationsBinding((RecyclerView) rootView, recyclerViewOther);
  }
}
