/*
 * One method: the TokenStore instance is handed out wherever an AuthSession is requested.
 */
package ru.taldebex.di.module;

import ru.taldebex.core.network.auth.AuthSession;
import ru.taldebex.model.data.storage.token.TokenStore;

/** {@link AuthSession} ← {@link TokenStore}. */
public interface StorageBindsModule {

    AuthSession authSession(TokenStore impl);
}
