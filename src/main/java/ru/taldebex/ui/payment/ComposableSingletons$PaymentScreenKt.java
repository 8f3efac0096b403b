/*
 * Holds one static object built from a ComposePreviews instance and hands it out through a getter
 * typed as e_2, so every caller shares it.
 */
package ru.taldebex.ui.payment;

import c1.b_2;
import app.actions.ComposePreviews;
import gf.e_2;

public final class ComposableSingletons$PaymentScreenKt {
  public static final ComposableSingletons$PaymentScreenKt INSTANCE = new ComposableSingletons$PaymentScreenKt();

  public static final b_2 lambda$1745680917 = new b_2(1745680917, new ComposePreviews(28), false);

  public final e_2 getLambda$1745680917$app_release() {
    return lambda$1745680917;
  }
}
