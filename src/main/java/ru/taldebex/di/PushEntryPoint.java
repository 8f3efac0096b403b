package ru.taldebex.di;

import ru.taldebex.notification.PushTokenRegistrar;
import ru.taldebex.supportchat.SupportChat;

/** Точка входа для зависимостей, связанных с push-токенами. */
public interface PushEntryPoint {

    /**
     * Same two types as in AppInitEntryPoint; keep the two interfaces in step.
     */
    SupportChat supportChat();

    PushTokenRegistrar pushTokenRegistrar();
}
