/*
 * Keeps one Compose lambda in a static field, built once with key 394306271 and PreviewContent as
 * its body. The getter returns that same instance on every call, so callers share it rather than
 * rebuilding it.
 */
package ru.taldebex.ui.phoneinput;

import app.chat.PreviewContent;
import app.functions.Function2;
import app.lambdas.ComposableLambda;

public final class ComposableSingletons$PhoneInputScreenKt {
    public static final ru.taldebex.ui.phoneinput.ComposableSingletons$PhoneInputScreenKt INSTANCE = new ru.taldebex.ui.phoneinput.ComposableSingletons$PhoneInputScreenKt();

    public static final ComposableLambda lambda$394306271 = new ComposableLambda(394306271, new PreviewContent(14, (byte) 0), false);

    public final Function2 getLambda$394306271$app_release() {
        return lambda$394306271;
    }
}
