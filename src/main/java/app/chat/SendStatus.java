package app.chat;

/**
 * Send lifecycle states. Ordinals follow declaration order, starting with Idle at 0.
 */
public enum SendStatus {

    Idle,

    Sending,

    Sent,

    Failed,

    Closed,
    ;
}
