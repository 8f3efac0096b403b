package ru.taldebex.ui.talranex;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.datastore.preferences.protobuf.m1_2;

import com.google.android.gms.internal.measurement.x_2;

import j8.d_2;

import k7.g_2;

import n8.b_2;

import se.k_2;

/**
 * Holds the attached map and a camera request that was made while no map was attached.
 */
public final class TalraNexController {
   public static final int $stable = 0;
   public b_2 map;
   public k_2 pendingCamera;

   /**
    * A pending request saved by focus wins over target. Otherwise target is used with zoom 13.5.
    * If there is neither, only the map is stored.
    */
   public final void attach(b_2 map, LatLon target) {
      this.map = map;
      k_2 camera = this.pendingCamera;
      if (camera == null) {
         if (target != null) {
            Float defaultZoom = 13.5F;
            camera = new k_2(target, defaultZoom);
         } else {
            camera = null;
         }

         if (camera == null) {
            return;
         }
      }

      LatLon cameraTarget = (LatLon) camera.t;
      float cameraZoom = ((Number) camera.u).floatValue();
      // Cleared before the update is sent, so a saved request is applied at most once.
      this.pendingCamera = null;
      n8.a_2 update = m1_2.v(OfficesMapKt._access$toLatLng(cameraTarget), cameraZoom);
      // A RemoteException is caught and passed on here, so attach never throws it.
      try {
         if (false) {
            throw (RemoteException) null;
         }
         // Sends the camera update to the map delegate.
         x_2 delegate = map.a;
         c8.a_2 wrapper = update.a;
         Parcel parcel = delegate.J();
         d_2.c(parcel, wrapper);
         delegate.L(parcel, 4);
      } catch (RemoteException e) {
         g_2.m(e);
      }
   }

   public final void focus(LatLon target, float zoom) {
      b_2 currentMap = this.map;
      // With no map attached, the request is saved and replaces any earlier one. Only the latest
      // request is applied on the next attach.
      if (currentMap == null) {
         Float boxedZoom = zoom;
         this.pendingCamera = new k_2(target, boxedZoom);
         return;
      }
      n8.a_2 update = m1_2.v(OfficesMapKt._access$toLatLng(target), zoom);
      try {
         if (false) {
            throw (RemoteException) null;
         }
         // Sends the camera update to the map delegate.
         x_2 delegate = currentMap.a;
         c8.a_2 wrapper = update.a;
         Parcel parcel = delegate.J();
         d_2.c(parcel, wrapper);
         delegate.L(parcel, 5);
      } catch (RemoteException e) {
         g_2.m(e);
      }
   }

   /**
    * Leaves pendingCamera as it is. A focus made after detaching is stored until the next attach.
    */
   public final void detach() {
      this.map = null;
   }
}
