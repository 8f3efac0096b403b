/*
 * Provides typed access to the partial_app_bar layout: a FrameLayout root with left and right
 * ImageViews and a title text. Inflating and binding both end in bind. bind resolves the three
 * children by id, then casts the root and stores it twice, as rootView and as the public root
 * field.
 */
package ru.taldebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.taldebex.R;

public final class PartialAppBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appBarLeftIcon;

  @NonNull
  public final ImageView appBarRightIcon;

  @NonNull
  public final MaterialTextView appBarTitle;

  /**
   * Set to the root view itself rather than to a child, so it refers to the same FrameLayout that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  private PartialAppBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView appBarLeftIcon,
      @NonNull ImageView appBarRightIcon, @NonNull MaterialTextView appBarTitle,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.appBarLeftIcon = appBarLeftIcon;
    this.appBarRightIcon = appBarRightIcon;
    this.appBarTitle = appBarTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the layout params derived from parent and
    // leaves attachment to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialAppBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a break. Because id is assigned before each
    // search, the message names the first absent view, for example appBarRightIcon when the left
    // icon exists and the right one does not.
    missingId: {
      id = R.id.appBarLeftIcon;
      ImageView appBarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (appBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.appBarRightIcon;
      ImageView appBarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (appBarRightIcon == null) {
        break missingId;
      }

      id = R.id.appBarTitle;
      MaterialTextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new PartialAppBarBinding((FrameLayout) rootView, appBarLeftIcon, appBarRightIcon,
          appBarTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
