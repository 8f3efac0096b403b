/*
 * Supplies no-argument factories selected by kind, each returning a starting value or marker.
 * Kinds 0 to 2, 10, 13, 14 and 20 return d_2.K called with a seed of an empty string, null or
 * false. Kinds 12 and 16 return a fresh random UUID string, and kind 15 returns a new empty
 * LinkedHashSet. Kind 18 builds a descriptor named "kotlin.Unit", kind 9 returns Boolean.TRUE, and
 * kinds 19 and 22 to 26 return static fields. The remaining kinds return Unit, most of them after
 * reading a ComposableSingletons INSTANCE.
 */
package app.minotro;

import androidx.lifecycle.h0_2;

import d7.q;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import app.serial.a_2;
import app.serial.e_2;
import app.serial.f_2;
import app.serial.i;

import app.chat.attach2.x0_2;

import og.c0_2;
import og.g_2;
import og.s_2;
import og.v_2;
import og.z_2;

import qf.m_2;

import ru.taldebex.core.designsystem.catalog.ComposableSingletons$CatalogInputsKt;
import ru.taldebex.core.designsystem.catalog.ComposableSingletons$CatalogOverlaysKt;
import ru.taldebex.core.designsystem.catalog.ComposableSingletons$MinoTroKt;
import ru.taldebex.core.designsystem.components.appbar.ComposableSingletons$AppTopBarKt;
import ru.taldebex.core.designsystem.components.button.ComposableSingletons$AppButtonsKt;
import ru.taldebex.ui.onboarding.ComposableSingletons$OnboardingScreenKt;
import ru.taldebex.ui.password.ComposableSingletons$PasswordScreenKt;
import ru.taldebex.ui.payment.ComposableSingletons$PaymentScreenKt;
import ru.taldebex.ui.phoneinput.ComposableSingletons$PhoneInputScreenKt;
import ru.taldebex.ui.profile.ComposableSingletons$ProfileScreenKt;

import se.Unit;

import te.l_2;

import u0.d_2;
import u0.p0_2;

import gf.Function0;

public final class DefaultValueProvider implements Function0 {

    /**
     * Selects the branch in invoke. Any value above 28, or any negative value, falls to the
     * ProfileScreen branch, which returns Unit.
     */
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Reading INSTANCE makes the JVM initialise that singleton class on first use, and
                // getClass() turns a null field into a NullPointerException. Kinds 0, 1 and 2 all
                // return d_2.K with an empty string seed.
                ComposableSingletons$CatalogInputsKt.INSTANCE.getClass();
                return d_2.K("", p0_2.y);
            case 1:
                ComposableSingletons$CatalogInputsKt.INSTANCE.getClass();
                return d_2.K("", p0_2.y);
            case 2:
                ComposableSingletons$CatalogInputsKt.INSTANCE.getClass();
                return d_2.K("", p0_2.y);
            case 3:
                // Kinds 3 to 7, 11, 27, 28 and the default follow one pattern: they touch one
                // singleton's INSTANCE and then return Unit.
                ComposableSingletons$CatalogOverlaysKt.INSTANCE.getClass();
                return unit;
            case 4:
                ComposableSingletons$MinoTroKt.INSTANCE.getClass();
                return unit;
            case 5:
                ComposableSingletons$OnboardingScreenKt.INSTANCE.getClass();
                return unit;
            case 6:
                ComposableSingletons$AppTopBarKt.INSTANCE.getClass();
                return unit;
            case 7:
                ComposableSingletons$PasswordScreenKt.INSTANCE.getClass();
                return unit;
            case 8:
                return unit;
            case 9:
                // Returns the shared Boolean.TRUE constant, not a new Boolean object.
                return Boolean.TRUE;
            case 10:
                return d_2.K(null, p0_2.y);
            case 11:
                ComposableSingletons$PaymentScreenKt.INSTANCE.getClass();
                return unit;
            case 12:
                // Each call yields a new random version-4 UUID in its 36-character hyphenated text
                // form, so separate calls are practically never equal.
                UUID uuid = UUID.randomUUID();
                uuid.getClass();
                String uuidString = uuid.toString();
                uuidString.getClass();
                return uuidString;
            case 13:
                return d_2.K(null, p0_2.y);
            case 14:
                return d_2.K(null, p0_2.y);
            case 15:
                // A new insertion-ordered set is made on each call, so no two callers share one
                // instance.
                return new LinkedHashSet();
            case 16:
                // Produces the same kind of value as kind 12: a fresh random UUID in text form.
                return UUID.randomUUID().toString();
            case 17:
                return Unit.INSTANCE;
            case 18:
                // The descriptor is built only when m_2.C0 returns false for the name and
                // serialKind is not i.c. Each of the other two branches passes its message to q.n,
                // and if q.n returns, null is returned.
                i serialKind = i.f;
                e_2[] typeParameters = new e_2[0];
                f_2 descriptor = null;
                if (!m_2.C0("kotlin.Unit")) {
                    if (!serialKind.equals(i.c)) {
                        a_2 builder = new a_2("kotlin.Unit");
                        // The element count is read from the builder's b list, which nothing
                        // changes between construction and this line. The empty typeParameters
                        // array is passed through l_2.l0.
                        descriptor = new f_2("kotlin.Unit", serialKind, builder.b.size(), l_2.l0(typeParameters), builder);
                    } else {
                        q.n("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    q.n("Blank serial names are prohibited");
                }
                return descriptor;
            case 19:
                return h0_2.B.y;
            case 20:
                return d_2.K(Boolean.FALSE, p0_2.y);
            case 21:
                // Reads the static x0_2.a, which can trigger initialisation of x0_2, and then
                // returns Unit.
                List items = x0_2.a;
                return unit;
            case 22:
                // Kinds 22 to 26 each return the b field of a different og class. Each call
                // returns whatever that field holds at that moment.
                return c0_2.b;
            case 23:
                return v_2.b;
            case 24:
                return s_2.b;
            case 25:
                return z_2.b;
            case 26:
                return g_2.b;
            case 27:
                ComposableSingletons$AppButtonsKt.INSTANCE.getClass();
                return unit;
            case 28:
                ComposableSingletons$PhoneInputScreenKt.INSTANCE.getClass();
                return unit;
            default:
                ComposableSingletons$ProfileScreenKt.INSTANCE.getClass();
                return unit;
        }
    }

    /**
     * This constructor stores only kind. Its second argument is neither stored nor read.
     */
    public DefaultValueProvider(int kind, Object ignored) {
        this.kind = kind;
    }
}
