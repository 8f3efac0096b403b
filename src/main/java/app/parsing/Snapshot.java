/*
 * Holds one parsed result in final fields set by the constructor: a timestamp, a QueuedEcho unit,
 * a Flags set, a latitude and longitude pair, and an int zoom.
 */
package app.parsing;

import echo.QueuedEcho;

public final class Snapshot {
    public final long timestamp;
    public final QueuedEcho unit;
    public final Flags flags;
    public final double latitude;
    public final double longitude;
    public final int zoom;

    public Snapshot(long timestamp, QueuedEcho unit, Flags flags, double latitude, double longitude, int zoom) {
        this.timestamp = timestamp;
        this.unit = unit;
        this.flags = flags;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
    }
}
