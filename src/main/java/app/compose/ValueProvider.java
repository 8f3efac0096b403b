/*
 * Returns one of many unrelated values from a no-argument invoke, chosen by the kind fixed at
 * construction, so one class can stand behind many lazy initializers and state factories. Kinds 0
 * to 2 give theme colors, shapes and typography, 4 a device description, 7 to 9 a millisecond
 * clock reading, 10 a new HTTP client, 17 and 18 serializer descriptors, 19 a random factor, and
 * 20 to 24 and 27 to 29 fresh mutable state. The other listed kinds only read a static field or
 * singleton and return Unit.
 */
package app.compose;

import android.os.Build;

import chips.ChipList;

import common.Unit;

import diagnostics.DiagnosticsCompanion;

import app.api.dto.AttachmentDtoSerializer;
import app.api.dto.ConversationDto;
import app.api.dto.ConversationDtoCompanion;
import dto.MessageDto;
import app.api.dto.MessageDtoCompanion;
import app.api.dto.MessageDtoSerializer;

import functions.Function0;

import http.HttpClient;

import ru.taldebex.core.data.diagnostics.DiagnosticsRepository;
import ru.taldebex.core.designsystem.catalog.CatalogControlsKt;
import ru.taldebex.core.designsystem.catalog.ComposableSingletons$CatalogComponentsKt;
import ru.taldebex.core.designsystem.catalog.ComposableSingletons$CatalogControlsKt;
import ru.taldebex.core.designsystem.catalog.ComposableSingletons$CatalogInputsKt;
import ru.taldebex.core.designsystem.theme.AppShapes;
import ru.taldebex.core.designsystem.theme.ColorKt;
import ru.taldebex.core.designsystem.theme.ShapeKt;
import ru.taldebex.core.designsystem.theme.TypographyKt;
import ru.taldebex.core.logger.LogThrottle;
import ru.taldebex.ui.addaccount.ComposableSingletons$AddAccountScreenKt;
import ru.taldebex.ui.authlaunch.ComposableSingletons$AuthLaunchScreenKt;
import ru.taldebex.ui.code.ComposableSingletons$CodeInputScreenKt;
import ru.taldebex.ui.main.ComposableSingletons$MainAccountCardKt;
import ru.taldebex.ui.main.ComposableSingletons$MainLoadStatusKt;
import ru.taldebex.ui.main.ComposableSingletons$MainReadingsCardKt;
import ru.taldebex.ui.main.ComposableSingletons$MainReceiptsSheetsKt;
import ru.taldebex.ui.main.ComposableSingletons$MainScreenKt;
import ru.taldebex.ui.meters.MetersScreenKt;

import runtime.ComposeUtils;
import runtime.StatePolicy;

import serialization.ElementSerializerDescriptor;

import shapes.CornerShape;

// Class is not mutable
public final class ValueProvider implements Function0 {
    /**
     * Fixed at construction. Every invoke dispatches on it, so one instance always yields the same
     * sort of value, though the state-creating kinds build a new holder on each call.
     */
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        // Returned by the kinds whose only work is to read a static field or singleton. Such a
        // read can make the JVM initialize the owning class if it has not been initialized yet.
        Unit result = Unit.INSTANCE;
        switch (k) {
            case 0:
                return ColorKt.LightColors;
            case 1: {
                CornerShape capsuleShape = ShapeKt.CapsuleShape;
                // Every shape takes its default value.
                return new AppShapes(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 127, null);
            }
            case 2:
                return TypographyKt.DefaultTypography;
            case 3: {
                ComposableSingletons$AddAccountScreenKt singletons = ComposableSingletons$AddAccountScreenKt.INSTANCE;
                return result;
            }
            case 4: {
                DiagnosticsCompanion companion = DiagnosticsRepository.Companion;
                // Each Build string that is null is replaced by "?", so the description always has
                // all three parts. For example, manufacturer M, model X1, SDK 34 and a null
                // display give "device=M X1 sdk=34 firmware=?".
                String nullToUnknown = Build.MANUFACTURER;
                if (nullToUnknown == null) {
                    nullToUnknown = "?";
                }
                String nullToUnknown2 = Build.MODEL;
                if (nullToUnknown2 == null) {
                    nullToUnknown2 = "?";
                }
                int i = Build.VERSION.SDK_INT;
                String nullToUnknown3 = Build.DISPLAY;
                if (nullToUnknown3 == null) {
                    nullToUnknown3 = "?";
                }
                return "device=" + nullToUnknown + " " + nullToUnknown2 + " sdk=" + i + " firmware=" + nullToUnknown3;
            }
            case 5: {
                ComposableSingletons$AuthLaunchScreenKt singletons = ComposableSingletons$AuthLaunchScreenKt.INSTANCE;
                return result;
            }
            case 6: {
                ComposableSingletons$CodeInputScreenKt singletons = ComposableSingletons$CodeInputScreenKt.INSTANCE;
                return result;
            }
            // Dividing System.nanoTime by 1,000,000 turns nanoseconds into whole milliseconds, so
            // 5,250,000,000 becomes 5250. The clock has an arbitrary origin, so only the
            // difference between two readings means anything. Kinds 8 and 9 return the same kind
            // of reading.
            case 7:
                return Long.valueOf(System.nanoTime() / 1000000L);
            case 8:
                return Long.valueOf(System.nanoTime() / 1000000L);
            case 9: {
                LogThrottle.Companion companion2 = LogThrottle.Companion;
                return Long.valueOf(System.nanoTime() / 1000000L);
            }
            case 10:
                return new HttpClient();
            case 11: {
                ComposableSingletons$MainAccountCardKt singletons = ComposableSingletons$MainAccountCardKt.INSTANCE;
                return result;
            }
            case 12: {
                ComposableSingletons$MainLoadStatusKt singletons = ComposableSingletons$MainLoadStatusKt.INSTANCE;
                return result;
            }
            case 13: {
                ComposableSingletons$MainReadingsCardKt singletons = ComposableSingletons$MainReadingsCardKt.INSTANCE;
                return result;
            }
            case 14: {
                ComposableSingletons$MainReceiptsSheetsKt singletons = ComposableSingletons$MainReceiptsSheetsKt.INSTANCE;
                return result;
            }
            case 15: {
                ComposableSingletons$MainScreenKt singletons = ComposableSingletons$MainScreenKt.INSTANCE;
                return result;
            }
            case 16: {
                float screenPadding = MetersScreenKt.ScreenPadding;
                return result;
            }
            case 17: {
                // Kinds 17 and 18 differ only in the wrapped serializer: messages for 17,
                // attachments for 18. Each call builds a new descriptor.
                ConversationDtoCompanion companion3 = ConversationDto.Companion;
                return new ElementSerializerDescriptor(MessageDtoSerializer.INSTANCE, 0);
            }
            case 18: {
                MessageDtoCompanion companion4 = MessageDto.Companion;
                return new ElementSerializerDescriptor(AttachmentDtoSerializer.INSTANCE, 0);
            }
            case 19:
                // Math.random lies in [0, 1), so the factor lies in [0.5, 1.0). A draw of 0.4
                // gives 0.4 * 0.5 + 0.5 = 0.7.
                return Double.valueOf((Math.random() * 0.5d) + 0.5d);
            case 20: {
                ChipList accountChips = CatalogControlsKt.AccountChips;
                // Each call builds a new state holder, so a caller that needs one shared value
                // must keep the returned object instead of calling invoke again. Kinds 20 and 24
                // both start from the empty string.
                return ComposeUtils.mutableStateOf((Object)"", StatePolicy.DEFAULT);
            }
            case 21: {
                ChipList accountChips = CatalogControlsKt.AccountChips;
                // Integer-specialized state starting at 0, the same starting value that kind 27
                // returns.
                return ComposeUtils.mutableIntStateOf(0);
            }
            case 22: {
                ChipList accountChips = CatalogControlsKt.AccountChips;
                return ComposeUtils.mutableStateOf(Boolean.TRUE, StatePolicy.DEFAULT);
            }
            case 23:
                return ComposeUtils.mutableStateOf((Object)"Алексей", StatePolicy.DEFAULT);
            case 24:
                return ComposeUtils.mutableStateOf((Object)"", StatePolicy.DEFAULT);
            case 25: {
                ComposableSingletons$CatalogComponentsKt singletons = ComposableSingletons$CatalogComponentsKt.INSTANCE;
                return result;
            }
            case 26: {
                ComposableSingletons$CatalogControlsKt singletons = ComposableSingletons$CatalogControlsKt.INSTANCE;
                return result;
            }
            case 27: {
                ComposableSingletons$CatalogControlsKt singletons = ComposableSingletons$CatalogControlsKt.INSTANCE;
                return ComposeUtils.mutableIntStateOf(0);
            }
            case 28: {
                ComposableSingletons$CatalogControlsKt singletons = ComposableSingletons$CatalogControlsKt.INSTANCE;
                return ComposeUtils.mutableStateOf(Boolean.FALSE, StatePolicy.DEFAULT);
            }
            // Catches kind 29 and every value not listed above, including negatives. An unexpected
            // kind therefore still returns a string state seeded with "912345" rather than
            // failing.
            default: {
                ComposableSingletons$CatalogInputsKt singletons = ComposableSingletons$CatalogInputsKt.INSTANCE;
                return ComposeUtils.mutableStateOf((Object)"912345", StatePolicy.DEFAULT);
            }
        }
    }
}
