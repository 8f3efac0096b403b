/*
 * Binds the fragment_phone_input layout, a LinearLayout root with an app bar, a title, a
 * phone-number field, a rules text and a login button, to final typed fields. Both inflate paths
 * inflate the layout and hand the root to bind. bind resolves the five children by ID in a fixed
 * order and either builds the binding or throws, naming the first missing ID.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;
import ru.taldebex.widget.AppBar;

public final class FragmentPhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final MaterialButton login;

  /**
   * Filled from the view with ID phone_edit_text; it must be an EditText or a subclass, or bind
   * fails on the cast.
   */
  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final MaterialTextView rules;

  @NonNull
  public final MaterialTextView title;

  private FragmentPhoneInputBinding(@NonNull LinearLayout rootView, @NonNull AppBar appBar,
      @NonNull MaterialButton login, @NonNull EditText phoneEditText,
      @NonNull MaterialTextView rules, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.login = login;
    this.phoneEditText = phoneEditText;
    this.rules = rules;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the root is added only once, by the explicit addView;
    // passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break at any step leaves it naming the view that was
    // not found. Example: with appBar and login present but phone_edit_text absent, the message
    // names phone_edit_text and neither rules nor title is searched.
    missingId: {
      id = R.id.appBar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.rules;
      MaterialTextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentPhoneInputBinding((LinearLayout) rootView, appBar, login, phoneEditText,
          rules, title);
    }
    // Turns the numeric ID into its resource name for the message; the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
