package ru.taldebex.supportchat.bridatec;

import bridatec.Fetcher;

/**
 * Produces the Bridatec identity provider for a user identifier.
 */
public interface BridatecIdentitySource {
  Fetcher forUser(String identifier);
}
