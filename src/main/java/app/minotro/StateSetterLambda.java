/*
 * Implements one-argument callbacks, chosen by kind, that read or write a single state holder.
 * Most kinds store the argument, sometimes after filtering it to digits, normalising it as a phone
 * number or appending it as a character. Kinds 9 and 10 run a stored Function0, kind 12 calls a()
 * on the argument when the state is true, and kind 13 passes the string to a stored Function1.
 * Every kind returns Unit.
 */
package app.minotro;

import f2.g0_2;

import qf.m_2;

import ru.taldebex.core.designsystem.catalog.CatalogOverlay;
import ru.taldebex.core.designsystem.components.input.PhoneInput;

import gf.Function0;
import gf.Function1;

import se.Unit;

import u0.u0_2;

public final class StateSetterLambda implements Function1 {

    /**
     * Kinds 2, 3, 4 and every value from 15 up store the string unchanged. Kinds 7 and 14
     * normalise it first.
     */
    public final int kind;

    public final u0_2 state;

    public StateSetterLambda(u0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result;

        int i;
        char c;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) arg;
                bool.getClass();
                this.state.setValue(bool);
                return Unit.INSTANCE;

            case 1:
                // Appends the character to the current string: with state "ab" and arg 'c', the
                // state becomes "abc". The state must already hold a String.
                c = (Character) arg;
                this.state.setValue(((String) this.state.getValue()) + c);
                return Unit.INSTANCE;

            case 2:
                arg.getClass();
                this.state.setValue((String) arg);
                return Unit.INSTANCE;
            case 3:
                arg.getClass();
                this.state.setValue((String) arg);
                return Unit.INSTANCE;

            case 4:
                ((String) arg).getClass();
                this.state.setValue((String) arg);
                return Unit.INSTANCE;

            case 5:
                arg.getClass();
                String str = (String) arg;
                StringBuilder digits = new StringBuilder();
                // Keeps only the characters for which Character.isDigit is true, so "a1-2b3" gives
                // "123". Non-ASCII digits also pass. The result is then handed to m_2.T0 together
                // with 4.
                for (i = 0; i < str.length(); i++) {
                    c = str.charAt(i);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }
                this.state.setValue(m_2.T0(4, digits.toString()));
                return Unit.INSTANCE;

            case 6:
                arg.getClass();
                String str2 = (String) arg;
                StringBuilder digits2 = new StringBuilder();
                // Applies the same filter with no further step: "+7 (912)" becomes "7912", and
                // input with no digits stores an empty string.
                for (i = 0; i < str2.length(); i++) {
                    c = str2.charAt(i);
                    if (Character.isDigit(c)) {
                        digits2.append(c);
                    }
                }
                this.state.setValue(digits2.toString());
                return Unit.INSTANCE;
            case 7:
                arg.getClass();
                this.state.setValue(PhoneInput.INSTANCE.normalize((String) arg));
                return Unit.INSTANCE;

            case 8:
                ((CatalogOverlay) arg).getClass();
                this.state.setValue((CatalogOverlay) arg);
                return Unit.INSTANCE;

            case 9:
                // A null stored function is skipped; otherwise it is invoked with no argument.
                // Kind 10 does the same.
                Function0 function0 = (Function0) this.state.getValue();
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                function0 = (Function0) this.state.getValue();
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;

            case 11:
                ((i6.h_2) arg).getClass();
                // Stores true only when arg is an i6.e_2, and false for any other i6.h_2.
                this.state.setValue(Boolean.valueOf((arg instanceof i6.e_2)));
                return Unit.INSTANCE;

            case 12:
                ((g0_2) arg).getClass();
                // The state must hold a non-null Boolean, because unboxing null throws. When the
                // value is true, arg.a() is called; when false, the argument is left untouched.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    ((g0_2) arg).a();
                }
                result = Unit.INSTANCE;
                break;
            case 13:
                ((String) arg).getClass();
                ((Function1) this.state.getValue()).invoke((String) arg);
                return Unit.INSTANCE;

            case 14:
                ((String) arg).getClass();
                this.state.setValue(PhoneInput.INSTANCE.normalize((String) arg));
                return Unit.INSTANCE;

            default:
                ((String) arg).getClass();
                this.state.setValue((String) arg);
                return Unit.INSTANCE;
        }
        return result;
    }
}
