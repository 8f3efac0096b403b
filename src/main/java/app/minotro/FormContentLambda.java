/*
 * Draws one of three form layouts selected by kind, each reading two string states and writing
 * them back through StateSetterLambda callbacks. Kind 0 shows labelled form fields for a name, an
 * e-mail and a fixed phone sample, separated by dividers. Kind 1 and the default branch each show
 * a phone field using PhoneVisualTransformation and a password field using u_2, with a divider
 * between them. Setters are kept through the composer's G and b0 calls. Kinds 0 and 1 rebuild a
 * setter when f reports a change to its state object or G returns l_2.a; the default branch and
 * kind 0's phone callback rebuild only on l_2.a.
 */
package app.minotro;

import b0.v_2;

import g1.n_2;
import g1.q;

import app.ui.support.t0_2;

import n1.w_2;

import o2.i0_2;

import app.meters.ScreenLambda;

import ru.taldebex.core.designsystem.catalog.ComposableSingletons$CatalogInputsKt;
import ru.taldebex.core.designsystem.components.divider.AppDividerKt;
import ru.taldebex.core.designsystem.components.input.AppTextFieldKt;
import ru.taldebex.core.designsystem.components.input.ComposableSingletons$AppTextFieldKt;
import ru.taldebex.core.designsystem.components.input.PhoneVisualTransformation;
import ru.taldebex.core.designsystem.theme.AppTheme;

import gf.Function1;
import gf.Function3;

import se.Unit;

import u0.l_2;
import u0.m_2;
import u0.p_2;
import u0.u0_2;

import u2.u_2;

public final class FormContentLambda implements Function3 {

    /**
     * Selects the layout: 0 gives the labelled form fields, 1 the catalog phone and password pair,
     * and any other value the plain phone and password pair.
     */
    public final int kind;

    /**
     * Holds the first field's text: the name in kind 0, and the phone value in kind 1 and the
     * default branch.
     */
    public final u0_2 nameState;

    /**
     * Holds the second field's text: the e-mail in kind 0, and the password in kind 1 and the
     * default branch.
     */
    public final u0_2 emailState;

    public FormContentLambda(u0_2 nameState, u0_2 emailState, int kind) {
        this.kind = kind;
        this.nameState = nameState;
        this.emailState = emailState;
    }

    @Override
    public final Object d(Object receiver, Object composerArg, Object changedArg) {
        Object result;
        // All three arguments are cast before the switch, so a wrong type fails before any branch
        // runs. num.intValue() throws NullPointerException on a null changedArg.
        v_2 scope = (v_2) receiver;
        m_2 composer = (m_2) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();
        switch (this.kind) {
            case 0:
                scope.getClass();
                // If changedArg & 17 equals 16 (for example 16) and x() returns true, L() is
                // called and the form is not drawn. If bit 0 is set, as in 17, drawing always
                // proceeds.
                if ((num.intValue() & 17) == 16) {
                    p_2 recomposer = (p_2) composer;
                    if (recomposer.x()) {
                        recomposer.L();
                        return Unit.INSTANCE;
                    }
                }
                String str = (String) this.nameState.getValue();
                p_2 composer4 = (p_2) composer;
                // f is called with the state object. When f returns true or the value from G is
                // the l_2.a marker, a new kind-2 setter is built and stored with b0; otherwise the
                // setter from an earlier pass is reused.
                boolean wasChanged = composer4.f(this.nameState);
                Object value = composer4.G();
                if (wasChanged || value == l_2.a) {
                    value = new StateSetterLambda(this.nameState, 2);
                    composer4.b0(value);
                }
                // The kind-2 setter writes the typed string straight into nameState.
                AppTextFieldKt.AppFormField("Имя", str, (Function1) value, null, null, null, false, null, null, null, composer4, 6, 1016);
                AppTextFieldKt.AppFormDivider(null, composer4, 0, 1);
                String str2 = (String) this.emailState.getValue();
                boolean emailChanged = composer4.f(this.emailState);
                Object value2 = composer4.G();
                if (emailChanged || value2 == l_2.a) {
                    value2 = new StateSetterLambda(this.emailState, 3);
                    composer4.b0(value2);
                }
                // Unlike the name field, the e-mail field also receives the literal "Не указан"
                // and the options t0_2(0, 6, 0, 123). Its kind-3 setter stores the raw string.
                AppTextFieldKt.AppFormField("E-mail", str2, (Function1) value2, null, "Не указан", null, false, new t0_2(0, 6, 0, 123), null, null, composer4, 12607494, 872);
                AppTextFieldKt.AppFormDivider(null, composer4, 0, 1);
                // ScreenLambda(16) depends on no state, so it is built only when G returns l_2.a
                // and is reused after that.
                Object value3 = composer4.G();
                if (value3 == l_2.a) {
                    value3 = new ScreenLambda(16);
                    composer4.b0(value3);
                }
                String str3 = "Телефон";
                // This field always shows a fixed literal, not any state value.
                AppTextFieldKt.AppFormField(str3, "+7 912 345 67 89", (Function1) value3, null, null, null, false, null, null, null, composer4, 1573302, 952);
                result = Unit.INSTANCE;
                break;

            case 1:
                ComposableSingletons$CatalogInputsKt.INSTANCE.getClass();
                scope.getClass();
                if ((num.intValue() & 17) == 16) {
                    p_2 recomposer2 = (p_2) composer;
                    if (recomposer2.x()) {
                        recomposer2.L();
                        return Unit.INSTANCE;
                    }
                }
                String str4 = (String) this.nameState.getValue();
                q modifier = androidx.compose.foundation.layout.d_2.d(n_2.a, 1.0f);
                i0_2 title3 = AppTheme.INSTANCE.getTypography(composer, 6).getTitle3();
                PhoneVisualTransformation transformation = PhoneVisualTransformation.INSTANCE;
                t0_2 phoneOptions = new t0_2(0, 4, 0, 123);
                long color = w_2.f;
                p_2 recomposer3 = (p_2) composer;
                boolean wasChanged3 = recomposer3.f(this.nameState);
                Object value4 = recomposer3.G();
                if (wasChanged3 || value4 == l_2.a) {
                    // The kind-7 setter passes the input through PhoneInput.normalize before
                    // storing it, so nameState holds the normalised phone, not the raw text.
                    value4 = new StateSetterLambda(this.nameState, 7);
                    recomposer3.b0(value4);
                }
                // The phone field gets PhoneVisualTransformation, t0_2(0, 4, 0, 123) and colour
                // w_2.f. The current text comes from nameState.
                AppTextFieldKt.AppTextField_LvTxjM4(str4, (Function1) value4, modifier, null, title3, 0, false, false, phoneOptions, null, transformation, color, null, composer, 100663680, 54, 4840);
                AppDividerKt.AppDivider_vlEVYhg(null, 0.0f, 0.0f, 0L, composer, 0, 15);
                String str5 = (String) this.emailState.getValue();
                q modifier2 = androidx.compose.foundation.layout.d_2.d(n_2.a, 1.0f);
                i0_2 passwordTitle3 = AppTheme.INSTANCE.getTypography(composer, 6).getTitle3();
                // A new u_2 is created on each call for the password field, and the colour w_2.f
                // is shared with the phone field above.
                u_2 passwordTransformation = new u_2();
                t0_2 passwordOptions = new t0_2(0, 7, 0, 123);
                boolean wasChanged4 = recomposer3.f(this.emailState);
                Object value5 = recomposer3.G();
                if (wasChanged4 || value5 == l_2.a) {
                    // The kind-4 setter stores the password string exactly as typed.
                    value5 = new StateSetterLambda(this.emailState, 4);
                    recomposer3.b0(value5);
                }
                AppTextFieldKt.AppTextField_LvTxjM4(str5, (Function1) value5, modifier2, "Пароль", passwordTitle3, 0, false, false, passwordOptions, null, passwordTransformation, color, null, composer, 100666752, 48, 4832);
                return Unit.INSTANCE;
            default:
                ComposableSingletons$AppTextFieldKt.INSTANCE.getClass();
                scope.getClass();
                if ((num.intValue() & 17) == 16) {
                    p_2 recomposer4 = (p_2) composer;
                    if (recomposer4.x()) {
                        recomposer4.L();
                        return Unit.INSTANCE;
                    }
                }
                String phone = (String) this.nameState.getValue();
                i0_2 phoneTitle3 = AppTheme.INSTANCE.getTypography(composer, 6).getTitle3();
                PhoneVisualTransformation phoneTransformation = PhoneVisualTransformation.INSTANCE;
                t0_2 defaultPhoneOptions = new t0_2(0, 4, 0, 123);
                long defaultColor = w_2.f;
                p_2 recomposer5 = (p_2) composer;
                // Unlike kind 1, this setter is rebuilt only when G returns l_2.a; f is not
                // consulted.
                Object value6 = recomposer5.G();
                if (value6 == l_2.a) {
                    // The kind-14 setter normalises through PhoneInput, just as kind 7 does.
                    value6 = new StateSetterLambda(this.nameState, 14);
                    recomposer5.b0(value6);
                }
                AppTextFieldKt.AppTextField_LvTxjM4(phone, (Function1) value6, null, null, phoneTitle3, 0, false, false, defaultPhoneOptions, null, phoneTransformation, defaultColor, null, composer, 100663344, 54, 4844);
                AppDividerKt.AppDivider_vlEVYhg(null, 0.0f, 0.0f, 0L, composer, 0, 15);
                String password = (String) this.emailState.getValue();
                Object value7 = recomposer5.G();
                if (value7 == l_2.a) {
                    // The kind-15 setter stores the raw string.
                    value7 = new StateSetterLambda(this.emailState, 15);
                    recomposer5.b0(value7);
                }
                // This password field passes no t0_2 options and no modifier, unlike kind 1's. The
                // typography is read inline, and a fresh u_2 is made on each call.
                AppTextFieldKt.AppTextField_LvTxjM4(password, (Function1) value7, null, "Пароль", AppTheme.INSTANCE.getTypography(composer, 6).getTitle3(), 0, false, false, null, null, new u_2(), defaultColor, null, composer, 3120, 48, 5092);
                return Unit.INSTANCE;
        }
        // Only kind 0 reaches this point; kind 1 and the default branch return directly.
        return result;
    }
}
