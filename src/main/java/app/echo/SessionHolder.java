/*
 * SessionState variant that wraps a SendResult in its session field.
 */
package app.echo;

public final class SessionHolder implements SessionState {

  public final SendResult session;

  public SessionHolder(SendResult session) {
    this.session = session;
  }
}
