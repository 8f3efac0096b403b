/*
 * Stores up to four values plus changedFlags and, when e gets a composer, casts them back and
 * passes them to one of seven calls chosen by kind. Three constructors fix kind 2, 3 or 5 and
 * place some arguments in slots other than their position; the generic one takes kind from the
 * caller. In every branch changedFlags gets its low bit set before u0.d_2.V, and num is not read.
 */
package app.main;

import app.chat.DiagnosticsRequest;
import app.chat.Survey;
import app.chat.SurveyDraft;
import app.chat.attach2.ChatComponentsKt;
import app.chat.attach2.LambdaHolder;
import app.chat.attach2.SurveyComposablesKt;
import ru.taldebex.core.designsystem.components.appbar.AppTopBarKt;
import ru.taldebex.ui.main.MainReceiptsSheetsKt;
import ru.taldebex.ui.meters.MetersFragment;
import ru.taldebex.ui.talranex.TalraNexScreenKt;
import ru.taldebex.ui.talranex.TalraNexUiState;

public final class ScreenContent implements gf.e_2 {

    /**
    0 = past receipts list, 1 = content with alignment and content scale, 2 = meters alert,
    3 = offices list, 4 = top bar title, 5 = delivery status, otherwise survey body
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedFlags;

    /**
     * The second parameter lands in third and is read back as retry; the third lands in second and
     * is read as dismiss.
     */
    public ScreenContent(DiagnosticsRequest first, gf.a_2 third, gf.a_2 second, g1.q fourth, int changedFlags) {
        this.kind = 5;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

/**
 * Only this constructor reaches kinds 0, 1 and 4 and the default branch, and each slot must hold
 * the type that branch casts it to.
 */
public ScreenContent(Object first, Object second, Object third, Object fourth, int changedFlags, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.changedFlags = changedFlags;
    }

    /**
     * Kind 2: the first String stays in second, the other goes to fourth and the callback to
     * third, matching the casts in case 2.
     */
    public ScreenContent(MetersFragment first, String second, String fourth, gf.a_2 third, int changedFlags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3: the gf.c_2 goes to fourth, the c0.j0_2 to second and the modifier to third.
     */
    public ScreenContent(TalraNexUiState first, gf.c_2 fourth, c0.j0_2 second, g1.q third, int changedFlags) {
        this.kind = 3;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object e(Object composer, Object num) {
        int kind = this.kind;
        se.z_2 unit = se.z_2.a;
        // changedFlags | 1 is computed in each branch, e.g. 0 gives 1 and 2 gives 3.
        int changedFlags = this.changedFlags;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // A value of the wrong type in a slot fails with ClassCastException at the cast, not when
        // the object is built.
        switch (kind) {
            case 0:
                tf.b_2 safeUpdate = (tf.b_2) first;
                Long accountId = (Long) second;
                gf.a_2 onDismiss = (gf.a_2) third;
                gf.c_2 onSelect = (gf.c_2) fourth;
                MainReceiptsSheetsKt.ReceiptsPastList(safeUpdate, accountId, onDismiss, onSelect, (u0.m_2) composer, u0.d_2.V(changedFlags | 1));

                return unit;
            case 1:
                g1.q modifier = (g1.q) first;
                i6.k_2 state = (i6.k_2) second;
                g1.d_2 listState = (g1.d_2) third;
                d2.j_2 hints = (d2.j_2) fourth;
                u0.m_2 composer2 = (u0.m_2) composer;
                i6.m_2.b(modifier, state, listState, hints, composer2, u0.d_2.V(changedFlags | 1));
                return unit;
            case 2:
                MetersFragment metersFragment = (MetersFragment) first;
                String string = (String) second;
                String string2 = (String) fourth;
                gf.a_2 function0 = (gf.a_2) third;
                u0.m_2 composer3 = (u0.m_2) composer;
                MetersFragment.Companion companion = MetersFragment.Companion;
                metersFragment.showAlert(string, string2, function0, composer3, u0.d_2.V(changedFlags | 1));
                return unit;
            case 3:
                TalraNexUiState state2 = (TalraNexUiState) first;
                gf.c_2 accessPoint = (gf.c_2) fourth;
                c0.j0_2 repository = (c0.j0_2) second;
                g1.q modifier2 = (g1.q) third;
                u0.m_2 composer4 = (u0.m_2) composer;
                TalraNexScreenKt.OfficesList(state2, accessPoint, repository, modifier2, composer4, u0.d_2.V(changedFlags | 1));
                return unit;
            case 4:
                String text = (String) first;
                String string4 = (String) second;
                o2.i0_2 textStyle = (o2.i0_2) third;
                g1.q modifier3 = (g1.q) fourth;
                u0.m_2 composer5 = (u0.m_2) composer;
                AppTopBarKt.TitleText(text, string4, textStyle, modifier3, composer5, u0.d_2.V(changedFlags | 1));
                return unit;
            case 5:
                DiagnosticsRequest request = (DiagnosticsRequest) first;
                gf.a_2 retry = (gf.a_2) third;
                gf.a_2 dismiss = (gf.a_2) second;
                g1.q modifier4 = (g1.q) fourth;
                u0.m_2 composer6 = (u0.m_2) composer;
                ChatComponentsKt.DeliveryStatus(request, retry, dismiss, modifier4, composer6, u0.d_2.V(changedFlags | 1));
                return unit;
            // Covers kind 6 and any other value outside 0 to 5, negative ones included.
            default:
                Survey survey = (Survey) first;
                SurveyDraft surveyDraft = (SurveyDraft) second;
                LambdaHolder lambdaHolder = (LambdaHolder) third;
                g1.q modifier5 = (g1.q) fourth;
                u0.m_2 composer7 = (u0.m_2) composer;
                SurveyComposablesKt.SurveyBody(survey, surveyDraft, lambdaHolder, modifier5, composer7, u0.d_2.V(changedFlags | 1));
                return unit;
        }
    }
}
