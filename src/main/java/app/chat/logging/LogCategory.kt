package app.chat.logging

/** Area of the SDK a log line comes from; its name is the tag handed to the sink. */
enum class LogCategory {
    APP,
    ATTR,
    AUTH,
    CABLE,
    DB,
    DIAG,
    HTTP,
    NET,
    PUSH,
    SEND,
    SYNC,
    UI,
    WS,
}
