/*
 * Maps a DeliveryStatus ordinal to a case number: ordinal 1 gives 1, ordinal 0 gives 2 and ordinal
 * 2 gives 3. Any further ordinals stay 0. The array length follows DeliveryStatus.values().
 */
package app.chat.attach2;

import app.chat.DeliveryStatus;

public abstract class StatusMapping {
    // switch indices for DeliveryStatus, looked up by ordinal
    public static final int[] $SwitchMap$app$chat$DeliveryStatus;

    static {
        int[] is = new int[DeliveryStatus.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$chat$DeliveryStatus = is;
    }
}
