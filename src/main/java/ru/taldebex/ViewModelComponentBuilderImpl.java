package ru.taldebex;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * It only holds the parent components, and this type declares no build or setter method of its
 * own.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public ViewModelComponentBuilderImpl(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }
}
