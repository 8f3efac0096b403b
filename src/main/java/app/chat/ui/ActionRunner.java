/*
 * Runs one of seven no-argument actions chosen by kind, using three untyped fields whose meaning
 * depends on that kind; each branch casts them to the types it expects. A wrong mix of kind and
 * field types fails with ClassCastException when invoked, not when constructed. The branches
 * launch a toast coroutine, handle a message tap, report the visible range of a paged list, flip a
 * toggle and reload pages, run a flag-or-callback step, confirm a recovery email and clean a TLS
 * certificate chain.
 */
package app.chat.ui;

import android.content.Context;

import app.chat.AttachmentUi;
import app.chat.DeliveryStatus;
import app.chat.Mine;

import app.talranex.LoadPagesLambda;

import app.ui.actions.PagesRepository;
import app.ui.actions.VisibleItem;

import app.ui.compose3.HostState;

import kotlin.Pair;
import kotlin.Unit;

import collections.ListUtil;

import context.ContextScope;

import coroutines.CoroutineBuilders;

import kotlin.jvm.functions.Function0;

import lookup.IdLookup;

import network.CertificateCheck;
import network.Endpoint;
import network.Handshake;

import ru.taldebex.ui.recovery.RecoveryFragment;
import ru.taldebex.ui.recovery.RecoverySideEffect;

import runtime.ComposeIntState;
import runtime.ComposeMutableState;
import runtime.ComposeState;

import scroll.ScrollController;

import tls.ChainCleaner;

import java.util.List;

public final class ActionRunner implements Function0 {
    public final Object $scope;
    public final Object $state;
    public final Object $this_run;
    public final int kind;

    public ActionRunner(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.$scope = obj;
        this.$state = obj2;
        this.$this_run = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ContextScope contextScope = (ContextScope) this.$scope;
                HostState hostState = (HostState) this.$state;
                Context context = (Context) this.$this_run;
                CoroutineBuilders.launch(contextScope, null, null, new ChatToastCoroutine(hostState, context, null, 3), 3);
                return Unit.INSTANCE;
            case 1:
                Mine mine = (Mine) this.$scope;
                Function0 function0 = (Function0) this.$state;
                ClipboardController clipboardController = (ClipboardController) this.$this_run;
                // A failed message runs the supplied callback instead. Otherwise the attachment
                // goes to the clipboard controller, and a message without an attachment does
                // nothing.
                if (mine.status == DeliveryStatus.Failed) {
                    function0.invoke();
                } else {
                    AttachmentUi attachmentUi = mine.attachment;
                    if (attachmentUi != null) {
                        clipboardController.handleEvent(attachmentUi);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                PagesRepository pagesRepository = (PagesRepository) this.$scope;
                ComposeState offsetState = (ComposeMutableState) this.$state;
                ComposeState lookupState = (ComposeMutableState) this.$this_run;
                // Null is returned while scrolling or when nothing is visible, so callers only get
                // a range for a settled, non-empty list.
                if (pagesRepository.scrollState.isScrollInProgress()) {
                    return null;
                }
                List list = (List) pagesRepository.getLayoutInfo().visibleItems;
                if (list.isEmpty()) {
                    return null;
                }
                // Both indices are shifted by the offset state, so visible items 5 through 12 with
                // an offset of 2 give the pair (3, 10), which is then paired with the current
                // IdLookup.
                return new Pair(new Pair(Integer.valueOf(((VisibleItem) ListUtil.first(list)).index - ((Number) offsetState.getValue()).intValue()), Integer.valueOf(((VisibleItem) ListUtil.last(list)).index - ((Number) offsetState.getValue()).intValue())), (IdLookup) lookupState.getValue());
            case 3:
                ContextScope toggleScope = (ContextScope) this.$scope;
                ComposeMutableState composeMutableState = (ComposeMutableState) this.$state;
                ScrollController scrollController = (ScrollController) this.$this_run;
                Boolean bool = (Boolean) composeMutableState.getValue();
                // The flag is flipped before the page-loading coroutine is launched.
                composeMutableState.setValue(Boolean.valueOf(!bool.booleanValue()));
                CoroutineBuilders.launch(toggleScope, null, null, new LoadPagesLambda(scrollController, null), 3);
                return Unit.INSTANCE;
            case 4:
                Function0 function02 = (Function0) this.$scope;
                ComposeMutableState composeMutableState2 = (ComposeMutableState) this.$state;
                ComposeIntState counterState = (ComposeIntState) this.$this_run;
                // When the flag is set, this call only clears it and adds one to the counter. The
                // callback runs only on a call made while the flag is false.
                if (((Boolean) composeMutableState2.getValue()).booleanValue()) {
                    composeMutableState2.setValue(Boolean.FALSE);
                    counterState.setIntValue(counterState.getIntValue() + 1);
                } else {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                Function0 function03 = (Function0) this.$scope;
                RecoveryFragment recoveryFragment = (RecoveryFragment) this.$state;
                RecoverySideEffect recoverySideEffect = (RecoverySideEffect) this.$this_run;
                // The callback runs before the view model is told. The effect must be a
                // ShowEmailSent, or the cast throws after the callback has already run.
                function03.invoke();
                recoveryFragment.getViewModel().onEmailSentConfirmed(((RecoverySideEffect.ShowEmailSent) recoverySideEffect).getLogin());
                return Unit.INSTANCE;
            default:
                CertificateCheck certificateCheck = (CertificateCheck) this.$scope;
                Handshake handshake = (Handshake) this.$state;
                Endpoint endpoint = (Endpoint) this.$this_run;
                ChainCleaner chainCleaner = certificateCheck.chainCleaner;
                List certificates = handshake.certificates();
                // The handshake's certificates are cleaned against the endpoint URL's host, and
                // the cleaner's result is returned as is.
                return chainCleaner.clean(endpoint.url.host, certificates);
        }
    }
}
