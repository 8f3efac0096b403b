package app.talranex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.Ref
import ru.taldebex.ui.talranex.LatLon
import ru.taldebex.ui.talranex.TalraNexController

class TalraNexBinder(val disposed: Ref.BooleanRef, val controller: TalraNexController, val clickState: State<(String) -> Unit>, val locationState: State<LatLon?>, val mapState: MutableState<GoogleMap?>) {
    fun onMapReady(map: GoogleMap) {
        // When the map left the screen before it was ready, it is not configured and mapState is
        // not published.
        if (disposed.element) return
        // Three settings, each turned off: the zoom controls, the my-location button, the map toolbar
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        // A marker click chooses its office (the marker's tag is the office id); the listener is
        // registered before the controller attaches.
        map.setOnMarkerClickListener { marker -> clickState.value(marker.tag as String); true }
        // locationState holds where the camera starts (null: the map's own start) unless a focus
        // is pending.
        controller.attach(map, locationState.value)
        mapState.value = map
    }
}
