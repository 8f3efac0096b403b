package ru.taldebex.core.data;

/**
 * Thrown by [orMissing] when a field the server declared required arrives null/blank. Carries the
 * field name so [detail] can surface exactly which field the server dropped.
 */
public final class MissingFieldException extends RuntimeException {
  /**
   * The message reads "missing field <name>"; a null name makes concat throw NullPointerException.
   */
  public MissingFieldException(String field) {
    super("missing field ".concat(field));
    this.field = field;
  }

  public final String getField() {
    return this.field;
  }

  public final String field;
}
