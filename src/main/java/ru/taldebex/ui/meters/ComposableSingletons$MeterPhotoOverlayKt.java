/*
 * Holds one shared b_2 value, built once in the static initializer from a ComposePreviews(16)
 * content object and the key -1636413022; the getter returns that same object on every call.
 */
package ru.taldebex.ui.meters;

import app.actions.ComposePreviews;

import c1.b_2;

import gf.e_2;

public final class ComposableSingletons$MeterPhotoOverlayKt {
      public static final ComposableSingletons$MeterPhotoOverlayKt INSTANCE = new ComposableSingletons$MeterPhotoOverlayKt();

      public static final b_2 lambda$_1636413022;

      static {
            ComposePreviews content = new ComposePreviews(16);
            lambda$_1636413022 = new b_2(-1636413022, content, false);
      }

      public final e_2 getLambda$_1636413022$app_release() {
            return lambda$_1636413022;
      }
}
