/*
 * Binds the fragment_receipt_settings layout, a ConstraintLayout root with an app bar, a radio
 * group, two radio buttons, an email input field and a save button, to final typed fields. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the six children
 * by ID in order and either builds the binding or throws, naming the first ID it could not find.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.taldebex.R;
import ru.taldebex.widget.AppBar;

public final class FragmentReceiptSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * A RadioButton, not the address text: the typed address is in emailInput.
   */
  @NonNull
  public final RadioButton email;

  @NonNull
  public final EditText emailInput;

  /**
   * A RadioGroup keeps at most one checked RadioButton among its own children; whether email and
   * paper are those children is decided by the layout.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton paper;

  @NonNull
  public final MaterialButton save;

  private FragmentReceiptSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull RadioButton email, @NonNull EditText emailInput,
      @NonNull RadioGroup group, @NonNull RadioButton paper, @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.email = email;
    this.emailInput = emailInput;
    this.group = group;
    this.paper = paper;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false and the root is attached only by the addView below; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_receipt_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view. Example: if
    // email is found but emailInput is absent, the message names emailInput and group, paper and
    // save are never searched.
    missingId: {
      id = R.id.appBar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.email;
      RadioButton email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.paper;
      RadioButton paper = ViewBindings.findChildViewById(rootView, id);
      if (paper == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentReceiptSettingsBinding((ConstraintLayout) rootView, appBar, email,
          emailInput, group, paper, save);
    }
    // Converts the numeric ID to its resource name for the message; the failure is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
