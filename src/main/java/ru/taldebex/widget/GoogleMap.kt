/*
 * Adapts a Google Maps instance to the app's own map interface and also receives the results of a
 * directions request. The init block sends camera moves and map taps to the delegate.
 * setScreenParams should be called before showOffices or onResult, because both fit the camera to
 * bounds using the stored width, height and padding. The class holds the route polylines and the
 * user's accuracy circle between calls, so clearMapRoute and showUserOnMap can update or remove
 * what earlier calls drew.
 */
package ru.taldebex.widget

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.PendingResult
import com.google.maps.model.DirectionsResult
import ru.taldebex.R
import ru.taldebex.entity.Office
import ru.taldebex.ui.app.AppActivity
import timber.log.Timber

class GoogleMap(private val context: Context,
                private val googleMap: com.google.android.gms.maps.GoogleMap,
                mapDelegate: MapViewDelegate) : ru.taldebex.entity.map.Map, PendingResult.Callback<DirectionsResult>
{

    init
    {
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false

        googleMap?.isBuildingsEnabled = true

        googleMap?.setOnCameraMoveListener {
            if (mapDelegate != null)
            {
                // If no camera position is available, the delegate is given zoom 10.
                mapDelegate.updateZoom(googleMap?.cameraPosition?.zoom ?: 10.0f)
            }
        }

        googleMap?.setOnMapClickListener {
            if (mapDelegate != null)
            {
                mapDelegate.clickMap(it.latitude, it.longitude)

            }
        }

        googleMap?.setOnMarkerClickListener {
            // Returning false keeps the map's default marker click behaviour: it centres on the
            // marker and opens its info window.
            false
        }
    }

    /**
     * These three values stay 0 until setScreenParams stores real ones.
     */
    private var widthPixels: Int = 0
    private var heightPixels: Int = 0
    private var padding: Int = 0
    var myLocationMarker: Marker? = null
    var myLocationCircle: Circle? = null

    override fun setScreenParams(widthPixels: Int, heightPixels: Int, padding: Int)
    {
        this.widthPixels = widthPixels
        this.heightPixels = heightPixels
        this.padding = padding
    }

    override fun setMyLocationEnabled(enabled: Boolean)
    {
        try
        {
            // Enabling the location layer throws SecurityException when location permission is
            // missing. The exception is caught so the call just returns and the layer setting is
            // left unchanged.
            googleMap?.isMyLocationEnabled = enabled
        }
        catch (exc: SecurityException)
        {
            return
        }
    }

    override fun zoomOut()
    {
        googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
    }

    override fun zoomIn()
    {
        googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
    }

    override fun setZoom(zoom: Float) {
        googleMap?.moveCamera(CameraUpdateFactory.zoomTo(zoom))
    }

    override fun moveCameraPosition(lat: Double, lon: Double, zoom: Float, animate: Boolean) {
        googleMap?.let { map ->
            // Zero coordinates or a non-positive zoom keep the current camera values
            var latitude = map.cameraPosition?.target?.latitude
            var longitude = map.cameraPosition?.target?.longitude
            var cameraZoom = map.cameraPosition?.zoom

            // For example, calling this with (0.0, 37.6, 0f) keeps the current latitude and zoom
            // and changes only the longitude.
            if (lat != 0.0)
                latitude = lat
            if (lon != 0.0)
                longitude = lon
            if (zoom > 0.0f)
                cameraZoom = zoom

            val target = LatLng(latitude!!, longitude!!)
            val position = CameraPosition.Builder()
                    .zoom(cameraZoom!!)
                    .target(target)
                    .build()
            val update = CameraUpdateFactory.newCameraPosition(position)
            if (animate)
                map.animateCamera(update)
            else
                map.moveCamera(update)
        }
    }

    override fun showOffices(offices: List<Office>) {

        googleMap?.clear()
        // clear() also removes the accuracy circle, so the reference is dropped. The next
        // showUserOnMap call then adds a new circle instead of updating the removed one.
        myLocationCircle = null

        // An empty list leaves the map cleared and the camera where it is. The bounds builder
        // below cannot build bounds from zero points.
        if (offices.isEmpty())
        {
            return
        }

        val boundsBuilder = LatLngBounds.Builder()

        for (office in offices)
        {
            // Index 0 of coordinates is read as latitude and index 1 as longitude.
            val latitude = office.coordinates[0].toDouble()
            val longitude = office.coordinates[1].toDouble()

            val marker = googleMap?.addMarker(MarkerOptions()
                    .position(LatLng(latitude, longitude))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_map))
                    .zIndex(1.0f))

            boundsBuilder.include(LatLng(latitude, longitude))

            marker?.title = office.address
            marker?.snippet = office.description ?: ""
            // The Office is stored on the marker, so code that gets the marker can recover the
            // office.
            marker?.tag = office
        }

        val bounds = boundsBuilder.build()

        // Animates so that every office marker fits the stored screen size, inset by the padding.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, widthPixels, heightPixels, padding))
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        googleMap?.setPadding(left, top, right, bottom)
    }

    /**
     * Holds the polylines added by onResult, so clearMapRoute can remove them from the map later.
     */
    var lines: MutableList<Polyline> = ArrayList()

    override fun showUserOnMap(userLatitude: Double, userLongitude: Double, userAccuracy: Float)
    {
        if (myLocationMarker != null)
        {
            myLocationMarker?.position = LatLng(userLatitude, userLongitude)
        }

        // The first call creates the circle and later calls move and resize it. The radius in
        // metres equals the reported accuracy, so an accuracy of 25 draws a 25 m circle.
        if (myLocationCircle == null)
        {
            myLocationCircle = googleMap?.addCircle(CircleOptions()
                    .center(LatLng(userLatitude, userLongitude))
                    .fillColor(context.resources.getColor(R.color.map_my_location_circle_color))
                    .radius(userAccuracy.toDouble())
                    .strokeWidth(0.0f)
                    .zIndex(1.5f))
        }
        else
        {
            myLocationCircle?.center = LatLng(userLatitude, userLongitude)
            myLocationCircle?.radius = userAccuracy.toDouble()
        }
    }

    override fun clearMapRoute() {
        if (lines.isEmpty())
            return

        lines.forEach { it?.remove() }
        lines.clear()
    }

    override fun onResult(result: DirectionsResult?) {

        // Each route gets its own polyline and camera animation. With several routes, the last
        // route's bounds decide where the camera ends up.
        for (route in result!!.routes)
        {
            val decodedPath = route.overviewPolyline.decodePath()

            val polylineOptions = PolylineOptions()

            val boundsBuilder = LatLngBounds.Builder()

            for (i in decodedPath.indices)
            {
                polylineOptions.add(LatLng(decodedPath[i].lat, decodedPath[i].lng))

                boundsBuilder.include(LatLng(decodedPath[i].lat, decodedPath[i].lng))
            }

            polylineOptions.width(10.0f).color(context.resources.getColor(R.color.colorPrimary))
            polylineOptions.zIndex(1.5f)

            val bounds = boundsBuilder.build()

            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, widthPixels, heightPixels, padding)

            (context as AppActivity).runOnUiThread {
                lines.add(googleMap?.addPolyline(polylineOptions)!!)
                googleMap?.animateCamera(cameraUpdate)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        // A failed request is only logged, and no route is drawn.
        Timber.e(e)
    }

    /**
     * Receives zoom changes and map taps from the listeners set in init.
     */
    interface MapViewDelegate
    {
        fun updateZoom(zoom: Float)
        fun clickMap(latitude: Double, longitude: Double)
        fun clickCluster()
    }
}
