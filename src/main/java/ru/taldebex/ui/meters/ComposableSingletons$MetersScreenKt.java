/*
 * Holds four shared b_2 values, each built once in the static initializer from a content object
 * and an int key that matches its field name, where '_' in a name stands for the minus sign. Three
 * use CatalogPreviewRenderer with the arguments 5, 6 and 7, and the fourth wraps a
 * MeterCardComposable. The getters return the same objects on every call.
 */
package ru.taldebex.ui.meters;

import app.main.CatalogPreviewRenderer;

import app.meters.MeterCardComposable;

import c1.b_2;

import gf.f_2;
import gf.g_2;

public final class ComposableSingletons$MetersScreenKt {
      public static final ComposableSingletons$MetersScreenKt INSTANCE = new ComposableSingletons$MetersScreenKt();

      public static final b_2 lambda$225634953;

      public static final b_2 lambda$_2062712183;

      public static final b_2 lambda$_369249631;

      public static final b_2 lambda$_1549664466;

      static {
            CatalogPreviewRenderer first = new CatalogPreviewRenderer(5);
            lambda$225634953 = new b_2(225634953, first, false);
            CatalogPreviewRenderer second = new CatalogPreviewRenderer(6);
            lambda$_2062712183 = new b_2(-2062712183, second, false);
            CatalogPreviewRenderer third = new CatalogPreviewRenderer(7);
            lambda$_369249631 = new b_2(-369249631, third, false);
            // This is the only entry whose content object takes no argument, and its getter is
            // typed g_2 rather than f_2.
            MeterCardComposable card = new MeterCardComposable();
            lambda$_1549664466 = new b_2(-1549664466, card, false);
      }

      public final f_2 getLambda$225634953$app_release() {
            return lambda$225634953;
      }

      public final f_2 getLambda$_2062712183$app_release() {
            return lambda$_2062712183;
      }

      public final f_2 getLambda$_369249631$app_release() {
            return lambda$_369249631;
      }

      public final g_2 getLambda$_1549664466$app_release() {
            return lambda$_1549664466;
      }
}
