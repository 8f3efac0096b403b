package app.talranex;

import com.google.android.gms.maps.CameraUpdate;

/**
 * Holds two CameraUpdate values; neither is checked for null.
 */
public final class TalraNexLinkPair {
    public final CameraUpdate first;
    public final CameraUpdate second;

    public TalraNexLinkPair(CameraUpdate first, CameraUpdate second) {
        this.first = first;
        this.second = second;
    }
}
