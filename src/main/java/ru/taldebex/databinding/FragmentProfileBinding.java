/*
 * Binds the fragment_profile layout, a ScrollView root with an app bar, editable name and email
 * fields, a phone text with an edit icon, and buttons for save, logout and debug, to final typed
 * fields. Both inflate overloads inflate the layout and delegate to bind. bind looks up nine
 * children by ID in a fixed order and builds the binding only if all are present; otherwise it
 * throws, naming the first ID not found.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;
import ru.taldebex.widget.AppBar;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Required like every other field, so a layout variant without this button makes bind throw.
   */
  @NonNull
  public final MaterialButton debug;

  /**
   * Typed as ImageView; only the phone text beside it is bound as a separate field.
   */
  @NonNull
  public final ImageView editPhone;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final MaterialButton logout;

  /**
   * A text view, unlike the three EditText fields above; findChildViewById returns its result as
   * the variable's type, so a different view class under this ID throws ClassCastException in
   * bind.
   */
  @NonNull
  public final MaterialTextView phone;

  @NonNull
  public final MaterialButton save;

  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull AppBar appBar,
      @NonNull MaterialButton debug, @NonNull ImageView editPhone, @NonNull EditText email,
      @NonNull EditText firstName, @NonNull EditText lastName, @NonNull MaterialButton logout,
      @NonNull MaterialTextView phone, @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.debug = debug;
    this.editPhone = editPhone;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.logout = logout;
    this.phone = phone;
    this.save = save;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false and the root is added explicitly afterwards; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null result, and id then holds that view's ID. Example: if email
    // is found but first_name is absent, the message names first_name and last_name, logout, phone
    // and save are never searched.
    missingId: {
      id = R.id.appBar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.debug;
      MaterialButton debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.editPhone;
      ImageView editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The layout IDs first_name and last_name are bound to the fields firstName and lastName.
      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.phone;
      MaterialTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws ClassCastException.
      return new FragmentProfileBinding((ScrollView) rootView, appBar, debug, editPhone, email,
          firstName, lastName, logout, phone, save);
    }
    // Names the missing view through its resource name and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
