/*
 * Binds the views of the item_detail_account layout, a LinearLayout with three account text views,
 * a pay button and a settings image, to public final fields. Both inflate paths end in bind. bind
 * looks up the five children in a fixed order and constructs the binding only when all exist. The
 * first missing one is reported by resource name in a NullPointerException.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;

public final class ItemDetailAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView accountAddress;

  @NonNull
  public final MaterialTextView accountBalance;

  @NonNull
  public final MaterialTextView accountNumber;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final ImageView settingsButton;

  /**
   * Private, so every instance comes from bind with all five children resolved.
   */
  private ItemDetailAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView accountAddress, @NonNull MaterialTextView accountBalance,
      @NonNull MaterialTextView accountNumber, @NonNull MaterialButton payButton,
      @NonNull ImageView settingsButton) {
    this.rootView = rootView;
    this.accountAddress = accountAddress;
    this.accountBalance = accountBalance;
    this.accountNumber = accountNumber;
    this.payButton = payButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached row with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the LinearLayout root, which bind requires,
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_detail_account, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAccountBinding bind(@NonNull View rootView) {
    // Records the id currently sought so the exception can name it.
    int id;
    missingId: {
      // Lookup order is accountAddress, accountBalance, accountNumber, payButton, settingsButton;
      // if accountNumber and payButton are both missing, accountNumber is reported.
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

      id = R.id.payButton;
      // The view's type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException rather than reaching the missing-view error.
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ItemDetailAccountBinding((LinearLayout) rootView, accountAddress, accountBalance,
          accountNumber, payButton, settingsButton);
    }
    // Reached only through a break, turning the failing id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
