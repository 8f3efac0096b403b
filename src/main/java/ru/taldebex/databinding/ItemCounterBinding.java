/*
 * Holds the five text views of the item_counter layout, whose root is a FrameLayout, as non-null
 * public fields. Both inflate overloads inflate the layout and hand its root to bind. bind
 * resolves each child by id in declaration order and returns a binding only when all five exist.
 * The first absent child causes a NullPointerException carrying its resource name.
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

public final class ItemCounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView consume;

  @NonNull
  public final MaterialTextView number;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView verification;

  /**
   * Only bind calls this constructor, so every field is known to be non-null once an instance
   * exists.
   */
  private ItemCounterBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView consume,
      @NonNull MaterialTextView number, @NonNull MaterialTextView status,
      @NonNull MaterialTextView title, @NonNull MaterialTextView verification) {
    this.rootView = rootView;
    this.consume = consume;
    this.number = number;
    this.status = status;
    this.title = title;
    this.verification = verification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached counter view whose layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root; attachment, if
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.item_counter, parent, false);
    // Requires a non-null parent when true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the message after the block can name it.
    int id;
    missingId: {
      // Order is consume, number, status, title, verification; for example, if number and title
      // are both absent, the message names number.
      id = R.id.consume;
      MaterialTextView consume = ViewBindings.findChildViewById(rootView, id);
      if (consume == null) {
        break missingId;
      }

      id = R.id.number;
      MaterialTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verification;
      MaterialTextView verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type throws ClassCastException here,
      // after all lookups have passed.
      return new ItemCounterBinding((FrameLayout) rootView, consume, number, status, title,
          verification);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
