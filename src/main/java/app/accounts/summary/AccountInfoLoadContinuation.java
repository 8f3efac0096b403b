/*
 * Suspension frame for AccountSummaryRepository's loadAccountInfo: its fields keep state across a
 * suspension, and invokeSuspend re-enters that method with this frame.
 */
package app.accounts.summary;

import ru.taldebex.core.data.profile.repository.AccountSummaryRepository;

public final class AccountInfoLoadContinuation extends ye.c_2 {
    public Object result;
    public int resultState;
    public long lastSyncTime;
    public final AccountSummaryRepository repository;

    public AccountInfoLoadContinuation(AccountSummaryRepository repository, we.d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so a state of 1 becomes -2147483647.
        this.resultState |= Integer.MIN_VALUE;
        return AccountSummaryRepository._access$loadAccountInfo(this.repository, null, false, this);
    }
}
