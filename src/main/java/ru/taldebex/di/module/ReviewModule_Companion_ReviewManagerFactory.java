/*
 * Dagger factory for the Play ReviewManager: get() reads a Context from contextProvider and passes
 * it to ReviewModule.COMPANION.reviewManager, which builds the manager through
 * ReviewManagerFactory on the application context when one exists. A null manager throws
 * NullPointerException; a provider value that is not a Context fails the cast with
 * ClassCastException.
 */
package ru.taldebex.di.module;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReviewModule_Companion_ReviewManagerFactory implements Factory {
  public final Provider contextProvider;

  public ReviewModule_Companion_ReviewManagerFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return reviewManager((Context) contextProvider.get());
  }

  public static ReviewModule_Companion_ReviewManagerFactory create(Provider contextProvider) {
    return new ReviewModule_Companion_ReviewManagerFactory(contextProvider);
  }

  public static ReviewManager reviewManager(Context context) {
    ReviewManager manager = ReviewModule.COMPANION.reviewManager(context);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
