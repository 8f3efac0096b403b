package app.echo

/**
 * The end state of a finished step.
 */
interface Outcome
