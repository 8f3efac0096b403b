/*
 * Renders one section of the main screen chosen by variant: 0 account chips, 1 a layout call to
 * a4_2.e, 2 the top bar, 3 the account pager, 4 the notifications card, 5 the readings card, and
 * any other value the tickets card. Every branch uses the same held state and actions. Branches 0
 * to 3 test the incoming flags as given, while 4 and above first merge in a bit that depends on
 * f(itemScope). Each branch either draws its content or calls the composer's L, then returns the
 * unit value.
 */
package app.main;

import androidx.compose.foundation.layout.FillElement;

import com.google.android.gms.internal.measurement.a4_2;

import app.lastseen.LambdaDispatcher;
import ru.taldebex.core.designsystem.theme.AppSpacing;
import ru.taldebex.ui.main.AccountPage;
import ru.taldebex.ui.main.MainActions;
import ru.taldebex.ui.main.MainNotificationsKt;
import ru.taldebex.ui.main.MainReadingsCardKt;
import ru.taldebex.ui.main.MainScreenKt;
import ru.taldebex.ui.main.MainUiState;

public final class MainSectionsContent implements gf.f_2 {
    public final int variant;
    public final MainUiState state;
    public final MainActions actions;

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        se.z_2 unit;
        int intValue;
        int i = variant;
        unit = se.z_2.a;
        intValue = ((Integer) changedArg).intValue();
        MainActions mainActions = this.actions;
        MainUiState mainUiState = this.state;
        switch (i) {
            case 0: {
                c0.d_2 itemScope = (c0.d_2) scope;
                u0.m_2 composer = (u0.m_2) composerArg;
                AccountPage emptyPage = MainScreenKt.emptyAccountPage;
                itemScope.getClass();
                // These branches use the flags unchanged: 16 masked by 17 is 16, so drawing is
                // bypassed only when x() also returns true, while 0 or 17 always draw.
                if ((intValue & 17) != 16 || !((u0.p_2) composer).x()) {
                    MainScreenKt.accountChips(mainUiState, mainActions.getOnPageSelected(), mainActions.getOnAccountsList(), composer, 0);
                    return unit;
                }
                ((u0.p_2) composer).L();
                return unit;
            }
            case 1: {
                b0.r_2 contentScope = (b0.r_2) scope;
                u0.m_2 composer = (u0.m_2) composerArg;
                AccountPage emptyPage = MainScreenKt.emptyAccountPage;
                contentScope.getClass();
                if ((intValue & 17) != 16 || !((u0.p_2) composer).x()) {
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
                    b0.q0_2 defaultArrangement = b0.i.a;
                    // The spacing passed to a4_2.e is derived from the main-stack gap of the
                    // design-system spacing.
                    b0.f_2 spacing = b0.i.g(AppSpacing.INSTANCE.getMainStackGap_D9Ej5fM());
                    u0.p_2 composerImpl = (u0.p_2) composer;
                    // Both | operators are non-short-circuit, so h and f are each called on every
                    // pass; a new dispatcher is built when their combined result is true or when G
                    // returns the u0.l_2.a marker.
                    boolean changedInputs = composerImpl.h(mainUiState) | composerImpl.f(mainActions);
                    Object remembered = composerImpl.G();
                    if (changedInputs || remembered == u0.l_2.a) {
                        // The new dispatcher gets code 14 with the state and actions and is handed
                        // to b0; while the test above stays false, the value from G is reused
                        // instead.
                        remembered = new LambdaDispatcher(mainUiState, 14, mainActions);
                        composerImpl.b0(remembered);
                    }
                    // Only the fill element, the spacing, the remembered callback and the composer
                    // carry values; the other slots get null or false, followed by flags 6 and
                    // 238.
                    a4_2.e(fillElement, null, null, false, spacing, null, null, false, (gf.c_2) remembered, composerImpl, 6, 238);
                    return unit;
                }
                ((u0.p_2) composer).L();
                return unit;
            }
            case 2: {
                c0.d_2 itemScope = (c0.d_2) scope;
                u0.m_2 composer = (u0.m_2) composerArg;
                AccountPage emptyPage = MainScreenKt.emptyAccountPage;
                itemScope.getClass();
                if ((intValue & 17) != 16 || !((u0.p_2) composer).x()) {
                    MainScreenKt.topBar(mainUiState, mainActions, composer, 0);
                    return unit;
                }
                ((u0.p_2) composer).L();
                return unit;
            }
            case 3: {
                c0.d_2 itemScope = (c0.d_2) scope;
                u0.m_2 composer = (u0.m_2) composerArg;
                AccountPage emptyPage = MainScreenKt.emptyAccountPage;
                itemScope.getClass();
                if ((intValue & 17) != 16 || !((u0.p_2) composer).x()) {
                    MainScreenKt.accountPager(mainUiState, mainActions, composer, 0);
                    return unit;
                }
                ((u0.p_2) composer).L();
                return unit;
            }
            case 4: {
                c0.d_2 itemScope = (c0.d_2) scope;
                u0.m_2 composer = (u0.m_2) composerArg;
                AccountPage emptyPage = MainScreenKt.emptyAccountPage;
                itemScope.getClass();
                // Worked case: changedArg 6 already has bit 2 or 4, so it is kept; 6 masked by 19
                // is 2, not 18, so the card is drawn without consulting x().
                int flags = (intValue & 6) == 0 ? intValue | (((u0.p_2) composer).f(itemScope) ? 4 : 2) : intValue;
                if ((flags & 19) != 18 || !((u0.p_2) composer).x()) {
                    // The notifications list comes from the state and the remove action from the
                    // actions; the modifier is g5.a_2.u applied to the item scope with 7.
                    MainNotificationsKt.NotificationsCard(mainUiState.getNotifications(), mainActions.getOnNotificationRemove(), g5.a_2.u(itemScope, 7), composer, 0, 0);
                    return unit;
                }
                ((u0.p_2) composer).L();
                return unit;
            }
            case 5: {
                c0.d_2 itemScope = (c0.d_2) scope;
                u0.m_2 composer = (u0.m_2) composerArg;
                AccountPage emptyPage = MainScreenKt.emptyAccountPage;
                itemScope.getClass();
                int flags = (intValue & 6) == 0 ? intValue | (((u0.p_2) composer).f(itemScope) ? 4 : 2) : intValue;
                if ((flags & 19) != 18 || !((u0.p_2) composer).x()) {
                    // The readings data, the transfer callback and the retry callback all come
                    // from the held state and actions.
                    MainReadingsCardKt.ReadingsCard(mainUiState.getReadings(), mainActions.getOnTransferReadings(), mainActions.getOnRetryReadings(), g5.a_2.u(itemScope, 7), composer, 0, 0);
                    return unit;
                }
                ((u0.p_2) composer).L();
                return unit;
            }
            default: {
                c0.d_2 itemScope = (c0.d_2) scope;
                u0.m_2 composer = (u0.m_2) composerArg;
                AccountPage emptyPage = MainScreenKt.emptyAccountPage;
                itemScope.getClass();
                int flags = (intValue & 6) == 0 ? intValue | (((u0.p_2) composer).f(itemScope) ? 4 : 2) : intValue;
                if ((flags & 19) != 18 || !((u0.p_2) composer).x()) {
                    // Loading is true whenever any ticket id is set, whatever its value.
                    boolean ticketLoading = mainUiState.getTicketLoadingId() != null;
                    // The modifier from g5.a_2.u is passed with the string receiptsCard to
                    // androidx.compose.ui.platform.a_2.a before reaching the card.
                    MainReadingsCardKt.TicketsCard(ticketLoading, mainActions.getOnReceiptsClick(), androidx.compose.ui.platform.a_2.a(g5.a_2.u(itemScope, 7), "receiptsCard"), composer, 0, 0);
                    return unit;
                }
                ((u0.p_2) composer).L();
                return unit;
            }
        }
    }

    /**
     * Variant values above 5 all reach the default tickets branch.
     */
    public MainSectionsContent(MainUiState mainUiState, MainActions mainActions, int i) {
        this.variant = i;
        this.state = mainUiState;
        this.actions = mainActions;
    }
}
