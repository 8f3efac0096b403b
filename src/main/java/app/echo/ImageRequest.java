/*
 * SendResult pairing an ErrorCause with a Session, compared by identity since no equals is
 * defined.
 */
package app.echo;

import app.session2.Session;
import bridatec.ErrorCause;

public final class ImageRequest implements SendResult {

  public final ErrorCause repository;
  public final Session plan;

  public ImageRequest(ErrorCause repository, Session plan) {
    this.repository = repository;
    this.plan = plan;
  }
}
