/*
 * Binds the item_support layout, a LinearLayout root holding two FrameLayouts and a TextView, to
 * typed fields. Both inflate overloads lead into bind, which resolves the three children in a
 * fixed order and throws on the first one it cannot find.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.taldebex.R;

public final class ItemSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout offices;

  @NonNull
  public final FrameLayout support;

  @NonNull
  public final TextView unread;

  private ItemSupportBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout offices,
      @NonNull FrameLayout support, @NonNull TextView unread) {
    this.rootView = rootView;
    this.offices = offices;
    this.support = support;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches, so parent only supplies layout params. The view
    // is added afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the id of the first missing child.
    // With offices present and support absent, the message names support even if unread is absent
    // too.
    missingId: {
      id = R.id.offices;
      FrameLayout offices = ViewBindings.findChildViewById(rootView, id);
      if (offices == null) {
        break missingId;
      }

      id = R.id.support;
      FrameLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      return new ItemSupportBinding((LinearLayout) rootView, offices, support, unread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
