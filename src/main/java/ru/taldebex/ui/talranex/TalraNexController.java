/*
 * Moves a GoogleMap camera and remembers one request while no map is attached. focus animates at
 * once when a map is present; otherwise it stores the target and zoom in pendingCamera. attach
 * saves the map and applies the pending request with an instant move, or failing that the given
 * target at zoom 13.5. detach drops the map, so later focus calls are stored again.
 */
package ru.taldebex.ui.talranex;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import kotlin.Pair;

public final class TalraNexController {
   public static final int $stable = 0;
   public GoogleMap map;
   public Pair pendingCamera;

   public final void attach(GoogleMap map, LatLon target) {
      this.map = map;
      Pair camera = this.pendingCamera;
      if (camera == null) {
         if (target != null) {
            Float defaultZoom = 13.5F;
            camera = new Pair(target, defaultZoom);
         } else {
            camera = null;
         }

         if (camera == null) {
            return;
         }
      }

      LatLon cameraTarget = (LatLon) camera.getFirst();
      float cameraZoom = ((Number) camera.getSecond()).floatValue();
      // Cleared before moving so a later attach does not replay the same request.
      this.pendingCamera = null;
      CameraUpdate update = CameraUpdateFactory.newLatLngZoom(OfficesMapKt.toLatLng(cameraTarget), cameraZoom);
      map.moveCamera(update);
   }

   public final void focus(LatLon target, float zoom) {
      GoogleMap currentMap = this.map;
      if (currentMap == null) {
         Float boxedZoom = zoom;
         this.pendingCamera = new Pair(target, boxedZoom);
         return;
      }
      CameraUpdate update = CameraUpdateFactory.newLatLngZoom(OfficesMapKt.toLatLng(target), zoom);
      currentMap.animateCamera(update);
   }

   public final void detach() {
      this.map = null;
   }
}
