/*
 * Holds typed references to the views of the fragment_payment layout so callers can reach them
 * without looking each one up again. Both inflate overloads end in bind, and bind can also be
 * called on a root that was inflated elsewhere. bind resolves each required child by ID in a fixed
 * order and builds the instance only when every one is found; otherwise it throws, naming the
 * first absent ID. All fields are final and are set once in the private constructor.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;
import ru.taldebex.widget.AppBar;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value returned by getRoot; bind stores this same view in
   * mainFrame as well.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this is always the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final MaterialButton pay;

  @NonNull
  public final MaterialTextView penaltiesSubtitle;

  @NonNull
  public final SwitchMaterial penaltiesSwitch;

  @NonNull
  public final MaterialTextView penaltiesTitle;

  @NonNull
  public final MaterialTextView penatiesStatus;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final EditText summ;

  @NonNull
  public final MaterialTextView title;

  private FragmentPaymentBinding(@NonNull FrameLayout rootView, @NonNull AppBar appBar,
      @NonNull FrameLayout mainFrame, @NonNull MaterialButton pay,
      @NonNull MaterialTextView penaltiesSubtitle, @NonNull SwitchMaterial penaltiesSwitch,
      @NonNull MaterialTextView penaltiesTitle, @NonNull MaterialTextView penatiesStatus,
      @NonNull MaterialTextView status, @NonNull MaterialTextView subtitle, @NonNull EditText summ,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mainFrame = mainFrame;
    this.pay = pay;
    this.penaltiesSubtitle = penaltiesSubtitle;
    this.penaltiesSwitch = penaltiesSwitch;
    this.penaltiesTitle = penaltiesTitle;
    this.penatiesStatus = penatiesStatus;
    this.status = status;
    this.subtitle = subtitle;
    this.summ = summ;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, so the inflater still builds layout
    // parameters from parent but the root is attached only by the explicit addView below. parent
    // must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to FrameLayout, so rootView must be the root of fragment_payment or a view of
   * the same type; any other root type throws ClassCastException.
   */
  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so leaving the labelled block on a null
    // result lets the code after it name exactly that view. Example: if appBar and pay are found
    // but penalties_subtitle is absent, id equals R.id.penalties_subtitle at the break, the
    // message names it, and the later views are never searched.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the children of rootView, not rootView itself, which is why
      // mainFrame is taken from the root directly in the next step.
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      FrameLayout mainFrame = (FrameLayout) rootView;

      id = R.id.pay;
      MaterialButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.penalties_subtitle;
      MaterialTextView penaltiesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (penaltiesSubtitle == null) {
        break missingId;
      }

      id = R.id.penalties_switch;
      SwitchMaterial penaltiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (penaltiesSwitch == null) {
        break missingId;
      }

      id = R.id.penalties_title;
      MaterialTextView penaltiesTitle = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentPaymentBinding((FrameLayout) rootView, appBar, mainFrame, pay,
          penaltiesSubtitle, penaltiesSwitch, penaltiesTitle, penatiesStatus, status, subtitle,
          summ, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and the
    // failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
