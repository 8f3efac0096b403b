/*
 * A content lambda that renders a ComposeAppBar showing only the captured title, with every other
 * argument left as null, zero or false. The branch for kind 0 and the branch for any other kind
 * run the same steps.
 */
package app.chat.attach2;

import app.ui.compose3.ComposeAppBar;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import runtime.ComposeScopeImpl;

public final class SwitchContentLambda implements Function3 {
    public final int kind;
    public final String $title;

    public SwitchContentLambda(String title, int kind) {
        this.kind = kind;
        this.$title = title;
    }

    @Override
    public final Object invoke(Object value, Object contentReceiver, Object restartGroup) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) contentReceiver;
                int intValue = (Integer) restartGroup;
                ComposeScopeImpl restartGroup2;
                // The third argument carries the change flags. If value & 0x11 is 16 (bit 4 set,
                // bit 0 clear) and the composer is skipping, the app bar is not rendered again.
                // For example, 16 skips, while 17 or 0 render.
                if ((intValue & 0x11) == 16 && (restartGroup2 = (ComposeScopeImpl) composer).isSkipping()) {
                    restartGroup2.skipToEnd();
                } else {
                    ComposeAppBar.render(this.$title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) contentReceiver;
                int intValue = (Integer) restartGroup;
                ComposeScopeImpl restartGroup2;
                if ((intValue & 0x11) == 16 && (restartGroup2 = (ComposeScopeImpl) composer).isSkipping()) {
                    restartGroup2.skipToEnd();
                } else {
                    ComposeAppBar.render(this.$title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
