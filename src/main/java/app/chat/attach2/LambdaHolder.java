/*
 * Bundles two one-argument callbacks and two no-argument functions, split into left and right
 * pairs, as final fields with no behaviour of its own.
 */
package app.chat.attach2;

public final class LambdaHolder {
    public final kotlin.jvm.functions.Function1 leftCallback;
    public final kotlin.jvm.functions.Function1 rightCallback;
    public final kotlin.jvm.functions.Function0 leftContent;
    public final kotlin.jvm.functions.Function0 rightContent;

    /**
     * Arguments map to fields in the order given, with both Function1 values first.
     */
    public LambdaHolder(kotlin.jvm.functions.Function1 leftCallback, kotlin.jvm.functions.Function1 rightCallback, kotlin.jvm.functions.Function0 leftContent, kotlin.jvm.functions.Function0 rightContent) {
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
    }
}
