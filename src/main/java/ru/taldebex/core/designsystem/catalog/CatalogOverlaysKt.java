/*
 * Shows the overlay demos of the component catalog. overlaySection registers a screen built around
 * a caller-supplied function. CatalogOverlayHost draws whichever CatalogOverlay value it receives,
 * or nothing for null, and hands its callback function0 to each sheet, dialog or effect.
 * WhenMappings turns enum ordinals into the branch numbers the host switches on. Each composable
 * follows one pattern: compute change flags, skip when nothing changed, otherwise emit, then store
 * a restart block.
 */
package ru.taldebex.core.designsystem.catalog;

import app.actions.ComposePreviews;
import app.actions.ContentRenderer;
import app.actions.ScreenContentLambda;

import androidx.compose.foundation.layout.d_2;

import base.EmptyValue;

import com.google.android.gms.internal.measurement.k4_2;

import app.minotro.DefaultValueProvider;
import minotro.NestedSheetContent;

import errors.BranchErrors;

import app.chat.flow.SuspendTask;

import functions.Func0;
import functions.Func1;
import functions.Func2;
import functions.Func3;

import java.util.List;

import lambdas.ComposeLambdaFactory;
import lambdas.RestartableLambda;

import modifier.ComposeEmptyModifier;

import app.ui.actions.NavigationTarget;

import ru.taldebex.core.designsystem.components.card.AppCardKt;
import ru.taldebex.core.designsystem.components.dialog.AppDialogKt;
import ru.taldebex.core.designsystem.components.sheet.AppSheetAction;
import ru.taldebex.core.designsystem.components.sheet.AppSheetsKt;
import ru.taldebex.core.designsystem.components.state.LoadersKt;

import runtime.ComposeDefaults;
import runtime.ComposeRecomposer;
import runtime.ComposeScope;
import runtime.MutableIntValue;
import runtime.RestartScope;
import runtime.RuntimeFunctions;

import app.semaphore.ScreenLambda;

import app.support.CommonUtils;

import app.bridatec.DispatchingTask;

public final class CatalogOverlaysKt {
    public static final void CatalogOverlayHost(final CatalogOverlay catalogOverlay, final Func0 function0, ComposeScope composeScope, final int i) {
        Func3 card_lambda_4;
        ComposeRecomposer $composer = (ComposeRecomposer) composeScope;
        $composer.startRestartGroup(866109758);
        int $changed = i;
        // Bits 1–2 record whether catalogOverlay changed, compared by ordinal with -1 for null: 4
        // means changed and 2 means unchanged. They are computed only when the caller left them
        // unset.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(catalogOverlay != null ? catalogOverlay.ordinal() : -1) ? 4 : 2;
        }
        // The same is done for function0 in bits 4–5, compared by instance: 32 means changed and
        // 16 means unchanged.
        if (($changed & 48) == 0) {
            $changed |= $composer.changedInstance(function0) ? 32 : 16;
        }
        // 19 masks the force bit and both "unchanged" bits. Only the value 18 (2 | 16), together
        // with a skipping composer, lets the whole body be skipped.
        if (($changed & 19) != 18 || !$composer.getSkipping()) {
            // A null overlay still opens and closes an empty replace group, so the group structure
            // matches the other branches.
            if (catalogOverlay == null) {
                $composer.startReplaceGroup(-892117566);
                $composer.end(false);
            } else {
                // Each branch has its own replace-group key, so switching overlays replaces the
                // earlier content instead of reusing its slots.
                switch (WhenMappings.$EnumSwitchMapping$0[catalogOverlay.ordinal()]) {
                    case 1:
                        $composer.startReplaceGroup(-892172491);
                        // Shifting right by 3 moves function0's flags from slot 1 into slot 0, its
                        // position as the sheet's first parameter. For example, $changed 0x24
                        // gives 0x4, which marks it as changed.
                        int i2 = ($changed >> 3) & 14;
                        card_lambda_4 = ComposableSingletons$CatalogOverlaysKt.INSTANCE.getLambda$_158099372$designsystem_release();
                        // The last argument, 62 (bits 1–5), makes the sheet use its own defaults
                        // for the five null, zero and false arguments. 1572864 sets flag bits in
                        // the slot of the seventh argument, the singleton content lambda.
                        AppSheetsKt.AppModalSheet_hYmLsZ8(function0, null, null, 0L, false, null, card_lambda_4, $composer, i2 | 1572864, 62);
                        $composer.end(false);
                        break;
                    case 2:
                        $composer.startReplaceGroup(-892147688);
                        nestedSheetSection(function0, $composer, ($changed >> 3) & 14);
                        $composer.end(false);
                        break;
                    case 3:
                        $composer.startReplaceGroup(-1886699747);
                        Object value$iv = $composer.rememberedValue();
                        if (value$iv == ComposeDefaults.EMPTY) {
                            value$iv = new DefaultValueProvider(17);
                            $composer.updateRememberedValue(value$iv);
                        }
                        // The trailing 2 and null select the constructor default for the second
                        // argument. Only the second action sets that flag explicitly, to true.
                        AppSheetAction appSheetAction = new AppSheetAction("Доставка квитанции", false, (Func0) value$iv, 2, null);
                        Object value$iv2 = $composer.rememberedValue();
                        if (value$iv2 == ComposeDefaults.EMPTY) {
                            value$iv2 = new DefaultValueProvider(17);
                            $composer.updateRememberedValue(value$iv2);
                        }
                        List sheetActions = k4_2.v(new AppSheetAction[]{appSheetAction, new AppSheetAction("Удалить счет", true, (Func0) value$iv2)});
                        // ($changed & 112) passes function0's flags unchanged, because it is the
                        // second parameter here too. The action list, the cancel label and the
                        // title are fixed values.
                        AppSheetsKt.AppActionSheet(sheetActions, function0, "Отмена", null, "Счет № 1234567", $composer, ($changed & 112) | 24966, 8);
                        $composer.end(false);
                        break;
                    case 4:
                        $composer.startReplaceGroup(-892132773);
                        // function0 is passed as both the third and the fourth argument, so its
                        // slot-1 flags are copied twice: shifting left by 3 and masking with 0x380
                        // places them in slot 2, and shifting left by 6 and masking with 0x1c00
                        // places them in slot 3. The mask 272 (bits 4 and 8) leaves the fifth and
                        // ninth arguments, both null, to their defaults.
                        AppDialogKt.AppAlertDialog("Удалить счет?", "Удалить счет", function0, function0, null, "Счет № 1234567 будет удалён из приложения.", "Отмена", true, null, $composer, (($changed << 3) & 0x380) | 0xdb0036 | (($changed << 6) & 0x1c00), 272);
                        $composer.end(false);
                        break;
                    case 5:
                        $composer.startReplaceGroup(-1885970193);
                        // The task is rebuilt only when function0's flags say it changed (32) or
                        // when nothing has been remembered yet, so the task never keeps an earlier
                        // callback.
                        boolean invalid$iv = ($changed & 112) == 32;
                        Object value$iv3 = $composer.rememberedValue();
                        if (invalid$iv || value$iv3 == ComposeDefaults.EMPTY) {
                            value$iv3 = new SuspendTask(10, function0, null);
                            $composer.updateRememberedValue(value$iv3);
                        }
                        // EmptyValue.INSTANCE is a constant key, so the effect starts when this
                        // branch enters composition and is not restarted by recompositions while
                        // it stays.
                        RuntimeFunctions.launchedEffect((Func2) value$iv3, EmptyValue.INSTANCE, $composer);
                        $composer.end(false);
                        break;
                    default:
                        // Reached when an ordinal maps to 0 in WhenMappings, that is, for a
                        // constant that has no entry in the table.
                        throw BranchErrors.noWhenBranch($composer, -892173019, false);
                }
            }
            // Called on every path, including null, so the loader always sits in the same
            // position. It is shown only for CatalogOverlay.Loader.
            LoadersKt.BlockingLoader(catalogOverlay == CatalogOverlay.Loader, null, $composer, 0, 2);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the original i and both arguments, so the runtime can call this function
            // again with the same inputs.
            endRestartGroup.restartBlock = new ScreenContentLambda(i, 7, catalogOverlay, function0);
        }
    }

    /**
     * Shows a modal sheet whose content lambda and sixth-argument callback are both built around
     * one remembered integer state that starts at 0.
     */
    public static final void nestedSheetSection(Func0 function0, ComposeScope composeScope, final int i) {
        ComposeRecomposer $composer = (ComposeRecomposer) composeScope;
        $composer.startRestartGroup(-312922609);
        int $changed = i;
        if (($changed & 6) == 0) {
            $changed |= $composer.changedInstance(function0) ? 4 : 2;
        }
        // With a single parameter, the skip check masks only the force bit and one "unchanged"
        // bit. The value 2, together with a skipping composer, skips the body.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            Object value$iv = $composer.rememberedValue();
            if (value$iv == ComposeDefaults.EMPTY) {
                value$iv = RuntimeFunctions.mutableIntStateOf(0);
                $composer.updateRememberedValue(value$iv);
            }
            MutableIntValue nestedState = (MutableIntValue) value$iv;
            Object value$iv2 = $composer.rememberedValue();
            if (value$iv2 == ComposeDefaults.EMPTY) {
                value$iv2 = new DispatchingTask(14, nestedState);
                $composer.updateRememberedValue(value$iv2);
            }
            // ($changed & 14) forwards function0's flags as they are, since it is the first
            // parameter in both functions. The default mask 30 covers only the second to fifth
            // arguments, because the sixth, the callback, is supplied.
            AppSheetsKt.AppModalSheet_hYmLsZ8(function0, null, null, 0L, false, (Func0) value$iv2, ComposeLambdaFactory.rememberLambda(-1881057763, new NestedSheetContent(nestedState, 0), $composer), $composer, ($changed & 14) | 1769472, 30);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.restartBlock = new ContentRenderer(i, 6, function0);
        }
    }

    public static final void overlayCardPreview(ComposeScope composeScope, final int i) {
        ComposeRecomposer $composer = (ComposeRecomposer) composeScope;
        $composer.startRestartGroup(1476555071);
        // Has no parameters of its own, so any nonzero i makes it draw. The default mask 6 lets
        // the card use its own style and color.
        if (i != 0 || !$composer.getSkipping()) {
            AppCardKt.AppCard_cf5BqRc(d_2.d(ComposeEmptyModifier.INSTANCE, 1.0f), null, 0L, ComposableSingletons$CatalogOverlaysKt.INSTANCE.getLambda$1420401196$designsystem_release(), $composer, 3078, 6);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.restartBlock = new ComposePreviews(i, 18);
        }
    }

    /**
     * Unlike the other sections, this creates a new RestartableLambda on each call, because its
     * content captures function1. The key 1226608253 stays fixed, and the flag passed is true.
     */
    public static final void overlaySection(NavigationTarget navigationTarget, final Func1 function1) {
        RestartableLambda $this$composableLambdaInstance$iv = new RestartableLambda(1226608253, new ScreenLambda(4, function1), true);
        CommonUtils.navigateWithKey(navigationTarget, null, $this$composableLambdaInstance$iv, 3);
    }

    // Maps CatalogOverlay ordinals to the branch numbers used by CatalogOverlayHost.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to the number of enum constants. Entries that are never set stay 0 and send
            // CatalogOverlayHost to its default branch.
            int[] is = new int[CatalogOverlay.values().length];
            // Each assignment is guarded on its own, so a NoSuchFieldError for one constant leaves
            // that entry at 0 without stopping the others.
            try {
                is[CatalogOverlay.Sheet.ordinal()] = 1;
            } catch (NoSuchFieldError e1) {}
            try {
                is[CatalogOverlay.NestedSheet.ordinal()] = 2;
            } catch (NoSuchFieldError e1) {}
            try {
                is[CatalogOverlay.ActionSheet.ordinal()] = 3;
            } catch (NoSuchFieldError e1) {}
            try {
                is[CatalogOverlay.Alert.ordinal()] = 4;
            } catch (NoSuchFieldError e1) {}
            try {
                is[CatalogOverlay.Loader.ordinal()] = 5;
            } catch (NoSuchFieldError e1) {}
            $EnumSwitchMapping$0 = is;
        }
    }
}
