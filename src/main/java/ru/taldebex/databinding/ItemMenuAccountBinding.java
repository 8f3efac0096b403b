/*
 * Binds the views of the item_menu_account layout, a LinearLayout with three account text views
 * and a CheckBox, to public final fields. Each inflate call leads to bind. bind resolves the four
 * children in a fixed order and constructs the binding only if all are present. If any is missing,
 * a NullPointerException names the first missing id.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;

public final class ItemMenuAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView accountAddress;

  @NonNull
  public final MaterialTextView accountBalance;

  @NonNull
  public final MaterialTextView accountNumber;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Private; bind is the only caller, so all four children are non-null in every instance.
   */
  private ItemMenuAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView accountAddress, @NonNull MaterialTextView accountBalance,
      @NonNull MaterialTextView accountNumber, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.accountAddress = accountAddress;
    this.accountBalance = accountBalance;
    this.accountNumber = accountNumber;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the LinearLayout root, since attachToRoot is false even when attaching is requested.
    View root = inflater.inflate(R.layout.item_menu_account, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuAccountBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the exception names the failing child.
    int id;
    missingId: {
      // Order is accountAddress, accountBalance, accountNumber, checkBox; if balance and checkBox
      // are both missing, accountBalance is reported.
      id = R.id.accountAddress;
      MaterialTextView accountAddress = ViewBindings.findChildViewById(rootView, id);
      if (accountAddress == null) {
        break missingId;
      }

      id = R.id.accountBalance;
      MaterialTextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      MaterialTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // A view of a different class under this id throws ClassCastException at this assignment,
      // not the missing-view error.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ItemMenuAccountBinding((LinearLayout) rootView, accountAddress, accountBalance,
          accountNumber, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
