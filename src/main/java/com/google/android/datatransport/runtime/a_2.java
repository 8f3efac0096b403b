/*
 * Builds the runtime component b_2 from the Context stored in field a; a() throws
 * IllegalStateException with "android.content.Context must be set" when none was given. Objects
 * are wired in dependency order: the context provider first, then the objects that take it, then
 * the event store. The scheduler, uploader and work-initializer factories come last, and they
 * share the same clock, backend and event-store providers. Several providers are wrapped with
 * DoubleCheckProvider.of, and each wrapped object is one instance wherever it is passed.
 */
package com.google.android.datatransport.runtime;

import android.content.Context;

import common.CompositeFactory;
import common.EventClockFactory;
import common.SwitchingFactory;

import app.inject2.ContextPackageProvider;
import app.inject2.DoubleCheckProvider;

import provider.ValueProvider;

import scheduling.SchedulerFactory;

import upload.UploaderFactory;
import upload.WorkInitializerFactory;

public final class a_2 {

    public Context a;

    public final b_2 a() {
        Context context = this.a;
        if (context != null) {
            b_2 transportRuntimeComponentImpl = new b_2();
            transportRuntimeComponentImpl.t = DoubleCheckProvider.of(EventClockFactory.INSTANCE);
            ContextPackageProvider contextPackageProvider = new ContextPackageProvider(0, context);
            transportRuntimeComponentImpl.u = contextPackageProvider;
            com.google.android.datatransport.runtime.backends.a_2 backendFactory = new com.google.android.datatransport.runtime.backends.a_2(contextPackageProvider);
            transportRuntimeComponentImpl.v = DoubleCheckProvider.of(new com.google.android.datatransport.runtime.backends.b_2(contextPackageProvider, backendFactory));
            // u is read back from the component, so the store factory and the
            // ContextPackageProvider built with code 1 share the one context provider.
            ContextPackageProvider contextPackageProvider2 = transportRuntimeComponentImpl.u;
            com.google.android.datatransport.runtime.scheduling.persistence.c_2 storeFactory = new com.google.android.datatransport.runtime.scheduling.persistence.c_2(contextPackageProvider2);
            transportRuntimeComponentImpl.w = storeFactory;
            // eventStore is a single provider object that fills several constructor parameters
            // below.
            ValueProvider eventStore = DoubleCheckProvider.of(new com.google.android.datatransport.runtime.scheduling.persistence.a_2(storeFactory, DoubleCheckProvider.of(new ContextPackageProvider(1, contextPackageProvider2))));
            transportRuntimeComponentImpl.x = eventStore;
            CompositeFactory workScheduler = new CompositeFactory(transportRuntimeComponentImpl.u, eventStore, new SwitchingFactory(1), 1);
            SchedulerFactory schedulerFactory = new SchedulerFactory(transportRuntimeComponentImpl.t, transportRuntimeComponentImpl.v, workScheduler, eventStore, eventStore);
            UploaderFactory uploaderFactory = new UploaderFactory(transportRuntimeComponentImpl.u, transportRuntimeComponentImpl.v, eventStore, workScheduler, transportRuntimeComponentImpl.t, eventStore, eventStore);
            WorkInitializerFactory workInitializerFactory = new WorkInitializerFactory(transportRuntimeComponentImpl.t, eventStore, workScheduler, eventStore);
            // y is assigned last because its CompositeFactory in mode 0 takes all three factories
            // built above.
            transportRuntimeComponentImpl.y = DoubleCheckProvider.of(new CompositeFactory(schedulerFactory, uploaderFactory, workInitializerFactory, 0));
            return transportRuntimeComponentImpl;
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
}
