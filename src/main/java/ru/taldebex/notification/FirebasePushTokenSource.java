package ru.taldebex.notification;

import ssl.socket.g_2;

import com.google.firebase.messaging.FirebaseMessaging;

import da.c_2;

import java.util.concurrent.Executor;

import w8.i;

import we.d_2;

import zf.k_2;

// Suspends until Firebase Messaging delivers the current push token.
public final class FirebasePushTokenSource implements PushTokenSource {
    @Override
    public Object current(d_2<? super String> $completion) {
        final k_2 continuationImpl = new k_2(1, g_2.Y($completion));
        continuationImpl.s();
        k_2 cont = continuationImpl;
        FirebaseMessaging fm = FirebaseMessaging.c();
        fm.getClass();
        i taskSource = new i();
        Executor executor = fm.f;
        // The token request runs on an executor taken from the FirebaseMessaging instance, not on
        // the calling thread.
        executor.execute(new ag.d_2(fm, 10, taskSource));
        taskSource.a.b(new c_2(cont, 5));
        // The caller stays suspended until the token task completes.
        return cont.r();
    }

    public static final int $stable = 0;
}
