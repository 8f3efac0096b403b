/*
 * Carries the singleton and activity-retained components and turns them into a new view-model
 * component on every build() call.
 */
package ru.taldebex;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * It holds the parent components. The view models take no SavedStateHandle or lifecycle, so the
 * setters keep nothing.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public ViewModelComponentBuilderImpl(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    // Both are stored only to pass to ViewModelCImpl in build().
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
    return this;
  }

  @Override
  public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    return this;
  }

  @Override
  public App_HiltComponents.ViewModelC build() {
    // Separate components per call mean the SingleCheck caches inside ViewModelCImpl belong to one
    // build, not to the builder.
    return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
  }
}
