package ru.taldebex.core.navigation;

public final class R {
}
