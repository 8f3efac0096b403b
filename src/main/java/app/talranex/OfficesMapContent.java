/*
 * Re-invokes OfficesMap with the arguments captured at construction, acting as the two-argument
 * function that a composer calls with itself and an Integer. The office items, title, zoom,
 * enabled flag, controller, callback and modifier come from the fields, the composer comes from
 * the first argument, and changedFlags is passed through unchanged.
 */
package app.talranex;

import g1.q;

import ru.taldebex.ui.talranex.TalraNexController;
import ru.taldebex.ui.talranex.OfficesMapKt;

import se.z_2;

public final class OfficesMapContent implements gf.e_2 {
    public final int changed;
    public final int changedFlags;
    public final TalraNexController controller;
    public final gf.c_2 callbacks;
    public final boolean enabled;
    public final int kind;
    public final q modifier;
    public final tf.b_2 offices;
    public final String title;
    public final float zoom;

    @Override
    public final Object e(Object a, Object b2) {
        switch (this.kind) {
            case 0:
                u0.m_2 it = (u0.m_2) a;
                ((Integer) b2).getClass();
                // The Integer cast on the line above only checks the type, and its value is not
                // used. A null there would throw NullPointerException. The stored changed bits
                // then get their lowest bit set before u0.d_2.V, so for example 6 becomes 7.
                int updatedChanged = u0.d_2.V(this.changed | 1);
                tf.b_2 officeItems = this.offices;
                String str = this.title;
                float f = this.zoom;
                boolean isEnabled = this.enabled;
                TalraNexController talraNexController = this.controller;
                gf.c_2 function1 = this.callbacks;
                OfficesMapKt.OfficesMap_AFY4PWA(officeItems, str, f, isEnabled, talraNexController, function1, this.modifier, it, updatedChanged, this.changedFlags);
                // Both branches return z_2.a, so any effect of the call happens through the
                // composer.
                return z_2.a;
            // Any kind other than 0 lands here and makes exactly the same call, so kind does not
            // alter what OfficesMap receives.
            default:
                u0.m_2 it2 = (u0.m_2) a;
                ((Integer) b2).getClass();
                int updatedChanged2 = u0.d_2.V(this.changed | 1);
                tf.b_2 officeItems2 = this.offices;
                String str2 = this.title;
                float f2 = this.zoom;
                boolean isEnabled2 = this.enabled;
                TalraNexController talraNexController2 = this.controller;
                gf.c_2 function12 = this.callbacks;
                OfficesMapKt.OfficesMap_AFY4PWA(officeItems2, str2, f2, isEnabled2, talraNexController2, function12, this.modifier, it2, updatedChanged2, this.changedFlags);
                return z_2.a;
        }
    }

    public OfficesMapContent(tf.b_2 officeItems, String str, float f, boolean isEnabled, TalraNexController talraNexController, gf.c_2 function1, q composeModifier, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.offices = officeItems;
        this.title = str;
        this.zoom = f;
        this.enabled = isEnabled;
        this.controller = talraNexController;
        this.callbacks = function1;
        this.modifier = composeModifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
}
