package ru.taldebex.core.analytics

/** A small, low-cardinality descriptive fact about a user segment. */
sealed interface UserProperty {
    val name: String
    val value: String

    data class AccountsCount(val count: Int) : UserProperty {
        override val name: String
            get() = "accounts_count"
        /**
         * Counts are bucketed to keep values low-cardinality: 5 gives "4_plus", and negatives give
         * "0".
         */
        override val value: String = when {
            count <= 0 -> "0"
            count == 1 -> "1"
            count <= 3 -> "2_3"
            else -> "4_plus"
        }
    }
}
