package ru.taldebex;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * This builder has no members, and nothing in it creates a component.
 */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
}
