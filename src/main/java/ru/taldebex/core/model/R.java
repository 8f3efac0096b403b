package ru.taldebex.core.model;

public final class R {
}
