/*
 * Dagger factory for FirebasePushTokenSource, which takes no dependencies. get() builds a new
 * source on each call, and create hands back the shared PushTokenModule.INSTANCE rather than a new
 * factory.
 */
package ru.taldebex.notification;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pushtoken.PushTokenModule;

public final class FirebasePushTokenSource_Factory implements Factory {
    @Override
    public FirebasePushTokenSource get() {
        return newInstance();
    }

    public static FirebasePushTokenSource_Factory create() {
        return PushTokenModule.INSTANCE;
    }

    public static FirebasePushTokenSource newInstance() {
        return new FirebasePushTokenSource();
    }
}
