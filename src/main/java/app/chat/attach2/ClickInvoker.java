/*
 * A zero-argument callback that passes a captured string to a one-argument function, so a click
 * handler can carry its own value, such as the link that ItemRowContent binds. Kinds 0 through 3
 * and any other kind all make the same call and then return Unit.
 */
package app.chat.attach2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickInvoker implements Function0 {
    public final int kind;
    public final Function1 $onKeyChanged;
    public final String $value;

    /**
     * The int selects the branch taken in invoke; the string is what $onKeyChanged receives.
     */
    public ClickInvoker(int i, String string2, Function1 function12) {
        this.kind = i;
        this.$onKeyChanged = function12;
        this.$value = string2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.$onKeyChanged.invoke(this.$value);
                break;
            }
            case 1: {
                this.$onKeyChanged.invoke(this.$value);
                break;
            }
            case 2: {
                this.$onKeyChanged.invoke(this.$value);
                break;
            }
            case 3: {
                this.$onKeyChanged.invoke(this.$value);
                break;
            }
            default: {
                this.$onKeyChanged.invoke(this.$value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
