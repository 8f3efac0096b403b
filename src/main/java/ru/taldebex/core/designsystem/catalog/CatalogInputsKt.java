/*
 * Renders the input section of the component catalog. inputSection registers a shared content
 * lambda with a navigation target, and inputSectionContent is a restartable composable that keeps
 * two states and draws a form card with them. Both states are read from the composer's remembered
 * slots in a fixed order, then passed together to the FormContentLambda that supplies the card's
 * content.
 */
package ru.taldebex.core.designsystem.catalog;

import androidx.compose.foundation.layout.d_2;

import com.google.android.gms.internal.measurement.k4_2;

import app.minotro.FormContentLambda;

import app.meters.PreviewScreenDispatcher;

import functions.Func0;
import functions.Func3;

import lambdas.ComposeLambdaFactory;

import modifier.ComposeEmptyModifier;

import app.ui.actions.NavigationTarget;

import ru.taldebex.core.designsystem.components.card.AppCardKt;
import ru.taldebex.core.designsystem.components.card.AppCardStyle;
import ru.taldebex.core.designsystem.theme.AppTheme;

import runtime.ComposeDefaults;
import runtime.ComposeMutableState;
import runtime.ComposeRecomposer;
import runtime.ComposeScope;
import runtime.RestartScope;

import app.support.CommonUtils;

import app.compose.ValueProvider;

public final class CatalogInputsKt {
    public static final void inputSection(NavigationTarget navigationTarget) {
        Func3 card_lambda_3;
        card_lambda_3 = ComposableSingletons$CatalogInputsKt.INSTANCE.getLambda$_1032656158$designsystem_release();
        CommonUtils.navigateWithKey(navigationTarget, null, card_lambda_3, 3);
    }

    /**
     * The argument i carries the caller's change flags. When it is 0 and the composer is skipping,
     * the body is skipped and the previous output is kept.
     */
    public static final void inputSectionContent(ComposeScope composeScope, final int i) {
        ComposeRecomposer $composer = (ComposeRecomposer) composeScope;
        $composer.startRestartGroup(-1528279174);
        if (i != 0 || !$composer.getSkipping()) {
            // On first composition the slot holds ComposeDefaults.EMPTY, so a ValueProvider is
            // created and stored, and later passes reuse it. The order of these remembered reads
            // must stay fixed, or the two states would swap slots.
            Object value$iv = $composer.rememberedValue();
            if (value$iv == ComposeDefaults.EMPTY) {
                value$iv = new ValueProvider(23);
                $composer.updateRememberedValue(value$iv);
            }
            ComposeMutableState nameState = (ComposeMutableState) k4_2.y(new Object[0], null, (Func0) value$iv, $composer, 0, 6);
            Object value$iv2 = $composer.rememberedValue();
            if (value$iv2 == ComposeDefaults.EMPTY) {
                value$iv2 = new ValueProvider(24);
                $composer.updateRememberedValue(value$iv2);
            }
            ComposeMutableState emailState = (ComposeMutableState) k4_2.y(new Object[0], null, (Func0) value$iv2, $composer, 0, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The card receives both states through one remembered lambda, uses AppCardStyle.Form
            // and takes its color from the current theme's backgroundBase.
            AppCardKt.AppCard_cf5BqRc(d_2.d(ComposeEmptyModifier.INSTANCE, 1.0f), AppCardStyle.Form, appTheme.getColors($composer, 6).getBackgroundBase_0d7_KjU(), ComposeLambdaFactory.rememberLambda(-1584433049, new FormContentLambda(nameState, emailState, 0), $composer), $composer, 3126, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        // The restart block keeps the original i, so the runtime can rerun just this group when
        // its state changes.
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.restartBlock = new PreviewScreenDispatcher(i, 8);
        }
    }
}
