/*
 * FailureSource that wraps an ErrorCause, exposed through the repository field.
 */
package app.echo;

import bridatec.ErrorCause;

public final class RepositoryHolder implements FailureSource {

  public final ErrorCause repository;

  public RepositoryHolder(ErrorCause repository) {
    this.repository = repository;
  }
}
