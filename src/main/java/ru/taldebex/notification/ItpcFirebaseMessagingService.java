package ru.taldebex.notification;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;

import jc.r_2;

import n8.d_2;

import ru.taldebex.di.PushEntryPoint;

// Hands incoming pushes to the support chat and new tokens to the token registrar,
// both resolved through PushEntryPoint.

public final class ItpcFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(r_2 message) {
        // Dependencies are not injected into the service; the entry point is looked up from the
        // application context on every message.
        Context applicationContext = getApplicationContext();
        ((PushEntryPoint) d_2.p(applicationContext, PushEntryPoint.class)).supportChat().handlePush(this, message);
    }

    @Override
    public void onNewToken(String token) {
        // Every refreshed token is handed to the registrar.
        Context applicationContext = getApplicationContext();
        ((PushEntryPoint) d_2.p(applicationContext, PushEntryPoint.class)).pushTokenRegistrar().onNewToken(token);
    }

    public static final int $stable = 8;
}
