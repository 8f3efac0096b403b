/*
 * Resumes a suspended centerOn call by saving the resumed value in field and calling
 * MainAccountsSheetKt._access$centerOn again with this continuation.
 */
package app.main;

import ru.taldebex.ui.main.MainAccountsSheetKt;

public final class AccountsSheetCenterOnContinuation extends ye.c_2 {

    public Object field;

    public int label;

    public int sheet;

    public c0.j0_2 state;

    public AccountsSheetCenterOnContinuation(we.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.field = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so 1 becomes -2147483647.
        this.sheet |= Integer.MIN_VALUE;
        return MainAccountsSheetKt._access$centerOn(null, 0, this);
    }
}
