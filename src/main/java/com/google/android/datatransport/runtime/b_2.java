/*
 * Holds the providers that a_2.a() builds and assigns into fields t through y; every field stays
 * unset until that method runs.
 */
package com.google.android.datatransport.runtime;

import app.inject2.ContextPackageProvider;

import provider.ValueProvider;

public final class b_2 extends TransportRuntimeComponent {

    public ValueProvider t;

    public ContextPackageProvider u;

    public ValueProvider v;

    public com.google.android.datatransport.runtime.scheduling.persistence.c_2 w;
    public ValueProvider x;
    public ValueProvider y;
}
