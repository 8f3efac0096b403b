package app.echo

/**
 * What became of a send request: queued with a session, dropped, or held back for want of a session.
 */
interface SendResult
