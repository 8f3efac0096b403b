/*
 * Supplies the composable body for the chat screen. On each composition it reads the current
 * ChatUiState from a state holder and passes it to ChatMessages.ChatScaffold, together with the
 * captured controller, flag, modifier, host state and list state.
 */
package app.chat.ui;

import app.chat.ChatMessages;
import app.chat.ChatUiState;

import app.ui.actions.PagesRepository;

import app.ui.compose3.HostState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import modifier.UiModifier;

import runtime.ComposeMutableState;
import runtime.ComposeRecomposer;
import androidx.compose.runtime.Composer;
import runtime.ComposeState;

public final class ComposeContent implements Function2 {
    public final boolean $enabled;
    public final HostState $listState;
    public final UiModifier $modifier;
    public final ClipboardController $viewModel;
    public final PagesRepository $lazyState;
    /**
     * This is read inside invoke rather than at construction, so each recomposition passes the
     * latest ChatUiState.
     */
    public final ComposeState $textFieldValue$delegate;

    public ComposeContent(ClipboardController clipboardController, boolean enabled, UiModifier modifier, HostState hostState, PagesRepository pagesRepository, ComposeMutableState uiState) {
        this.$viewModel = clipboardController;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$listState = hostState;
        this.$lazyState = pagesRepository;
        this.$textFieldValue$delegate = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeScope = (Composer) obj;
        // skip the group when nothing changed and the composer allows skipping
        if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposeRecomposer) composeScope).getSkipping()) {
            ChatMessages.ChatScaffold((ChatUiState) this.$textFieldValue$delegate.getValue(), this.$viewModel, this.$enabled, this.$modifier, this.$listState, this.$lazyState, composeScope, 24960, 0);
        } else {
            ((ComposeRecomposer) composeScope).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
