package ru.taldebex;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * This builder is stateless. FragmentCImpl creates a new one for each request.
 */
public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
}
