/*
 * Holds typed references to the views of the item_receipt_loading layout, whose root is a
 * ShimmerLayout. Callers either inflate the layout with one of the inflate overloads or pass an
 * existing view tree to bind. Both paths end in bind, which looks up each required child by id and
 * throws as soon as one is absent. The resulting object only stores the references it was given.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ru.taldebex.R;

public final class ItemReceiptLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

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
  public final MaterialTextView receiptFor;

  @NonNull
  public final AppCompatButton sendCounters;

  /**
   * This view is not looked up by id: bind fills it with the root view itself, so it refers to the
   * same object as rootView.
   */
  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final MaterialTextView subsidies;

  @NonNull
  public final LinearLayout subsidiesLayout;

  @NonNull
  public final MaterialTextView total;

  @NonNull
  public final MaterialTextView totalTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ItemReceiptLoadingBinding(@NonNull ShimmerLayout rootView,
      @NonNull MaterialTextView balance, @NonNull MaterialTextView balanceTitle,
      @NonNull MaterialTextView current, @NonNull MaterialTextView paid,
      @NonNull MaterialTextView recalculations, @NonNull MaterialTextView receiptFor,
      @NonNull AppCompatButton sendCounters, @NonNull ShimmerLayout shimmerLayout,
      @NonNull MaterialTextView subsidies, @NonNull LinearLayout subsidiesLayout,
      @NonNull MaterialTextView total, @NonNull MaterialTextView totalTitle) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.current = current;
    this.paid = paid;
    this.recalculations = recalculations;
    this.receiptFor = receiptFor;
    this.sendCounters = sendCounters;
    this.shimmerLayout = shimmerLayout;
    this.subsidies = subsidies;
    this.subsidiesLayout = subsidiesLayout;
    this.total = total;
    this.totalTitle = totalTitle;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always left to the addView call below. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_receipt_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves the block, id
    // names the first missing view. For example, if balance is found but balance_title is not, the
    // message reports balance_title and no later ids are checked.
    missingId: {
      id = R.id.balance;
      MaterialTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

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

      id = R.id.receipt_for;
      MaterialTextView receiptFor = ViewBindings.findChildViewById(rootView, id);
      if (receiptFor == null) {
        break missingId;
      }

      id = R.id.sendCounters;
      AppCompatButton sendCounters = ViewBindings.findChildViewById(rootView, id);
      if (sendCounters == null) {
        break missingId;
      }

      // The root is cast here, after seven lookups. A root that is not a ShimmerLayout therefore
      // throws ClassCastException only once those seven views have been found, and before the
      // remaining four are searched.
      ShimmerLayout rootView_ = (ShimmerLayout) rootView;

      id = R.id.subsidies;
      MaterialTextView subsidies = ViewBindings.findChildViewById(rootView, id);
      if (subsidies == null) {
        break missingId;
      }

      id = R.id.subsidiesLayout;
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

      return new ItemReceiptLoadingBinding((ShimmerLayout) rootView, balance, balanceTitle, current,
          paid, recalculations, receiptFor, sendCounters, rootView_, subsidies, subsidiesLayout,
          total, totalTitle);
    }
    // This is reached only through a break. getResourceName turns the integer id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
