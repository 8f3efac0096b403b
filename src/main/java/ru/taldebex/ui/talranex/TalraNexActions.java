/*
 * Holds three callbacks: a no-argument close, an office click that takes a String, and a
 * no-argument route. Each is set once in the constructor and returned unchanged by its getter.
 */
package ru.taldebex.ui.talranex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TalraNexActions {
   public static final int $stable = 0;
   public final Function0<Unit> onClose;
   public final Function1<String, Unit> onOfficeClick;
   public final Function0<Unit> onRoute;

   public TalraNexActions(Function0<Unit> onClose, Function1<String, Unit> onOfficeClick, Function0<Unit> onRoute) {
      super();
      this.onClose = onClose;
      this.onOfficeClick = onOfficeClick;
      this.onRoute = onRoute;
   }

   public final Function0<Unit> getOnClose() {
      return this.onClose;
   }

   public final Function1<String, Unit> getOnOfficeClick() {
      return this.onOfficeClick;
   }

   public final Function0<Unit> getOnRoute() {
      return this.onRoute;
   }
}
