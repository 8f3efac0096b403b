/*
 * Client platforms with fixed integer codes returned by a(), running from UNKNOWN_OS at 0 to WEB
 * at 3.
 */
package messaging;

import zb.c_2;

public enum PlatformType implements c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    private PlatformType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
