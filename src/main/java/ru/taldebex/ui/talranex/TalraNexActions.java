package ru.taldebex.ui.talranex;

import gf.a_2;
import gf.c_2;

/**
 * Holds the screen's three callbacks, fixed at construction. onClose and onRoute share one type;
 * onOfficeClick has a different one.
 */
public final class TalraNexActions {
   public static final int $stable = 0;
   public final a_2 onClose;
   public final c_2 onOfficeClick;
   public final a_2 onRoute;

   public TalraNexActions(a_2 onClose, c_2 onOfficeClick, a_2 onRoute) {
      super();
      this.onClose = onClose;
      this.onOfficeClick = onOfficeClick;
      this.onRoute = onRoute;
   }

   public final a_2 getOnClose() {
      return this.onClose;
   }

   public final c_2 getOnOfficeClick() {
      return this.onOfficeClick;
   }

   public final a_2 getOnRoute() {
      return this.onRoute;
   }
}
