/*
 * Builds the accessibility semantics of a message. Given a SemanticsReceiver, invoke sets the
 * content description from the title and adds one custom action per URL, which opens that URL
 * through the UriOpener. It also sets labeled first and second actions when the matching flags are
 * on. Those two actions are StateSetterAction objects bound to the given ComposeMutableState
 * instances.
 */
package app.chat.attach2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.actions.StateSetterAction;
import app.lambdas.DispatchLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import listutil.CollectionUtils;
import platform.UriOpener;
import runtime.ComposeMutableState;
import semantics.CustomAction;
import semantics.LabeledAction;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsProps;
import semantics.SemanticsReceiver;
import text.StringUtils;

public final class MessageActions implements Function1 {
    public final String $title;
    public final List $urls;
    public final boolean $hasLeft;
    public final String $leftLabel;
    public final boolean $hasRight;
    public final String $rightTitle;
    public final String $linkLabelFormat;
    public final UriOpener $uriOpener;
    public final ComposeMutableState $leftAction;
    public final ComposeMutableState $rightAction;

    public MessageActions(String title, List urls, boolean hasLeft, String leftLabel, boolean hasRight,
            String rightTitle, String linkLabelFormat, UriOpener uriOpener, ComposeMutableState leftAction,
            ComposeMutableState rightAction) {
        this.$title = title;
        this.$urls = urls;
        this.$hasLeft = hasLeft;
        this.$leftLabel = leftLabel;
        this.$hasRight = hasRight;
        this.$rightTitle = rightTitle;
        this.$linkLabelFormat = linkLabelFormat;
        this.$uriOpener = uriOpener;
        this.$leftAction = leftAction;
        this.$rightAction = rightAction;
    }

    @Override
    public final Object invoke(Object value) {
        SemanticsReceiver receiver = (SemanticsReceiver) value;
        SemanticsProps.setDescription(receiver, this.$title);
        List urls = this.$urls;
        // With an empty URL list, setCustomActions is never called.
        if (!urls.isEmpty()) {
            // The initial list capacity comes from CollectionUtils.sizeOrDefault, with 10 as its
            // fallback argument.
            int size = CollectionUtils.sizeOrDefault(urls, 10);
            ArrayList list = new ArrayList<>(size);
            for (String url : (List<String>) urls) {
                // label each link with its host
                Object[] arr = Arrays.copyOf(new Object[]{StringUtils.beforeDelimiter(StringUtils.beforeDelimiter(
                        StringUtils.beforeDelimiter(StringUtils.afterDelimiter(url, "://"), '/'), '?'), '#')}, 1);
                String str = String.format(this.$linkLabelFormat, arr);
                UriOpener uriOpener = this.$uriOpener;
                DispatchLambda openLink = new DispatchLambda(uriOpener, 24, url);
                // Each action pairs the formatted label with a DispatchLambda holding the opener
                // and that URL, so the actions follow the order of $urls.
                list.add(new CustomAction(str, openLink));
            }
            SemanticsProps.setCustomActions(receiver, list);
        }
        // The first and second actions are set independently, so either, both or neither can be
        // present.
        if (this.$hasLeft) {
            ComposeMutableState leftAction = this.$leftAction;
            StateSetterAction action = new StateSetterAction(leftAction, 13);
            SemanticsKey key = SemanticsKeys.FIRST_ACTION;
            String leftLabel = this.$leftLabel;
            receiver.set(key, new LabeledAction(leftLabel, action));
        }
        if (this.$hasRight) {
            ComposeMutableState rightAction = this.$rightAction;
            StateSetterAction action = new StateSetterAction(rightAction, 14);
            SemanticsKey key = SemanticsKeys.SECOND_ACTION;
            String rightTitle = this.$rightTitle;
            receiver.set(key, new LabeledAction(rightTitle, action));
        }
        return Unit.INSTANCE;
    }
}
