/*
 * Holds the views of the item_info layout, a CardView root containing an image and a message text
 * view. Both inflate methods pass the inflated root to bind. bind looks up the two children by id
 * and also exposes the root card as a field. A missing child stops construction with an exception
 * naming its id.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final MaterialTextView message;

  /**
   * The same CardView as rootView, taken from the root by cast in bind, so getRoot and this field
   * return one object.
   */
  @NonNull
  public final CardView root;

  private ItemInfoBinding(@NonNull CardView rootView, @NonNull ImageView imageView5,
      @NonNull MaterialTextView message, @NonNull CardView root) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.message = message;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This local root is the inflated view; the attachToRoot false flag makes it the CardView
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup for the error message.
    int id;
    missingId: {
      // imageView5 is checked before message, so if both are missing, only imageView5 is named.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CardView, separately from the missing-id
      // path.
      CardView root = (CardView) rootView;

      return new ItemInfoBinding((CardView) rootView, imageView5, message, root);
    }
    // Converts the failing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
