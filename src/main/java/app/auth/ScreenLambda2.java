/*
 * Compose content lambda shared by three screens and chosen by kind: 0 draws the sign-in form with
 * login and password fields, 1 draws an icon button coloured from a palette, and any other value
 * draws the profile form with first name, last name and email fields. In each branch the state and
 * actions fields are cast to that screen's own types, and enabled is passed to each input or
 * button the branch draws. invoke receives a scope, the composer and an integer of flags. The
 * sign-in and profile branches call composer.L() in place of their body when the flags test below
 * fails.
 */
package app.auth;

import app.chat.attach2.ChatComponentsKt;
import app.lastseen.LambdaDispatcher;
import app.navigation.FragmentScreenFactory;
import b0.v_2;
import g1.n_2;
import g1.q;
import app.ui.support.s0_2;
import app.ui.support.t0_2;
import io.github.galvador.bridatec.ui.chat.cells.ChatCellsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import n1.w_2;
import o2.i0_2;
import app.ui.compose3.d3;
import app.ui.compose3.j1_2;
import app.ui.compose3.p0_2;
import app.ui.compose3.r0_2;
import ru.taldebex.R;
import ru.taldebex.core.designsystem.components.divider.AppDividerKt;
import ru.taldebex.core.designsystem.components.input.AppTextFieldKt;
import ru.taldebex.core.designsystem.components.input.PhoneVisualTransformation;
import ru.taldebex.core.designsystem.theme.AppTheme;
import ru.taldebex.ui.authlaunch.AuthLaunchActions;
import ru.taldebex.ui.authlaunch.AuthLaunchScreenKt;
import ru.taldebex.ui.authlaunch.AuthLaunchUiState;
import ru.taldebex.ui.authlaunch.LoginKind;
import ru.taldebex.ui.profile.ProfileActions;
import ru.taldebex.ui.profile.ProfileScreenKt;
import ru.taldebex.ui.profile.ProfileUiState;
import u0.b2_2;
import u0.l_2;
import u0.m_2;
import u0.p_2;
import u2.h0_2;
import u2.u_2;

public final class ScreenLambda2 implements Function3 {
    /**
     * Selects the branch in invoke: 0 is sign-in, 1 is the icon button, and any other value is the
     * profile form.
     */
    public final int kind;
    /**
     * Screen state, cast in invoke to AuthLaunchUiState, p0_2 or ProfileUiState according to kind.
     */
    public final Object state;
    /**
     * Callbacks, cast to AuthLaunchActions, Function0 or ProfileActions according to kind; for
     * kind 1 this is the Function0 handed to d3.h.
     */
    public final Object actions;
    public final boolean enabled;

    public ScreenLambda2(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.state = obj;
        this.actions = obj2;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                AuthLaunchUiState authLaunchUiState = (AuthLaunchUiState) this.state;
                AuthLaunchActions authLaunchActions = (AuthLaunchActions) this.actions;
                v_2 composeBoxScope = (v_2) obj;
                m_2 composeScope = (m_2) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                float formMaxWidth = AuthLaunchScreenKt.formMaxWidth;
                composeBoxScope.getClass();
                p_2 composer = (p_2) composeScope;
                // The body runs unless the flags masked with 17 equal 16 and composer.x() returns
                // true. For example, flags 16 give 16 and defer to x(), while flags 17 or 0 always
                // render; in the remaining case control falls to composer.L() below.
                if ((iIntValue & 17) != 16 || !composer.x()) {
                    LoginKind kind = authLaunchUiState.getKind();
                    composer.P(-1410291119, kind);
                    // Phone mode only affects the visual transformation chosen further down.
                    boolean z = authLaunchUiState.getKind() == LoginKind.PHONE;
                    String login = authLaunchUiState.getLogin();
                    Function1 onLogin = authLaunchActions.getOnLogin();
                    // One enum mapping picks both the placeholder and the keyboard type. Value 1
                    // gives the account placeholder and type 3, value 2 the phone placeholder and
                    // type 4, and value 3 the email placeholder and type 6. Any other value calls
                    // throwIllegalIndex and returns null.
                    int[] iArr = AuthLaunchScreenKt.WhenMappings.$EnumSwitchMapping$0;
                    int placeholderRes;
                    switch (iArr[authLaunchUiState.getKind().ordinal()]) {
                        case 1:
                            placeholderRes = R.string.auth_signin_account_placeholder;
                            break;
                        case 2:
                            placeholderRes = R.string.auth_signin_phone_placeholder;
                            break;
                        case 3:
                            placeholderRes = R.string.auth_signin_email_placeholder;
                            break;
                        default:
                            FragmentScreenFactory.throwIllegalIndex();
                            return null;
                    }
                    String strStringResource = jf.a_2.H(composer, placeholderRes);
                    AppTheme appTheme = AppTheme.INSTANCE;
                    int i2 = AppTheme.$stable;
                    i0_2 title3 = appTheme.getTypography(composer, i2).getTitle3();
                    Object defaultKeyboardOptions = t0_2.e;
                    // Type 3 is the starting value and is kept for mapping value 1, which assigns
                    // nothing.
                    int keyboardType = 3;
                    switch (iArr[authLaunchUiState.getKind().ordinal()]) {
                        case 1:
                            break;
                        case 2:
                            keyboardType = 4;
                            break;
                        case 3:
                            keyboardType = 6;
                            break;
                        default:
                            FragmentScreenFactory.throwIllegalIndex();
                            return null;
                    }
                    t0_2 keyboardOptions = new t0_2(0, keyboardType, 6, 112);
                    // Phone formatting is used only in phone mode with a non-empty login. For
                    // example, phone mode with "" and email mode with "a@b" both get h0_2.t.
                    u2.i0_2 phoneVisualTransformation = (!z || authLaunchUiState.getLogin().length() <= 0) ? h0_2.t : PhoneVisualTransformation.INSTANCE;
                    long j = w_2.f;
                    // The login field is full width, carries the string "loginEditText", uses the
                    // title3 style and the enabled flag, and passes null where the password field
                    // passes keyboard actions.
                    AppTextFieldKt.AppTextField_LvTxjM4(login, onLogin, androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.d(n_2.a, 1.0f), "loginEditText"), strStringResource, title3, 0, this.enabled, false, keyboardOptions, null, phoneVisualTransformation, j, null, composer, 384, 48, 4768);
                    composer.p(false);
                    // A divider built entirely from default arguments (mask 15) separates the
                    // login field from the password field.
                    AppDividerKt.AppDivider_vlEVYhg(null, 0.0f, 0.0f, 0L, composer, 0, 15);
                    String password = authLaunchUiState.getPassword();
                    Function1 onPassword = authLaunchActions.getOnPassword();
                    String passwordHint = jf.a_2.H(composer, R.string.auth_signin_password);
                    i0_2 passwordStyle = appTheme.getTypography(composer, i2).getTitle3();
                    // Unlike the login options, every argument here is fixed rather than chosen by
                    // LoginKind.
                    t0_2 passwordKeyboardOptions = new t0_2(0, 7, 7, 115);
                    // Remembered keyboard action, rebuilt when state or actions change.
                    boolean changed = composer.f(authLaunchUiState) | composer.f(authLaunchActions);
                    Object onDone = composer.G();
                    if (changed || onDone == l_2.a) {
                        // LambdaDispatcher is built from the current state, tag 11 and actions,
                        // and is then passed to composer.b0.
                        onDone = new LambdaDispatcher(authLaunchUiState, 11, authLaunchActions);
                        composer.b0(onDone);
                    }
                    // The remembered function becomes the password field's keyboard action, with
                    // 62 as the second argument.
                    s0_2 keyboardActions = new s0_2((Function1) onDone, 62);
                    // A new u_2 serves as the password transformation, while the login field uses
                    // the phone transformation or h0_2.t.
                    u_2 passwordVisualTransformation = new u_2();
                    // The password field carries "passEditText" and shares the colour value j and
                    // the enabled flag with the login field.
                    AppTextFieldKt.AppTextField_LvTxjM4(password, onPassword, androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.d(n_2.a, 1.0f), "passEditText"), passwordHint, passwordStyle, 0, this.enabled, false, passwordKeyboardOptions, keyboardActions, passwordVisualTransformation, j, null, composer, 100663680, 48, 4256);
                    return Unit.INSTANCE;
                }
                composer.L();
                return Unit.INSTANCE;
            case 1:
                p0_2 colorPalette = (p0_2) this.state;
                Function0 function0 = (Function0) this.actions;
                u.q surfaceScope = (u.q) obj;
                m_2 composeScope3 = (m_2) obj2;
                ((Integer) obj3).getClass();
                surfaceScope.getClass();
                // Palette values a and b are passed as the first two arguments to defaultColors.a,
                // and w_2.g fills both remaining arguments.
                long j2 = colorPalette.a;
                long j3 = colorPalette.b;
                long j4 = w_2.g;
                b2_2 localColorScheme = r0_2.a;
                p0_2 colorScheme = (p0_2) ((p_2) composeScope3).k(localColorScheme);
                j1_2 defaultColors = colorScheme.O;
                if (defaultColors == null) {
                    // Default colors are built once and cached on the color scheme.
                    long containerColor = r0_2.d(colorScheme, 26);
                    long contentColor = r0_2.a(colorScheme, r0_2.d(colorScheme, 26));
                    // Both disabled values come from color role 18, weighted by 0.12 for the
                    // container and 0.38 for the content through w_2.b.
                    long disabledContainerColor = w_2.b(0.12f, r0_2.d(colorScheme, 18));
                    long disabledContentColor = w_2.b(0.38f, r0_2.d(colorScheme, 18));
                    defaultColors = new j1_2(containerColor, contentColor, disabledContainerColor, disabledContentColor);
                    colorScheme.O = defaultColors;
                }
                j1_2 surfaceColorsE = defaultColors.a(j2, j3, j4, j4);
                float f = ChatCellsKt.spacingTiny;
                float f2 = 4;
                q modifierK = androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.c_2.m(n_2.a, f, f2, 0.0f, f2, 4), ChatCellsKt.thumbnailSize);
                c1.b_2 painter = ChatComponentsKt.failedIcon;
                // The icon is ChatComponentsKt.failedIcon, and the Function0 from actions and the
                // enabled flag go straight to d3.h.
                d3.h(function0, modifierK, this.enabled, surfaceColorsE, painter, composeScope3, 196656, 16);
                return Unit.INSTANCE;
            default:
                ProfileUiState profileUiState = (ProfileUiState) this.state;
                ProfileActions profileActions = (ProfileActions) this.actions;
                v_2 composeBoxScope2 = (v_2) obj;
                m_2 composeScope4 = (m_2) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                int i3 = ProfileScreenKt.defaultFlags;
                composeBoxScope2.getClass();
                // Uses the same flags test as the sign-in branch.
                if ((iIntValue2 & 17) != 16 || !((p_2) composeScope4).x()) {
                    String strStringResource2 = jf.a_2.H(composeScope4, R.string.profile_firstname);
                    String firstName = profileUiState.getFirstName();
                    Function1 onFirstName = profileActions.getOnFirstName();
                    m_2 composeScope5 = composeScope4;
                    boolean z2 = this.enabled;
                    // First and last name share keyboard options t0_2(2, 0, 6, 118). The email
                    // field below uses t0_2(0, 6, 7, 112), whose second value 6 matches the
                    // keyboard type the sign-in form picks for email.
                    AppTextFieldKt.AppFormField(strStringResource2, firstName, onFirstName, null, jf.a_2.H(composeScope5, R.string.profile_firstname_placeholder), null, z2, new t0_2(2, 0, 6, 118), null, null, composeScope5, 12582912, 808);
                    // Dividers sit only between fields, so three fields get two dividers.
                    AppTextFieldKt.AppFormDivider(null, composeScope5, 0, 1);
                    AppTextFieldKt.AppFormField(jf.a_2.H(composeScope5, R.string.profile_lastname), profileUiState.getLastName(), profileActions.getOnLastName(), null, jf.a_2.H(composeScope5, R.string.profile_lastname_placeholder), null, z2, new t0_2(2, 0, 6, 118), null, null, composeScope5, 12582912, 808);
                    AppTextFieldKt.AppFormDivider(null, composeScope5, 0, 1);
                    // The email field uses profile_email as both its label and its placeholder.
                    AppTextFieldKt.AppFormField(jf.a_2.H(composeScope5, R.string.profile_email), profileUiState.getEmail(), profileActions.getOnEmail(), null, jf.a_2.H(composeScope5, R.string.profile_email), null, z2, new t0_2(0, 6, 7, 112), null, null, composeScope5, 12582912, 808);
                    return Unit.INSTANCE;
                }
                ((p_2) composeScope4).L();
                return Unit.INSTANCE;
        }
    }
}
