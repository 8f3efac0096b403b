/*
 * Three response kinds, TEXT, DIAG and DIAG_DECLINE, with no data attached.
 */
package app.echo;

public enum ResponseKind {
  TEXT,
  DIAG,
  DIAG_DECLINE,
}
