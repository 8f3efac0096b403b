/*
 * Empty marker interface in the meters package; it declares no members.
 */
package app.meters;

public interface MetersEvents {}
