package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;

/**
 * Binding object for the item_receipt layout, with ten MaterialTextView fields, one LinearLayout
 * and the FrameLayout root, all found once in bind and held in final fields.
 */
public final class ItemReceiptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView balance;

  @NonNull
  public final MaterialTextView balanceTitle;

  @NonNull
  public final MaterialTextView current;

  @NonNull
  public final MaterialTextView paid;

  @NonNull
  public final MaterialTextView recalculations;

  @NonNull
  public final MaterialTextView receipt;

  @NonNull
  public final MaterialTextView receiptFor;

  @NonNull
  public final MaterialTextView subsidies;

  /**
   * The only child field that is a LinearLayout rather than a text view; its lookup below uses the
   * camel-case ID subsidiesLayout, unlike the snake-case IDs such as balance_title.
   */
  @NonNull
  public final LinearLayout subsidiesLayout;

  @NonNull
  public final MaterialTextView total;

  @NonNull
  public final MaterialTextView totalTitle;

  private ItemReceiptBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView balance,
      @NonNull MaterialTextView balanceTitle, @NonNull MaterialTextView current,
      @NonNull MaterialTextView paid, @NonNull MaterialTextView recalculations,
      @NonNull MaterialTextView receipt, @NonNull MaterialTextView receiptFor,
      @NonNull MaterialTextView subsidies, @NonNull LinearLayout subsidiesLayout,
      @NonNull MaterialTextView total, @NonNull MaterialTextView totalTitle) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.current = current;
    this.paid = paid;
    this.recalculations = recalculations;
    this.receipt = receipt;
    this.receiptFor = receiptFor;
    this.subsidies = subsidies;
    this.subsidiesLayout = subsidiesLayout;
    this.total = total;
    this.totalTitle = totalTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the FrameLayout root; the parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_receipt, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eleven lookups run in field order, balance first and total_title last, and the first
      // null ends the search. For example, with receipt and total both absent, the exception names
      // only receipt, and total is reported on a later run after receipt is restored.
      id = R.id.balance;
      MaterialTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // Each field uses the ID's snake_case name converted to camel case, for example
      // balance_title becomes balanceTitle; renaming an ID in the layout means changing its lookup
      // here.
      id = R.id.balance_title;
      MaterialTextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.current;
      MaterialTextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.paid;
      MaterialTextView paid = ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      id = R.id.recalculations;
      MaterialTextView recalculations = ViewBindings.findChildViewById(rootView, id);
      if (recalculations == null) {
        break missingId;
      }

      id = R.id.receipt;
      MaterialTextView receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.receipt_for;
      MaterialTextView receiptFor = ViewBindings.findChildViewById(rootView, id);
      if (receiptFor == null) {
        break missingId;
      }

      id = R.id.subsidies;
      MaterialTextView subsidies = ViewBindings.findChildViewById(rootView, id);
      if (subsidies == null) {
        break missingId;
      }

      id = R.id.subsidiesLayout;
      // If the view under this ID is not a LinearLayout, the implicit generic cast throws
      // ClassCastException rather than returning null.
      LinearLayout subsidiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsidiesLayout == null) {
        break missingId;
      }

      id = R.id.total;
      MaterialTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_title;
      MaterialTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      // Reaching this point means all eleven children were found; the argument order must match
      // the constructor's parameter order, since most parameters share the type MaterialTextView
      // and a swap would still compile.
      return new ItemReceiptBinding((FrameLayout) rootView, balance, balanceTitle, current, paid,
          recalculations, receipt, receiptFor, subsidies, subsidiesLayout, total, totalTitle);
    }
    // id still holds the last ID tried, the one whose lookup returned null; getResourceName turns
    // it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
