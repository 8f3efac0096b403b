/*
 * Three possible session states: STALE, HEALTHY and UNKNOWN.
 */
package app.session2;

public enum SessionState {
    STALE,
    HEALTHY,
    UNKNOWN;

    SessionState() {
    }
}
