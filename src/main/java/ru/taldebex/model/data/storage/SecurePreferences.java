/*
 * SharedPreferences source with a readiness check. Callers can poll isReady or suspend in
 * awaitReady before using get.
 */
package ru.taldebex.model.data.storage;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SecurePreferences {
    Object awaitReady(Continuation<? super Unit> continuation);

    SharedPreferences get();

    boolean isReady();
}
