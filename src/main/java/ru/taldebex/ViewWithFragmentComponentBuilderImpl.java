package ru.taldebex;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * This builder is stateless. FragmentCImpl creates a new one for each request.
 */
public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
  @Override
  public ViewWithFragmentComponentBuilderImpl view(android.view.View view) {
    return this;
  }

  @Override
  public App_HiltComponents.ViewWithFragmentC build() {
    // No view of the app is injected, so the component has nothing to provide.
    return new App_HiltComponents.ViewWithFragmentC() {
    };
  }
}
