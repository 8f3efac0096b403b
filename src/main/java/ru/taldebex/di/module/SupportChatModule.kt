package ru.taldebex.di.module

import ru.taldebex.supportchat.bridatec.BridatecSettings

/**
 * Support chat wiring. The chat server settings come from the process settings, not from code:
 * system properties `taldebex.chat.base_url`, `taldebex.chat.inbox_identifier`,
 * `taldebex.chat.inbox_id` and `taldebex.chat.hmac_token`.
 */
abstract class SupportChatModule {

    companion object {
        fun bridatecSettings(): BridatecSettings = BridatecSettings(
            setting("base_url"),
            setting("inbox_identifier"),
            // An inbox id that is not given, or not a number, reads as 0.
            setting("inbox_id").toLongOrNull() ?: 0L,
            setting("hmac_token"),
        )

        // A setting that is not given reads as an empty string.
        private fun setting(name: String): String = System.getProperty("taldebex.chat.$name").orEmpty()
    }
}
