/*
 * Suspension frame for refreshDebtState on AccountSummaryRepository; on resume it stores the value
 * and calls that method again, passing itself as the continuation.
 */
package app.accounts.summary;

import ru.taldebex.core.data.profile.repository.AccountSummaryRepository;

public final class AccountSummaryContinuation extends ye.c_2 {
    public Object result;
    public final AccountSummaryRepository repository;
    public int resultState;
    public long lastSyncTime;

    public AccountSummaryContinuation(AccountSummaryRepository repository, we.d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31 and leaves the lower bits as they were.
        this.resultState |= Integer.MIN_VALUE;
        return this.repository.refreshDebtState(0L, false, this);
    }
}
