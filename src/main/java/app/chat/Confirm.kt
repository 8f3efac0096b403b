package app.chat

import app.crypto.tink.IdLookup

/**
 * As a data class, two phases are equal when their files are equal.
 */
data class Confirm(val files: IdLookup) : JobPhase
