package ru.taldebex.di.module;

import android.content.Context;

import ea.b_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReviewModule_Companion_ReviewManagerFactory implements Factory {
  public final Provider contextProvider;

  public ReviewModule_Companion_ReviewManagerFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public b_2 get() {
    // The provider value is cast to Context on each call, and a new manager is built every time.
    return reviewManager((Context) contextProvider.get());
  }

  public static ReviewModule_Companion_ReviewManagerFactory create(Provider contextProvider) {
    return new ReviewModule_Companion_ReviewManagerFactory(contextProvider);
  }

  public static b_2 reviewManager(Context context) {
    b_2 manager = ReviewModule.COMPANION.reviewManager(context);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
