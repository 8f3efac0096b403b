/*
 * Connection states the chat can report, from none to live updates unavailable.
 */
package app.chat;

public enum ConnectionStatus {

    None, Connecting, Offline, LiveUpdatesUnavailable;
}
