package app.echo

/**
 * A request the server turned down, with its error cause.
 */
interface Rejectable
