/*
 * Sits between the singleton component and the activity components. Each activityComponentBuilder
 * call starts an ActivityCBuilder tied to this instance and the singleton.
 */
package ru.taldebex;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Lives as long as the activity's view models: one retained lifecycle, and builders for the
 * activity components.
 */
public final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
  public final SingletonCImpl singletonCImpl;

  /**
   * Self-reference, handed to each ActivityCBuilder as the retained parent.
   */
  public final ActivityRetainedCImpl activityRetainedCImpl = this;

  public final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

  public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam) {
    this.singletonCImpl = singletonCImpl;
    // DoubleCheck wraps the factory, so the first get() creates the lifecycle and every later call
    // on this instance returns that same object.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // A new builder on each call. Every activity component built from it shares this retained
    // component.
    return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return provideActivityRetainedLifecycleProvider.get();
  }
}
