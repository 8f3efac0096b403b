/*
 * Collects flow values for an AppActivity in one of two modes chosen by kind. Kind 0 ignores the
 * value and runs a BackgroundWorkCoroutine on a context built from NonCancellable and the
 * activity's io dispatcher, waiting for it. Other kinds treat each value as a SystemMessage and
 * show its text as a toast or an alert.
 */
package app.ui.handlers;

import app.lambdas.BackgroundWorkCoroutine;
import app.navigation.FragmentScreenFactory;

import com.google.android.gms.internal.measurement.k4_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.NonCancellable;
import kotlinx.coroutines.flow.FlowCollector;

import ru.taldebex.model.system.message.SystemMessage;
import ru.taldebex.ui.app.AppActivity;

public final class SystemMessageCollector implements FlowCollector {
    public final int kind;
    public final AppActivity activity;

    public SystemMessageCollector(AppActivity appActivity, int i) {
        this.kind = i;
        this.activity = appActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                AppActivity appActivity = this.activity;
                Object withContext = BuildersKt.withContext(k4_2.w(NonCancellable.INSTANCE, appActivity.getDispatchers().io()), new BackgroundWorkCoroutine(1, appActivity, null), continuation);
                // When withContext suspends, COROUTINE_SUSPENDED is passed back up so the caller
                // suspends too; any finished result is replaced by Unit.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (withContext != coroutineSingletons) {
                    withContext = unit;
                }
                return withContext == coroutineSingletons ? withContext : unit;
            default:
                SystemMessage systemMessage = (SystemMessage) obj;
                // Messages with empty text are skipped and the method returns Unit.
                if (systemMessage.getText().length() != 0) {
                    int ordinal = systemMessage.getType().ordinal();
                    // Type ordinal 0 shows a toast and ordinal 1 an alert; any other ordinal goes
                    // to throwIllegalIndex, and null is returned if that call comes back.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            FragmentScreenFactory.throwIllegalIndex();
                            return null;
                        }
                        AppActivity.access$showAlertMessage(this.activity, systemMessage.getText());
                    } else {
                        AppActivity.access$showToastMessage(this.activity, systemMessage.getText());
                    }
                }
                return unit;
        }
    }
}
