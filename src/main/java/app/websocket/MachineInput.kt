package app.websocket

/**
 * An input queued for the socket state machine.
 */
interface MachineInput
