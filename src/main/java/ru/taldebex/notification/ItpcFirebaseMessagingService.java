/*
 * Each callback looks up PushEntryPoint from the application context on every event and keeps no
 * fields of its own, so the handlers come from the app's dependency graph and not from the
 * service. The service passes itself as the Context to handlePush.
 */
package ru.taldebex.notification;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import dagger.hilt.android.EntryPointAccessors;

import ru.taldebex.di.PushEntryPoint;

// Hands incoming pushes to the support chat and new tokens to the token registrar,
// both resolved through PushEntryPoint.

public final class ItpcFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The application context is used because entry points are resolved from the application
        // component, not from the service.
        Context applicationContext = getApplicationContext();
        ((PushEntryPoint) EntryPointAccessors.fromApplication(applicationContext, PushEntryPoint.class)).supportChat().handlePush(this, message);
    }

    @Override
    public void onNewToken(String token) {
        Context applicationContext = getApplicationContext();
        ((PushEntryPoint) EntryPointAccessors.fromApplication(applicationContext, PushEntryPoint.class)).pushTokenRegistrar().onNewToken(token);
    }

    public static final int $stable = 8;
}
