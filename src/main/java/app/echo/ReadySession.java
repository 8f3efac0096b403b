/*
 * SessionState variant that carries a Session in its repository field.
 */
package app.echo;

import app.session2.Session;

public final class ReadySession implements SessionState {

  public final Session repository;

  public ReadySession(Session repository) {
    this.repository = repository;
  }
}
