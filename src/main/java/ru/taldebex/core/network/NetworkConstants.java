/*
 * An empty final class that declares no constants or members.
 */
package ru.taldebex.core.network;

public final class NetworkConstants {
}
