/*
 * Unchecked exception with no payload; callers distinguish it by type alone.
 */
package ru.taldebex.model.data.server.errors

class NoActiveChargeError : RuntimeException()
