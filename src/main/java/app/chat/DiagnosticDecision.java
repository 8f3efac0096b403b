/*
 * Stages of a diagnostics decision, from pending to sent or declined.
 */
package app.chat;

public enum DiagnosticDecision {

    Pending, Sending, Sent, Declined;
}
