/*
 * Lazily builds one of several IdentityManager dependencies, chosen by index, reading the owner's
 * config, prefs, database, scope and managers at call time. Cases 0, 2 and 3 build a new object on
 * each invoke. Case 1 and the default case return values the owner already holds.
 */
package app.chat.attach;

import app.actions.OneArgActionRef;
import app.attributes.AttributeStore;
import app.attributes.SyncEngine;
import app.main.ActionDispatcher;
import http.HttpClient;
import io.github.galvador.bridatec.ui.BridatecActivity;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineStart;
import app.survey.SurveyAnswerSender;
import app.tasks.SessionCoroutine;

// Creates the dependency selected by index from the owning IdentityManager.
public final class ServiceProvider2 implements Function0 {
    public final int index;
    public final IdentityManager owner;

    public ServiceProvider2(IdentityManager identityManager, int i) {
        this.index = i;
        owner = identityManager;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                IdentityManager identityManager = owner;
                SurveyAnswerSender surveyAnswerSender = new SurveyAnswerSender(identityManager.getPrefs(), identityManager.config.accountId, identityManager.getSessionManager(), identityManager.getDatabase().repository(), identityManager.getSyncManager(), identityManager.stateCollector);
                eg.d_2 scope = identityManager.scope;
                // UNDISPATCHED start runs the coroutine body on the calling thread until its first
                // suspension, before the sender is returned.
                zf.b0_2.u(scope, null, CoroutineStart.UNDISPATCHED, new SessionCoroutine(surveyAnswerSender, identityManager, null, 10), 1);
                return surveyAnswerSender;
            }

            case 1: {

                return owner.config.pushKey;
            }

            case 2: {

                IdentityManager identityManager = owner;
                // The last argument is a callable reference to forgetClaimed on the pushAttributes
                // SyncManager, given to the engine as a one-argument action.
                return new SyncEngine(identityManager.getPrefs(), identityManager.config.accountId, identityManager.getSessionManager(), identityManager.getDatabase().store(), identityManager.stateCollector, identityManager.getSocket().sequenceTracker, identityManager.scope, identityManager.getSyncManager().dispatcher,
                        new OneArgActionRef(1, identityManager.pushAttributes, SyncManager.class, "forgetClaimed", "forgetClaimed(Ljava/util/List;)V", 0, 18));
            }

            case 3: {

                IdentityManager identityManager = owner;
                // The dispatcher wraps a reference to wake on the owner's api object, which the
                // store gets as a no-argument action.
                return new AttributeStore(identityManager.getDatabase().store(), identityManager.scope, new ActionDispatcher(0, identityManager.getApi(), SyncEngine.class, "wake", "wake()V", 0, 27));
            }

            default: {
                int i = BridatecActivity.DEFAULT_STATE;


                // Every index outside 0 to 3 lands here and returns stateHolder's current value
                // cast to HttpClient; the cast throws if another type is held.
                HttpClient transportProvider = (HttpClient) owner.stateHolder.getValue();

                return transportProvider;
            }
        }
    }
}
