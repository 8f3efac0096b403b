/*
 * Binds the fragment_payment_new layout to final typed fields. The ConstraintLayout root holds its
 * own title row (left icon, title and subtitle) instead of an AppBar widget, along with three
 * dividers, a payment-method row, penalties controls, an amount field and a pay button. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves eighteen children
 * by ID in a fixed order and constructs the binding only when all are present; otherwise it
 * throws, naming the first ID not found.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;

public final class FragmentPaymentNewBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; unlike FragmentPaymentBinding, no field here aliases the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appBarLeftIcon;

  @NonNull
  public final MaterialTextView appBarSubtitle;

  @NonNull
  public final MaterialTextView appBarTitle;

  @NonNull
  public final ImageView arrow;

  /**
   * The dividers are FrameLayouts and are required like every other field: a layout without any
   * one of them makes bind throw, even if no caller uses that divider.
   */
  @NonNull
  public final FrameLayout dividerPenalties;

  @NonNull
  public final FrameLayout dividerSumm;

  @NonNull
  public final FrameLayout dividerTopBar;

  @NonNull
  public final MaterialButton pay;

  /**
   * Typed as LinearLayout, while paymentMethodImage is a separate ImageView field; the binding
   * does not tie the two together.
   */
  @NonNull
  public final LinearLayout paymentMethod;

  @NonNull
  public final ImageView paymentMethodImage;

  /**
   * A ConstraintLayout Group is not drawn itself; it sets the visibility of the widgets the layout
   * lists in it, so changing its visibility changes all of them together.
   */
  @NonNull
  public final Group penaltiesGroup;

  @NonNull
  public final MaterialTextView penaltiesSubtitle;

  /**
   * The platform Switch, whereas FragmentPaymentBinding uses SwitchMaterial for the field of the
   * same name, so code shared across both bindings cannot treat these fields as one type.
   */
  @NonNull
  public final Switch penaltiesSwitch;

  /**
   * An EditText in this layout, while the field of the same name in FragmentPaymentBinding is a
   * MaterialTextView.
   */
  @NonNull
  public final EditText penaltiesTitle;

  @NonNull
  public final MaterialTextView penatiesStatus;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final EditText summ;

  private FragmentPaymentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appBarLeftIcon, @NonNull MaterialTextView appBarSubtitle,
      @NonNull MaterialTextView appBarTitle, @NonNull ImageView arrow,
      @NonNull FrameLayout dividerPenalties, @NonNull FrameLayout dividerSumm,
      @NonNull FrameLayout dividerTopBar, @NonNull MaterialButton pay,
      @NonNull LinearLayout paymentMethod, @NonNull ImageView paymentMethodImage,
      @NonNull Group penaltiesGroup, @NonNull MaterialTextView penaltiesSubtitle,
      @NonNull Switch penaltiesSwitch, @NonNull EditText penaltiesTitle,
      @NonNull MaterialTextView penatiesStatus, @NonNull MaterialTextView status,
      @NonNull MaterialTextView subtitle, @NonNull EditText summ) {
    this.rootView = rootView;
    this.appBarLeftIcon = appBarLeftIcon;
    this.appBarSubtitle = appBarSubtitle;
    this.appBarTitle = appBarTitle;
    this.arrow = arrow;
    this.dividerPenalties = dividerPenalties;
    this.dividerSumm = dividerSumm;
    this.dividerTopBar = dividerTopBar;
    this.pay = pay;
    this.paymentMethod = paymentMethod;
    this.paymentMethodImage = paymentMethodImage;
    this.penaltiesGroup = penaltiesGroup;
    this.penaltiesSubtitle = penaltiesSubtitle;
    this.penaltiesSwitch = penaltiesSwitch;
    this.penaltiesTitle = penaltiesTitle;
    this.penatiesStatus = penatiesStatus;
    this.status = status;
    this.subtitle = subtitle;
    this.summ = summ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false and the root is added explicitly afterwards; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one so that the first failure
    // fixes the reported ID. Example: if every view up to pay is found but paymentMethod is
    // absent, the break leaves id equal to R.id.paymentMethod, and the remaining nine views are
    // not searched.
    missingId: {
      id = R.id.appBarLeftIcon;
      // findChildViewById returns its result as whatever type the variable has, so a view of
      // another class under this ID fails with ClassCastException at the assignment rather than
      // returning null.
      ImageView appBarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (appBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.appBarSubtitle;
      MaterialTextView appBarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarSubtitle == null) {
        break missingId;
      }

      id = R.id.appBarTitle;
      MaterialTextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.dividerPenalties;
      FrameLayout dividerPenalties = ViewBindings.findChildViewById(rootView, id);
      if (dividerPenalties == null) {
        break missingId;
      }

      id = R.id.dividerSumm;
      FrameLayout dividerSumm = ViewBindings.findChildViewById(rootView, id);
      if (dividerSumm == null) {
        break missingId;
      }

      id = R.id.dividerTopBar;
      FrameLayout dividerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopBar == null) {
        break missingId;
      }

      id = R.id.pay;
      MaterialButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      LinearLayout paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethodImage;
      ImageView paymentMethodImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodImage == null) {
        break missingId;
      }

      id = R.id.penalties_group;
      // The Group is found like any other child, so it must sit below the root in the layout for
      // the lookup to succeed.
      Group penaltiesGroup = ViewBindings.findChildViewById(rootView, id);
      if (penaltiesGroup == null) {
        break missingId;
      }

      id = R.id.penalties_subtitle;
      MaterialTextView penaltiesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (penaltiesSubtitle == null) {
        break missingId;
      }

      id = R.id.penalties_switch;
      Switch penaltiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (penaltiesSwitch == null) {
        break missingId;
      }

      id = R.id.penalties_title;
      EditText penaltiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (penaltiesTitle == null) {
        break missingId;
      }

      id = R.id.penaties_status;
      MaterialTextView penatiesStatus = ViewBindings.findChildViewById(rootView, id);
      if (penatiesStatus == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.summ;
      EditText summ = ViewBindings.findChildViewById(rootView, id);
      if (summ == null) {
        break missingId;
      }

      // The final cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentPaymentNewBinding((ConstraintLayout) rootView, appBarLeftIcon, appBarSubtitle,
          appBarTitle, arrow, dividerPenalties, dividerSumm, dividerTopBar, pay, paymentMethod,
          paymentMethodImage, penaltiesGroup, penaltiesSubtitle, penaltiesSwitch, penaltiesTitle,
          penatiesStatus, status, subtitle, summ);
    }
    // Reports the missing view by its resource name, taken from the id left by the last attempted
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
