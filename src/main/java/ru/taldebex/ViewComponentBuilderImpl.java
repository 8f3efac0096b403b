package ru.taldebex;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * This builder has no members, and nothing in it creates a component.
 */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
  @Override
  public ViewComponentBuilderImpl view(android.view.View view) {
    return this;
  }

  @Override
  public App_HiltComponents.ViewC build() {
    // No view of the app is injected, so the component has nothing to provide.
    return new App_HiltComponents.ViewC() {
    };
  }
}
