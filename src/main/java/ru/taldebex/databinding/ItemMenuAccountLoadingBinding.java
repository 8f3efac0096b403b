/*
 * Holds the views of the item_menu_account_loading layout, a ShimmerLayout root wrapping the
 * address and number text views. Both inflate methods pass the root to bind. bind looks up the two
 * children and takes the shimmer from the root itself. A missing child stops construction with an
 * exception naming its id.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ru.taldebex.R;

public final class ItemMenuAccountLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final MaterialTextView accountAddress;

  @NonNull
  public final MaterialTextView accountNumber;

  /**
   * The same object as rootView, because bind obtains it by casting the root rather than by id
   * lookup.
   */
  @NonNull
  public final ShimmerLayout shimmerLayout;

  private ItemMenuAccountLoadingBinding(@NonNull ShimmerLayout rootView,
      @NonNull MaterialTextView accountAddress, @NonNull MaterialTextView accountNumber,
      @NonNull ShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.accountAddress = accountAddress;
    this.accountNumber = accountNumber;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuAccountLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the placeholder is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuAccountLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ShimmerLayout root, which bind casts.
    View root = inflater.inflate(R.layout.item_menu_account_loading, parent, false);
    // A non-null parent is required when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuAccountLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // accountAddress is checked before accountNumber; if both are missing, accountAddress is
      // reported.
      id = R.id.accountAddress;
      MaterialTextView accountAddress = ViewBindings.findChildViewById(rootView, id);
      if (accountAddress == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      MaterialTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShimmerLayout, apart from the missing-id
      // path.
      ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;

      return new ItemMenuAccountLoadingBinding((ShimmerLayout) rootView, accountAddress,
          accountNumber, shimmerLayout);
    }
    // Turns the id left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
