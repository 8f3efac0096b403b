/*
 * Each of the three constructors fixes kind and spreads its arguments over the shared Object,
 * boolean and int fields. The e method casts them back and calls MainAccountCardKt.AccountCard,
 * PasswordScreenKt.a or ne.p0_2.b. Because the fields carry different roles per kind, the casts in
 * e only succeed when kind matches the constructor that filled them. In every branch the second
 * argument of e is cast and touched, but its value is not used.
 */
package app.main;

import ru.taldebex.ui.main.AccountPage;
import ru.taldebex.ui.main.MainAccountCardKt;
import ru.taldebex.ui.password.PasswordScreenKt;

/** Recomposition lambda shared by three composables; {@code kind} selects which one is called. */
public final class ContentLambda implements gf.e_2 {
    public final int kind;
    public final Object subject;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final int number;
    /**
     * Holds the first callback for kind 0, the action for kind 1 and the me.l_2 content for kind
     * 2.
     */
    public final Object callback;
    /**
     * Holds the modifier for kind 0, the text for kind 1 and the c0.j0_2 list state for kind 2.
     */
    public final Object fourth;
    public final int flags;

    public ContentLambda(AccountPage accountPage, gf.a_2 function0, gf.a_2 function02, gf.a_2 function03, g1.q modifier, boolean z, int i, int i2) {
        this.kind = 0;
        this.subject = accountPage;
        this.callback = function0;
        this.second = function02;
        this.third = function03;
        this.fourth = modifier;
        this.flag = z;
        this.number = i;
        this.flags = i2;
    }

    public ContentLambda(String value, gf.c_2 onValueChange, String label, boolean flag, int number, gf.a_2 callback, String text, int flags) {
        this.kind = 1;
        this.subject = value;
        this.second = onValueChange;
        this.third = label;
        this.flag = flag;
        this.number = number;
        this.callback = callback;
        this.fourth = text;
        this.flags = flags;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                AccountPage accountCardLabel = (AccountPage) subject;
                gf.a_2 onClick = (gf.a_2) callback;
                gf.a_2 secondAction = (gf.a_2) second;
                gf.a_2 onClickPay = (gf.a_2) third;
                g1.q modifier = (g1.q) fourth;
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                // Kind 0 treats number as the changed value and flags as the trailing int, so
                // number is the one that gets its lowest bit set here.
                int changed = u0.d_2.V(number | 1);
                MainAccountCardKt.AccountCard(accountCardLabel, onClick, secondAction, onClickPay, modifier, flag, composer, changed, flags);
                break;
            }
            case 1: {
                String value = (String) subject;
                gf.c_2 onValueChange = (gf.c_2) second;
                String label = (String) third;
                gf.a_2 action = (gf.a_2) callback;
                String text = (String) fourth;
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                // Kind 1 swaps these roles: number is a plain argument of PasswordScreenKt.a and
                // flags carries the changed value. For example, flags 4 becomes 5 before V.
                int changed = u0.d_2.V(flags | 1);
                PasswordScreenKt.a(value, onValueChange, label, flag, number, action, text, composer, changed);
                break;
            }
            // Kind 2 lands here, since no constructor sets any value other than 0, 1 or 2.
            default: {
                ne.x0_2 state = (ne.x0_2) subject;
                me.l_2 content = (me.l_2) callback;
                h6.f_2 handler = (h6.f_2) second;
                q0.b4_2 style = (q0.b4_2) third;
                c0.j0_2 listState = (c0.j0_2) fourth;
                u0.m_2 composer = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                int changed = u0.d_2.V(number | 1);
                ne.p0_2.b(state, content, flag, handler, style, listState, composer, changed, flags);
                break;
            }
        }
        return se.z_2.a;
    }

    public ContentLambda(ne.x0_2 state, me.l_2 content, boolean flag, h6.f_2 handler, q0.b4_2 style, c0.j0_2 listState, int number, int flags) {
        this.kind = 2;
        this.subject = state;
        this.callback = content;
        this.flag = flag;
        this.second = handler;
        this.third = style;
        this.fourth = listState;
        this.number = number;
        this.flags = flags;
    }
}
