package app.echo

/**
 * A failed step that carries its error cause.
 */
interface FailureSource
