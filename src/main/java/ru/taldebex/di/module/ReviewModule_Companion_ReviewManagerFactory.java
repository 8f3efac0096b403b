package ru.taldebex.di.module;

import android.content.Context;

import ea.b_2;

import di.e_2;

public final class ReviewModule_Companion_ReviewManagerFactory implements e_2 {
  public final e_2 contextProvider;

  public ReviewModule_Companion_ReviewManagerFactory(e_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public b_2 get() {
    // The provider value is cast to Context on each call, and a new manager is built every time.
    return reviewManager((Context) contextProvider.get());
  }

  public static ReviewModule_Companion_ReviewManagerFactory create(e_2 contextProvider) {
    return new ReviewModule_Companion_ReviewManagerFactory(contextProvider);
  }

  public static b_2 reviewManager(Context context) {
    b_2 manager = ReviewModule.COMPANION.reviewManager(context);
    o8.e_2.k(manager);
    return manager;
  }
}
