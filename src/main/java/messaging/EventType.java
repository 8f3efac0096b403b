/*
 * Messaging event kinds, each with a fixed integer code that a() returns; for example,
 * MESSAGE_OPEN gives 2.
 */
package messaging;

import zb.c_2;

public enum EventType implements c_2 {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int value;

    private EventType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
