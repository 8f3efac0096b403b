/*
 * Four categories a failure is sorted into: network, timeout, session or other.
 */
package app.echo;

public enum FailureKind {

  NETWORK,
  TIMEOUT,
  SESSION,
  OTHER,
}
