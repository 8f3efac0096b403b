/*
 * Holds two shared b_2 values and exposes them through two getters typed as f_2. Each value is
 * built once in the static initializer from a CatalogPreviewRenderer with a different integer
 * argument. Every getter call returns that same object and never rebuilds it.
 */
package ru.taldebex.ui.talranex;

import app.main.CatalogPreviewRenderer;

import c1.b_2;

import gf.f_2;

public final class ComposableSingletons$TalraNexScreenKt {
   public static final ComposableSingletons$TalraNexScreenKt INSTANCE = new ComposableSingletons$TalraNexScreenKt();
   public static final b_2 lambdaFirst;
   public static final b_2 lambdaSecond;

   static {
      CatalogPreviewRenderer firstBody = new CatalogPreviewRenderer(8);
      lambdaFirst = new b_2(494347343, firstBody, false);
      CatalogPreviewRenderer secondBody = new CatalogPreviewRenderer(9);
      lambdaSecond = new b_2(-1728285922, secondBody, false);
   }

   public final f_2 getLambda$494347343$app_release() {
      return lambdaFirst;
   }

   public final f_2 getLambda$_1728285922$app_release() {
      return lambdaSecond;
   }
}
