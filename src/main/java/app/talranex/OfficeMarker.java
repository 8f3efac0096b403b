/*
 * Pairs an office with a code, and derives a map location from the office's coordinate list.
 */
package app.talranex;

import java.util.List;

import ru.taldebex.core.model.offices.Office;
import ru.taldebex.ui.talranex.LatLon;

public final class OfficeMarker {
    public final String code;
    public final Office office;
    public final LatLon location;

    public OfficeMarker(String code, Office office) {
        // Throws NullPointerException when code is null.
        code.getClass();
        this.code = code;
        this.office = office;
        List<Double> coordinates = office.getCoordinates();
        LatLon latLon = null;
        // a location needs both latitude and longitude
        if (coordinates.size() < 2) {
            coordinates = null;
        }
        if (coordinates != null) {
            // Only the first two entries are used, so [10.0, 20.0, 5.0] gives LatLon(10.0, 20.0),
            // while a one-entry list leaves location null.
            latLon = new LatLon(coordinates.get(0).doubleValue(), coordinates.get(1).doubleValue());
        }
        this.location = latLon;
    }
}
