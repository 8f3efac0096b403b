package app.echo

/**
 * Whether a contact session is ready for sending.
 */
interface SessionState
