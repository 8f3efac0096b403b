/*
 * Applies theme settings to an activity inside a coroutine body and can also audit text and
 * background colour pairs for readability. The window background is always set from the theme's
 * background colour. When the contrast flag is on, 21 named foreground/background pairs are
 * measured, and the names of any pair below a 4.5 ratio are logged as a warning. create copies the
 * captured activity, settings and flag into a fresh instance, and invoke runs that instance's body
 * once without suspending.
 */
package app.chat.ui;

import android.graphics.drawable.ColorDrawable;

import androidx.datastore.preferences.protobuf.m1_2;

import app.systemstate.FormatArgs;

import app.ui.compose3.ColorPalette;

import app.ui.theme.ColorToken;
import app.ui.theme.ThemeParams;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import bridatec.BridatecColors;
import bridatec.LogLevel;

import collections.CollectionsKt;
import collections.ListUtil;

import continuation.Continuation;

import coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import graphics.ComposeColors;

import io.github.galvador.bridatec.ui.BridatecActivity;

import java.util.ArrayList;

import app.chat.logging.LogCategory;
import app.chat.logging.Logger;

import suspending.SuspendLambda;

public final class ThemeApplyJob extends SuspendLambda implements Function2 {
    public final boolean $checkContrast;
    public final BridatecActivity $activity;
    public final ThemeParams $settings;

    public ThemeApplyJob(BridatecActivity bridatecActivity, ThemeParams themeParams, boolean checkContrast, Continuation continuation) {
        super(2, continuation);
        this.$activity = bridatecActivity;
        this.$settings = themeParams;
        this.$checkContrast = checkContrast;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeApplyJob(this.$activity, this.$settings, this.$checkContrast, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument only goes into create, and the body never reads it. The result of
        // invokeSuspend is discarded and Unit is returned.
        ThemeApplyJob job = (ThemeApplyJob) create((CoroutineScope) obj, (Continuation) obj2);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any window change is made.
        ResultKt.throwOnFailure(obj);
        ThemeParams settings = this.$settings;
        BridatecActivity activity = this.$activity;
        activity.a(settings.enabled);
        BridatecColors colors = settings.colors;
        // Compose colours are stored as long values and are converted to an ARGB int for the
        // platform ColorDrawable.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(ComposeColors.toArgb(colors.background)));
        if (this.$checkContrast) {
            ColorPalette colorScheme = settings.colorScheme;
            // Each token pairs a foreground with the background it is drawn on, plus a name that
            // is used only in the log message. The composer, unread chip and surface entries mix
            // colour-scheme colours with the custom palette.
            ColorToken[] tokens = new ColorToken[21];
            tokens[0] = new ColorToken(colors.onOutgoingBubble, colors.outgoingBubble, "onOutgoingBubble");
            tokens[1] = new ColorToken(colors.outgoingMeta, colors.outgoingBubble, "outgoingMeta");
            tokens[2] = new ColorToken(colors.outgoingLink, colors.outgoingBubble, "outgoingLink");
            tokens[3] = new ColorToken(colors.onIncomingBubble, colors.incomingBubble, "onIncomingBubble");
            tokens[4] = new ColorToken(colors.incomingMeta, colors.incomingBubble, "incomingMeta");
            tokens[5] = new ColorToken(colors.incomingMeta, colors.background, "incomingMetaOnBackground");
            tokens[6] = new ColorToken(colors.incomingLink, colors.incomingBubble, "incomingLink");
            tokens[7] = new ColorToken(colors.systemText, colors.background, "systemText");
            tokens[8] = new ColorToken(colors.onDateChip, colors.dateChip, "dateChip");
            tokens[9] = new ColorToken(colors.failed, colors.background, "failed");
            tokens[10] = new ColorToken(colors.onFailedContainer, colors.failedContainer, "onFailedContainer");
            tokens[11] = new ColorToken(colors.onBannerContainer, colors.bannerContainer, "onBannerContainer");
            tokens[12] = new ColorToken(colorScheme.onSurface, colors.composerBackground, "composerText");
            tokens[13] = new ColorToken(colorScheme.onSurfaceVariant, colors.composerBackground, "composerHint");
            tokens[14] = new ColorToken(colors.onAvatarPlaceholder, colors.avatarPlaceholder, "onAvatarPlaceholder");
            tokens[15] = new ColorToken(colorScheme.onPrimary, colors.unreadChip, "unreadChip");
            tokens[16] = new ColorToken(colorScheme.onSurface, colorScheme.surface, "topBar");
            tokens[17] = new ColorToken(colorScheme.onSurface, colorScheme.surface, "cardTitle");
            tokens[18] = new ColorToken(colorScheme.onSurfaceVariant, colorScheme.surface, "cardBody");
            tokens[19] = new ColorToken(colorScheme.primary, colorScheme.surface, "textButton");
            tokens[20] = new ColorToken(colorScheme.onPrimaryContainer, colorScheme.primaryContainer, "tonalButton");
            Iterable iterable = FormatArgs.asList(tokens);
            ArrayList lowContrast = new ArrayList();
            for (Object item : iterable) {
                ColorToken token = (ColorToken) item;
                long foreground = token.foreground;
                long background = token.background;
                // contrast ratio between the composited foreground and its background
                double first = m1_2.x(ComposeColors.compositeOver(foreground, background));
                double second = m1_2.x(background);
                Pair pair;
                // The larger of the two measured values goes first, so the ratio is at least 1
                // whichever colour measures higher.
                if (first > second) {
                    pair = new Pair(first, second);
                } else {
                    pair = new Pair(second, first);
                }
                // Each value is offset by 0.05 before dividing. With 0.5 and 0.1 the ratio is 0.55
                // / 0.15, about 3.67, so that pair is kept as low contrast.
                if ((((Number) pair.first).doubleValue() + 0.05) / (((Number) pair.second).doubleValue() + 0.05) < 4.5) {
                    lowContrast.add(item);
                }
            }
            // Only the token names are kept, in array order, so the log lists failing pairs in the
            // order they were declared.
            ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(lowContrast, 10));
            int size = lowContrast.size();
            int i = 0;
            while (i < size) {
                Object item = lowContrast.get(i);
                i++;
                names.add(((ColorToken) item).name);
            }
            // Nothing is logged when every pair passes, and the message is only built once WARN is
            // loggable.
            if (!names.isEmpty()) {
                LogLevel level = LogLevel.WARN;
                if (Logger.isLoggable(level)) {
                    String message = "<log message failed>";
                    // If building the text throws, the placeholder set above is logged instead, so
                    // a formatting failure never stops the theme from being applied. A successful
                    // message ends like pairs=failed,cardBody.
                    try {
                        message = "theme contrast below 4.5:1 pairs=" + ListUtil.joinToString(names, ",", null, null, null, 62);
                    } catch (Exception e) {
                    }
                    Logger.log(level, LogCategory.UI, null, message);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
