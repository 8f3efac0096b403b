/*
 * A one-argument function with two modes picked by constructor. In mode 0 it takes a ChatUiState
 * and applies the stored update function to the survey draft filed under the message id. It then
 * returns a copy of the state whose survey map holds the result. In mode 1 it takes a
 * MeasureScope, builds the stored shape's outline for the current draw size and layout direction,
 * and draws it in the colour held in key.
 */
package app.chat;

import collections.SurveyList;
import collections.SurveyListBuilder;
import drawing.MeasureScope;
import kotlin.jvm.functions.Function1;
import graphics.ComposeColors;
import graphics.DescriptorToString;
import persistent.PersistentMap;
import persistent.PersistentMapBuilder;
import ru.taldebex.core.designsystem.components.state.LoadersKt;
import shapes.CornerSize;
import kotlin.Unit;
import kotlinx.collections.immutable.ImmutableMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChatUpdateAction implements Function1 {

    // 0: updates the survey draft of a message, 1: draws a shape outline
    public final int kind;
    public final Object action;

    /**
     * Message id in mode 0, colour value in mode 1.
     */
    public final long key;


    public ChatUpdateAction(DescriptorToString shape, long color) {
        kind = 1;
        this.action = shape;
        this.key = color;
    }

    public ChatUpdateAction(long l, Function1 function1) {
        kind = 0;
        key = l;
        action = function1;
    }

    @Override
    public final Object invoke(Object p) {
        switch(kind) {
            case 0: {
                Function1 update = (Function1) action;
                ChatUiState state = (ChatUiState) p;
                state.getClass();
                Map surveys = state.getSurveys();
                // Drafts are filed under the decimal string of the id, so message 42 uses key
                // "42"; a missing entry is replaced by a fresh SurveyDraft first, so update never
                // receives null.
                SurveyDraft existing = (SurveyDraft) surveys.get(String.valueOf(key));
                SurveyList result = null;
                SurveyDraft draft = existing == null ? new SurveyDraft(null, null, 15) : existing;
                String boxedKey = String.valueOf(key);
                Object updated = update.invoke(draft);
                Map map;
                // An empty map gets an immutable one-entry map; otherwise a LinkedHashMap copy
                // keeps the original order, put replaces the value in place when the id is already
                // present, and the input map is left untouched.
                if (surveys.isEmpty()) {
                    map = Collections.singletonMap(boxedKey, updated);
                    map.getClass();
                } else {
                    LinkedHashMap copy = new LinkedHashMap(surveys);
                    copy.put(boxedKey, updated);
                    map = copy;
                }

                // The new map is turned into the persistent form that state.copy expects: an
                // existing SurveyList is used as is, a SurveyListBuilder is built, and anything
                // else is copied entry by entry into a builder started from PersistentMap.EMPTY.
                SurveyList persistentList;
                if (map instanceof SurveyList) {
                    persistentList = (SurveyList) map;
                } else {
                    persistentList = null;
                }

                if (persistentList == null) {
                    SurveyListBuilder builder;
                    if (map instanceof SurveyListBuilder) {
                        builder = (SurveyListBuilder) map;
                    } else {
                        builder = null;
                    }

                    if (builder != null) {
                        result = builder.build();
                    }

                    if (result == null) {
                        PersistentMap empty = PersistentMap.EMPTY;
                        persistentList = empty;
                        persistentList.getClass();
                        if (!map.isEmpty()) {
                            PersistentMapBuilder mapBuilder = new PersistentMapBuilder(empty);
                            mapBuilder.putAll(map);
                            persistentList = mapBuilder.build();
                        }

                        result = persistentList;
                    }
                } else {
                    result = persistentList;
                }

                // Copies the state with only the persistent survey map replaced.
                return state.copy(state.getItems(), state.getComposer(), state.getSending(), state.getTyping(), state.getConnection(),
                        state.getMenuDiagnostics(), state.isLoading(), state.getHasOlder(), state.getTitle(), state.getDiagnosticsDialog(),
                        state.getAttachActions(), state.getBusyActions(), (ImmutableMap) result, state.getLastSend());
            }
            default: {
                DescriptorToString shape = (DescriptorToString) action;
                MeasureScope scope = (MeasureScope) p;
                CornerSize cornerSize = LoadersKt.defaultCornerSize;
                scope.getClass();
                // The outline is rebuilt on each call from the draw context's current size, so a
                // resized node draws a matching shape.
                ComposeColors.drawOutline(scope, shape.createOutline(scope.drawScope.drawContext.getSize(), scope.getLayoutDirection(), scope), key);
                return Unit.INSTANCE;
            }
        }
    }
}
