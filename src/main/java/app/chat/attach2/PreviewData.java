/*
 * Sample data for previews. The static block builds two ConfirmEvent values from lists of
 * AttachConfirmFile. The factory methods build outgoing (Mine) and incoming (Theirs) messages
 * whose ids come from a shared counter.
 */
package app.chat.attach2;

import com.google.android.gms.internal.measurement.k4_2;

import app.chat.AttachConfirmFile;
import app.chat.BubblePosition;
import app.chat.ConfirmEvent;
import app.chat.DeliveryStatus;
import app.chat.Mine;
import app.chat.Theirs;
import immutable.ImmutableItems;
import platform.StringFormat;

public final class PreviewData {
    public static int previewCounter;

    static {
        ImmutableItems fewFiles = k4_2.v(new AttachConfirmFile[]{
                new AttachConfirmFile("app-logs-2025-10-27.zip", "App logs", 1482000L),
                new AttachConfirmFile("device-info.txt", null, 2300L)
        });
        new ConfirmEvent(fewFiles);

        ImmutableItems moreFiles = k4_2.v(new AttachConfirmFile[]{
                new AttachConfirmFile("app-logs-2025-10-27.zip",
                        "App logs of the last 3 days.\nIncludes the sync and network logs, without message texts.\n" +
                                "Collected after the crash on opening the settings screen; the steps to reproduce are below.\n" +
                                "1. Open the app. 2. Go to Settings. 3. Tap Notifications.", 1482000L),
                new AttachConfirmFile("device-info.txt", "Device model, OS version and app version", 2300L),
                new AttachConfirmFile("screenshot.png", null, 412000L)
        });
        new ConfirmEvent(moreFiles);
    }

    /**
     * Each call uses the current counter value and then increments it, so successive calls get
     * different ids: the first uses 0, the next 1.
     */
    public static String nextPreviewTitle() {
        return StringFormat.format(previewCounter++, "preview:");
    }

    /**
     * Bit 3 of id decides the status: 8 or 12 give Sent, while 3 or 7 give Failed. A failed
     * message gets "echo" in the second argument, where a sent one gets null.
     */
    public static Mine createMessage(int id, String text) {
        DeliveryStatus status = DeliveryStatus.Sent;
        if ((id & 0x8) == 0) {
            status = DeliveryStatus.Failed;
        }

        return new Mine(nextPreviewTitle(),
                status == DeliveryStatus.Sent ? null : "echo",
                text, null, status, 1760000000L,
                BubblePosition.Single, true, false, null);
    }

    /**
     * The group flags are taken from the position, and isEndOfGroup fills two of the arguments.
     */
    public static Theirs createContact(String text, BubblePosition position) {
        return new Theirs(nextPreviewTitle(), text, null, "Anna", 1760000000L, position,
                position.isStartOfGroup(), position.isEndOfGroup(), position.isEndOfGroup(), false);
    }
}
