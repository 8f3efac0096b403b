/*
 * Message kinds with fixed integer codes from 0 to 3, returned by a(); UNKNOWN is 0.
 */
package messaging;

import zb.c_2;

public enum MessageType implements c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    private MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
