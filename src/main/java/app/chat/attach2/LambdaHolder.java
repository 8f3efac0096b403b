package app.chat.attach2;

/**
 * Holder for two single-argument callbacks and two no-argument ones, paired left and right. The
 * fields are never reassigned.
 */
public final class LambdaHolder {
    public final gf.c_2 leftCallback;
    public final gf.c_2 rightCallback;
    public final gf.a_2 leftContent;
    public final gf.a_2 rightContent;

    public LambdaHolder(gf.c_2 leftCallback, gf.c_2 rightCallback, gf.a_2 leftContent, gf.a_2 rightContent) {
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
    }
}
