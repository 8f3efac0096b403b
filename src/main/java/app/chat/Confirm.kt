/*
 * A job phase that carries an immutable list of files to confirm.
 */
package app.chat

import kotlinx.collections.immutable.ImmutableList

data class Confirm(val files: ImmutableList<AttachConfirmFile>) : JobPhase
