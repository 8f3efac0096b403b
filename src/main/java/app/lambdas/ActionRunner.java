/*
 * Runs one of five fixed actions, chosen by switchCase, each time invoke is called: a diagnostics
 * archive, two sheet-hiding flows, starting an AppSuspendTask, or showing a sheet. The four
 * untyped slots must hold exactly the types the chosen case casts them to, or invoke fails with a
 * ClassCastException. Every case except 0 returns z_2.a rather than a computed value.
 */
package app.lambdas;

import app.actions.AppSuspendTask;
import app.minotro.DefaultValueProvider;
import app.lastseen.LambdaDispatcher;
import app.main.SheetHideCoroutine;

import app.ui.actions.j0_2;

import java.io.File;
import java.util.List;

import ru.taldebex.core.data.diagnostics.DiagnosticsRepository;
import ru.taldebex.core.designsystem.components.sheet.AppSheetState;
import ru.taldebex.core.designsystem.components.sheet.AppSheetsKt;
import ru.taldebex.ui.meters.MeterInputActions;

import se.z_2;

import u0.u0_2;

import zf.b0_2;

public final class ActionRunner implements gf.a_2 {
    /**
     * Values 0 to 3 have their own branches, and any other value, negative ones included, takes
     * the default branch that shows a sheet.
     */
    public final int switchCase;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionRunner(Object first, Object second, Object third, Object fourth, int switchCase) {
        this.switchCase = switchCase;

        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0:
                // Returns whatever the repository's archiver produces for the file, list and
                // string held in slots two to four, cast to File.
                return (File) ((DiagnosticsRepository)first).archiver.archive(((File)second), ((List)third), ((String)fourth));

            case 1:
                {
                    eg.d_2 scope = (eg.d_2) first;
                    AppSheetState sheetState = (AppSheetState) second;
                    gf.a_2 action = (gf.a_2) third;
                    gf.a_2 nextAction = (gf.a_2) fourth;
                    b0_2.u(scope, null, null, new SheetHideCoroutine(sheetState, null, 1), 3).r(new LambdaDispatcher(action, 12, nextAction));
                    return z_2.a;
                }

            case 2:
                {
                    eg.d_2 scope = (eg.d_2) first;
                    u0_2 flag = (u0_2) second;
                    AppSheetState sheetState2 = (AppSheetState) third;
                    MeterInputActions meterInputActions = (MeterInputActions) fourth;
                    // The flag is set to true before the sheet-hiding work is passed to b0_2.u, so
                    // a second invoke while it is still true does nothing; the flag itself is also
                    // handed to the LambdaDispatcher.
                    if (!((Boolean)flag.getValue()).booleanValue()) {
                        flag.setValue(Boolean.TRUE);
                        b0_2.u(scope, null, null, new SheetHideCoroutine(sheetState2, null, 3), 3).r(new LambdaDispatcher(meterInputActions, 15, flag));
                    }
                    return z_2.a;
                }

            case 3:
                b0_2.u(((eg.d_2) first), null, null, new AppSuspendTask(((j0_2)second), ((u0_2)third), ((u0_2)fourth), null), 3);
                return z_2.a;

            default:
                AppSheetsKt.showSheet((eg.d_2)first, ((u0_2)second), ((AppSheetState)third), ((gf.a_2)fourth), new DefaultValueProvider(17));
                return z_2.a;

        }
    }
}
