package ru.taldebex.review

/**
 * Why [ReviewPromptPolicy] decided not to show the prompt; claim logs it by its name.
 */
enum class SkipReason {
    NEVER_AGAIN,
    ALREADY_THIS_VERSION,
    NOT_PLAY,
    INSTALL_TOO_FRESH,
    FEW_SUCCESSES,
    NO_PENDING,
    FAILED_THIS_PROCESS,
    UPDATE_STARTED,
    ATTEMPTED_THIS_PROCESS,
    NO_SESSION,
    MAIN_BUSY,
    PENDING_OTHER_PROCESS,
}
