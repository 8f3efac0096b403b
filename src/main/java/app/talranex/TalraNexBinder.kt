package app.talranex

import android.os.RemoteException
import com.google.android.gms.internal.measurement.x_2
import kotlin.jvm.internal.u_2
import ru.taldebex.ui.talranex.LatLon
import ru.taldebex.ui.talranex.TalraNexController
import u0.u0_2

class TalraNexBinder(val lifecycle: u_2, val controller: TalraNexController, val readyState: u0_2, val locationState: u0_2, val mapState: u0_2) {
    fun onMapReady(map: n8.b_2) {
        // When lifecycle.t is set, the map is not configured and mapState is not published.
        if (lifecycle.t) return
        // Three settings transactions (codes 1, 3 and 18), each sent with a false flag
        val firstSettings = map.a()
        // A RemoteException in any of the four calls is logged and returns. mapState is therefore
        // set only after every call succeeds.
        try {
            val delegate: x_2 = firstSettings.u as o8.d_2
            val parcel = delegate.J()
            parcel.writeInt(0)
            delegate.L(parcel, 1)
        } catch (e: RemoteException) {
            k7.g_2.m(e)
            return
        }
        val secondSettings = map.a()
        try {
            val delegate: x_2 = secondSettings.u as o8.d_2
            val parcel = delegate.J()
            parcel.writeInt(0)
            delegate.L(parcel, 3)
        } catch (e: RemoteException) {
            k7.g_2.m(e)
            return
        }
        val thirdSettings = map.a()
        try {
            val delegate: x_2 = thirdSettings.u as o8.d_2
            val parcel = delegate.J()
            parcel.writeInt(0)
            delegate.L(parcel, 18)
        } catch (e: RemoteException) {
            k7.g_2.m(e)
            return
        }
        // The callback wraps readyState and is registered under code 30 before the controller
        // attaches.
        val callback = c.b_2(readyState)
        val impl: x_2 = map.a
        try {
            val remote = n8.f_2(map, callback)
            val data = impl.J()
            j8.d_2.c(data, remote)
            impl.L(data, 30)
        } catch (e: RemoteException) {
            k7.g_2.m(e)
            return
        }
        // locationState must hold a LatLon here; null or any other type fails the cast.
        controller.attach(map, locationState.value as LatLon)
        mapState.value = map
    }
}
