package chatwootsupport

/** The selected account as the support chat keys it: its number and address. */
data class AccountRef(val oid: Long, val address: String)
